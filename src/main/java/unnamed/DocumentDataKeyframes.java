/*
 * Keyframe animation over text document data that steps rather than blends: the progress argument
 * is ignored, so each keyframe's start value holds for its whole span.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframes extends BaseKeyframeAnimation<DocumentData> {
  public DocumentDataKeyframes(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    // Returns the keyframe's start value without interpolating.
    return keyframe.startValue;
  }
}

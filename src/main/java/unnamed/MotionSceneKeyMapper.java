/*
 * Translates between the two MotionScene key constants from TypedValues, their attribute names and
 * small integer codes; anything unrecognised yields -1.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionSceneKeyMapper {

  static {
    String name = TypedValues.MotionScene.NAME;
  }

  public static int nameFromKey(int key) {
    switch (key) {
      case TypedValues.MotionScene.TYPE_DEFAULT_DURATION:
        return 2;
      case TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION:
        return 1;
    }
    return -1;
  }

  /**
   * Matching is exact and case-sensitive, and a null name makes the string switch throw
   * NullPointerException.
   */
  public static int keyFromName(String name) {
    switch (name) {
      case "defaultDuration":
        return TypedValues.MotionScene.TYPE_DEFAULT_DURATION;
      case "layoutDuringTransition":
        return TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION;
    }
    return -1;
  }
}

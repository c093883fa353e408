/*
 * Declares read access to a keyframe list, the current keyframe and a static flag.
 */
package unnamed;

import java.util.List;

public interface Keyframes<K, A> {

    boolean isStatic();

    KeyframeValue<K, A> getCurrentKeyframe();

    List<Keyframe<K>> getKeyframes();

}

/*
 * Holds an animated value as a list of keyframes, stored as passed rather than copied. The
 * single-value constructor wraps the value in one keyframe. isStatic is true for an empty list or
 * one hold keyframe, and false for a single non-hold keyframe. toString is empty when there are no
 * keyframes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class KeyframeList<V, O> implements Keyframes<V, O> {

    public final List<Keyframe<V>> keyframes;

    public KeyframeList(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public KeyframeList(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isHold());
    }

     @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(keyframes.toArray()));
        }
        return sb.toString();
    }
}

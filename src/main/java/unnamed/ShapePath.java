/*
 * Immutable description of a named, indexed shape path with a merge mode and a hidden flag.
 * buildLayer turns it into ShapeContent bound to the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements LottieLayerProvider {

    public final String name;
    public final int index;
    public final MergeMode type;
    public final boolean hidden;

    public ShapePath(String name, int index, MergeMode type, boolean hidden) {
        this.name = name;
        this.index = index;
        this.type = type;
        this.hidden = hidden;
    }

    public MergeMode getType() {
        return type;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public Content buildLayer(LottieDrawable drawable, com.airbnb.lottie.model.layer.CJA layer) {
        return new ShapeContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Only name and index go into the text, and type and hidden are left out.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}

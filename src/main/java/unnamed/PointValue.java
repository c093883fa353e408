package unnamed;

/**
 * Size (width x height) value class.
 */
public class PointValue {
    public float width;
    public float height;

    /**
     * Create a size with the given width and height.
     */
    public PointValue(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Create a size with default width=1 and height=1.
     */
    public PointValue() {
        this(1, 1);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSameSize(float width, float height) {
        return this.width == width && this.height == height;
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        return this.getWidth() + "x" + this.getHeight();
    }
}

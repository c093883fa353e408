/*
 * Immutable width and height pair in which each side is either non-negative or -1, with -1 marking
 * an unset side as in UNSET; equality compares both sides.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class Size {

    public static final Size ZERO = new Size(0, 0);

    public static final Size UNSET = new Size(-1, -1);


    public final int width;
    public final int height;

    public Size(int width, int height) {
        // Rejects -2 or lower on either side.
        Assertions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));

        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Size) {
            Size other = (Size) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the 16-bit halves of width before mixing in height: width 1 and height 1 give
        // 65536 ^ 1 = 65537.
        int bothInts = (width << 16) | (width >>> 16);
        return bothInts ^ height;
    }


    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}

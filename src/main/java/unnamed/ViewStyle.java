/*
 * Plain holder of styling values for a view, with no logic. Its alignment constants run from 0 for
 * start to 3 for stretch.
 */
package unnamed;

import androidx.annotation.ColorInt;

public class ViewStyle {

    /**
     * Each entry is a packed ARGB color int.
     */
    @ColorInt
    public int[] colors;
    public boolean visible;
    public int textColor;
    public int textSize;
    public int marginTop;
    public int marginBottom;
    public int marginStart;
    public int marginEnd;
    public int paddingStart;
    public int paddingEnd;
    public boolean clipToOutline;

    public static final int ALIGN_START = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END = 2;
    public static final int ALIGN_STRETCH = 3;
}

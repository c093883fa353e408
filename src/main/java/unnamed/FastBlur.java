/*
 * Applies a stack blur to a bitmap's red, green and blue channels while keeping each pixel's
 * original alpha. A horizontal pass writes per-pixel channel averages into three scratch arrays. A
 * vertical pass reads them back and writes the final colors into the pixel array, which is then
 * copied into the bitmap. Both passes slide a circular stack of 2*radius+1 entries along a row or
 * column and keep running sums, so each pixel costs the same work whatever the radius.
 */
package unnamed;

import android.graphics.Bitmap;

public class FastBlur {

    /**
     * 对位图做 Stack Blur 模糊处理
     *
     * @param canReused 能否复用
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReused)
    {
        Bitmap bit;
        // When reuse is allowed the input bitmap itself is blurred and must be mutable; otherwise
        // a mutable copy is blurred and returned.
        if (canReused)
        {
            bit = bitmap;
        }
        else
        {
            bit = bitmap.copy(bitmap.getConfig(), true);
        }
        if (radius < 1)
        {
            // Callers must handle null here; with reuse off, the copy just made is discarded.
            return (null);
        }
        int bitmapWidth = bit.getWidth();
        int bitmapHeight = bit.getHeight();
        int length;
        int[] pixel;
        length = bitmapWidth * bitmapHeight;
        pixel = new int[length];
        bit.getPixels(pixel, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        int wMax = bitmapWidth - 1;
        int hMax = bitmapHeight - 1;
        int rs;
        int pixelVcale = radius + radius + 1;
        int[] r = new int[length];
        int[] g = new int[length];
        int[] b = new int[length];
        int rInSum, gInSum, bInSum;
        int rOutSum, gOutSum, bOutSum;
        int rSum, gSum, bSum;
        int[] vmin = new int[Math.max(bitmapWidth, bitmapHeight)];
        // divSum becomes (radius+1) squared, the total of the triangular weights radius+1-|i|; for
        // radius 2 the weights are 1,2,3,2,1 and sum to 9.
        int divSum = (pixelVcale + 1) >> 1;
        divSum *= divSum;
        // Lookup table in place of division: a weighted sum is at most 255*divSum, so dv[sum] =
        // sum/divSum. For radius 1, red values 0,255,0 weighted 1,2,1 give 510, and dv[510] = 127.
        int[] dv = new int[256 * divSum];
        for (rs = 0; rs < 256 * divSum; rs++)
        {
            dv[rs] = (rs / divSum);
        }
        int item;
        int[][] stack = new int[pixelVcale][3];
        int radiusPlusOne = radius + 1;
        int stackPointer;
        int[] sir;
        int rbs;
        int ri;
        int stackStart;
        int rxi;
        int itemI = 0;
        int yw = 0;
        // 水平方向模糊
        for (item = 0; item < bitmapHeight; item++)
        {
            rInSum = gInSum = bInSum = 0;
            rOutSum = gOutSum = bOutSum = 0;
            rSum = gSum = bSum = 0;
            for (int i = -radius; i <= radius; i++)
            {
                // Indices left of 0 or past the last column are clamped, so edge pixels are
                // repeated to fill the window.
                int p = pixel[itemI + (Math.min(wMax, Math.max(i, 0)))];
                sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0x00ff00) >> 8;
                sir[2] = (p & 0x0000ff);
                rbs = radiusPlusOne - Math.abs(i);
                rSum += sir[0] * rbs;
                gSum += sir[1] * rbs;
                bSum += sir[2] * rbs;
                // outSum holds the entries at and left of the center and inSum those to its right;
                // each step moves the center entry from in to out.
                if (i > 0)
                {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                }
                else
                {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
            }

            stackPointer = radius;
            for (int i = 0; i < bitmapWidth; i++)
            {
                r[itemI] = dv[rSum];
                g[itemI] = dv[gSum];
                b[itemI] = dv[bSum];
                // Sliding by one pixel: subtract the outgoing half, drop the oldest stack entry,
                // load the pixel radius+1 ahead into that slot, add the incoming half, then
                // advance the center.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                stackStart = stackPointer - radius + pixelVcale;
                sir = stack[stackStart % pixelVcale];
                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];
                if (item == 0)
                {
                    // The clamped look-ahead columns are the same for every row, so they are
                    // computed once on the first row and reused.
                    vmin[i] = Math.min(i + radius + 1, wMax);
                }
                rxi = pixel[yw + vmin[i]];
                sir[0] = (rxi & 0xff0000) >> 16;
                sir[1] = (rxi & 0x00ff00) >> 8;
                sir[2] = (rxi & 0x0000ff);
                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % pixelVcale;
                sir = stack[(stackPointer) % pixelVcale];
                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];
                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                itemI++;
            }
            yw += bitmapWidth;
        }
        // 垂直方向模糊
        for (int i = 0; i < bitmapWidth; i++)
        {
            rInSum = gInSum = bInSum = 0;
            rOutSum = gOutSum = bOutSum = 0;
            rSum = gSum = bSum = 0;
            item = -radius;
            // yp starts radius rows above the top, and Math.max clamps those rows to row 0. yp
            // stops advancing at the last row, so short images repeat their bottom row.
            int yp = -radius * bitmapWidth;
            for (rs = item; rs <= radius; rs++)
            {
                ri = Math.max(0, yp) + i;
                sir = stack[rs + radius];
                sir[0] = r[ri];
                sir[1] = g[ri];
                sir[2] = b[ri];
                rbs = radiusPlusOne - Math.abs(rs);
                rSum += r[ri] * rbs;
                gSum += g[ri] * rbs;
                bSum += b[ri] * rbs;
                if (rs > 0)
                {
                    rInSum += sir[0];
                    gInSum += sir[1];
                    bInSum += sir[2];
                }
                else
                {
                    rOutSum += sir[0];
                    gOutSum += sir[1];
                    bOutSum += sir[2];
                }
                if (rs < hMax)
                {
                    yp += bitmapWidth;
                }
            }
            int ypi = i;
            stackPointer = radius;
            for (int j = 0; j < bitmapHeight; j++)
            {
                // Alpha returns only here: the top byte of the original pixel is kept, and the
                // three blurred channels are packed below it.
                pixel[ypi] = (0xff000000 & pixel[ypi]) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                stackStart = stackPointer - radius + pixelVcale;
                sir = stack[stackStart % pixelVcale];
                rOutSum -= sir[0];
                gOutSum -= sir[1];
                bOutSum -= sir[2];
                if (i == 0)
                {
                    // vmin is reused for row offsets already multiplied by the width. The
                    // horizontal pass is done with its column indices by now, and the array is
                    // sized for the larger dimension.
                    vmin[j] = Math.min(j + radiusPlusOne, hMax) * bitmapWidth;
                }
                rxi = vmin[j] + i;
                sir[0] = r[rxi];
                sir[1] = g[rxi];
                sir[2] = b[rxi];
                rInSum += sir[0];
                gInSum += sir[1];
                bInSum += sir[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % pixelVcale;
                sir = stack[stackPointer];
                rOutSum += sir[0];
                gOutSum += sir[1];
                bOutSum += sir[2];
                rInSum -= sir[0];
                gInSum -= sir[1];
                bInSum -= sir[2];
                ypi += bitmapWidth;
            }
        }
        bit.setPixels(pixel, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
        return (bit);
    }
}

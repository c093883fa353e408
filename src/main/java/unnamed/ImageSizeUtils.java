/*
 * Helpers for bitmap downsampling and for dp/px conversion, using the display density from a
 * Context's resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

public class ImageSizeUtils {

    //计算图片的压缩比
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 真实的图片宽高
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within the requested size keep a sample size of 1. For a 4000x3000 image
        // and a 1000x750 request, the halves are 2000 and 1500; the loop doubles to 2 and then
        // stops, because 2000/2 is not above 1000.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // 计算压缩比例，为 2 的倍数
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }


    /**
     * px转dp
     */
    public static float pxToDp(Context context, int value) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return value / scale;

    }

    /**
     * dip转pix
     */
    public static int dpToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

}

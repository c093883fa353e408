package unnamed;

import com.bumptech.glide.load.model.Model;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;

/**
 * Helpers for thread checks, hashing, hex strings and bitmap sizes.
 */
@SuppressWarnings("WeakerAccess")
public final class Utils2 {
    public static final int HASH_MULTIPLIER = 31;
    public static final int INITIAL_HASH = 17;
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_CHAR_BUFFER = new char[64];

    @Nullable
    public static volatile Handler mainThreadHandler;

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isOnBackgroundThread() {
        return !isOnMainThread();
    }

    public static void assertMainThread() {
        if (!isOnMainThread()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }

    public static void assertBackgroundThread() {
        if (!isOnBackgroundThread()) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }
    }

    public static boolean isValidDimensions(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    public static boolean isValidDimension(int dimen) {
        return dimen > 0 || dimen == Integer.MIN_VALUE;
    }

    public static boolean equalsDeep(@Nullable Object first, @Nullable Object second) {
        if (first == null) {
            return second == null;
        }
        // 优先使用模型自身的等价判断
        if (first instanceof Model) {
            return ((Model) first).isEquivalentTo(second);
        }

        return first.equals(second);
    }

    public static boolean equalsNullSafe(@Nullable Object o1, @Nullable Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static int hashObject(@Nullable Object object, int seed) {
        return hashInt(object == null ? 0 : object.hashCode(), seed);
    }

    public static int hashFloat(float value) {
        return hashFloatWithSeed(value, 17);
    }

    public static int hashFloatWithSeed(float value, int seed) {
        return hashInt(Float.floatToIntBits(value), seed);
    }

    public static int hashBoolean(boolean value) {
        return hashBooleanWithSeed(value, 17);
    }

    public static int hashBooleanWithSeed(boolean value, int seed) {
        return hashInt(value ? 1 : 0, seed);
    }

    public static int hashInt(int value) {
        return hashInt(value, 17);
    }

    public static int hashInt(int value, int seed) {
        return seed * 31 + value;
    }

    /**
     * 字节数组 转 16进制字符串
     */
    @NonNull
    public static String toHexString(@NonNull byte[] byteArray) {
        if (byteArray.length * 2 > HEX_CHAR_BUFFER.length) {
            return toHexChars(byteArray, new char[byteArray.length * 2]);
        }
        synchronized (HEX_CHAR_BUFFER) {
            return toHexChars(byteArray, HEX_CHAR_BUFFER);
        }
    }

    @NonNull
    public static String toHexChars(@NonNull byte[] byteArray,
                                    @NonNull char[] resultCharsArray) {
        for (int i = 0; i < byteArray.length; i++) {
            int byteNum = byteArray[i] & 0xFF;
            resultCharsArray[i * 2] = HEX_DIGITS[byteNum >>> 4];
            resultCharsArray[i * 2 + 1] = HEX_DIGITS[byteNum & 0x0F];
        }
        return new String(resultCharsArray, 0, byteArray.length * 2);
    }

    //获取主线程的Handler
    public static Handler getMainHandler() {
        if (mainThreadHandler == null) {
            synchronized (Utils2.class) {
                if (mainThreadHandler == null) {
                    mainThreadHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainThreadHandler;
    }

    public static void postOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void cancelOnMainThread(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }


    /**
     * 获取每个像素占用的字节数
     */
    public static int getBytesPerPixel(@Nullable Bitmap.Config config) {
        //需要给一个默认的ARGB_8888格式，有A通道
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // A色彩通道占用一个字节的存储空间，而RGB则占用两个字节（16位），ARGB和RGBA占据四个字节，RGB_F16占据8个字节
        int bytesPerPixel;
        switch (config) {
            case ALPHA_8:// A通道8位
                bytesPerPixel = 1;
                break;
            case RGB_565:
            case ARGB_4444:
                bytesPerPixel = 2;
                break;
            case RGBA_F16:// RBG通道16位+A通道16位
                bytesPerPixel = 8;
                break;
            case ARGB_8888:
            default:
                bytesPerPixel = 4;
                break;
        }
        return bytesPerPixel;
    }

    public static int getBitmapSize(int width, int height, @Nullable Bitmap.Config config) {
        return width * height * getBytesPerPixel(config);//得到Bitmap占用的内存大小
    }

    /**
     * @deprecated Use {@link #getBitmapByteSize(Bitmap)} instead.
     */
    @Deprecated
    public static int getSizeInBytes(@NonNull Bitmap bitmap) {
        return getBitmapByteSize(bitmap);
    }

    @TargetApi(19)
    public static int getBitmapByteSize(@NonNull Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }

        // Falls back to row bytes * height if the allocation size cannot be read.
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    @NonNull
    public static <T> Queue<T> newQueue(int size) {
        return new ArrayDeque<>(size);
    }

    @NonNull
    public static <T> List<T> removeNulls(@NonNull Collection<T> collection) {
        List<T> result = new ArrayList<>(collection.size());
        for (T item : collection) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}

/*
 * Wraps Glide's shared bitmap pool, fetched on each call through the application context: callers
 * take a bitmap of a given size and config, hand it back later, and trim or empty the pool under
 * memory pressure.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.quaronia.finevideo.AppContext

object GlideBitmapPool {

    /**
     * 建议 bitmap 使用的[Bitmap.Config]和冲泡池获取的[Bitmap.Config]相同
     */
    fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Glide.get(AppContext.instance).bitmapPool.get(width, height, config)
    }

    fun recycle(bitmap: Bitmap) {
        // Recycled bitmaps are never put back into the pool.
        if (!bitmap.isRecycled) {
            Glide.get(AppContext.instance).bitmapPool.put(bitmap)
        }
    }

    /**
     * 当内存吃紧时需要调用清理时使用
     */
    fun trimMemory(level: Int) {
        Glide.get(AppContext.instance).bitmapPool.trimMemory(level)
    }

    /**
     * 当内存不足时，进行清理
     */
    fun clearMemory() {
        Glide.get(AppContext.instance).bitmapPool.clearMemory()
    }
}

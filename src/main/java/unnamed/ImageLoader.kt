/*
 * One object exposing Glide loads under several names. instance and DEFAULT return the object
 * itself, plain loads go through loadImage, the cover-then-GIF load goes through load, and rounded
 * loads forward to ImageLoaderUtils. Loads for a destroyed Activity are dropped before Glide is
 * called.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Glide loads for the list and detail screens; the rounded forms hand on to ImageLoaderUtils.
 */
object ImageLoader {

    val instance: ImageLoader
        get() = this

    val DEFAULT: ImageLoader
        get() = this

    fun load(context: Context, url: String?, imageView: ImageView) = loadImage(context, url, imageView, 0)

    fun load(context: Context, url: String?, imageView: ImageView, placeholder: Int, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) =
        loadRoundedImage(context, url, imageView, placeholder, radius, margin, type)

    // 先显示封面，再加载动图
    fun load(context: Context, placeholder: Int, coverUrl: String?, gifUrl: String?, imageView: ImageView) {
        // Glide.with throws for a destroyed Activity, so the method returns early instead.
        if (context is Activity && context.isDestroyed) return
        // A null or empty gifUrl makes the cover the main request. The cover also loads as a
        // thumbnail, shown until the main image is ready.
        Glide.with(context).load(if (gifUrl.isNullOrEmpty()) coverUrl else gifUrl)
            .thumbnail(Glide.with(context).load(coverUrl))
            .placeholder(placeholder)
            .into(imageView)
    }

    fun loadImage(context: Context, placeholder: Int, coverUrl: String?, gifUrl: String?, imageView: ImageView) =
        load(context, placeholder, coverUrl, gifUrl, imageView)

    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int = 0) {
        if (context is Activity && context.isDestroyed) return
        Glide.with(context).load(url).placeholder(placeholder).into(imageView)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) =
        loadRoundedImage(context, url, imageView, placeholder, radius, margin, type)

    /**
     * The placeholder is passed as both drawable arguments of loadRoundedCorners.
     */
    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, placeholder: Int, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) =
        ImageLoaderUtils.loadRoundedCorners(context, url, imageView, placeholder, placeholder, radius, margin, type)

    fun loadRounded(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) =
        ImageLoaderUtils.loadRoundedNormal(context, url, imageView, radius, margin, type)
}

package unnamed

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.DecodeFormat
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.utils.FileUtils
import com.dalnoto.mpx.R

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.ExecutionException

import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.Transformation as GlideTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy as GlideDiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropTransformation
import com.bumptech.glide.load.resource.bitmap.FitCenter as FitCenterTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RadiusTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener as GlideRequestListener
import com.bumptech.glide.request.RequestOptions as GlideOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation as ColorOverlayTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation as ColorTransformation
import unnamed.RoundedBitmapTransform as WebpSizeTransformation
import unnamed.StringUtil as StringUtils

/**
 * 图片加载工具类
 */
object ImageLoaderUtils {
    /**
     * 加载以圆形头像（带边缘）
     *
     * @param context
     * @param id        需要加载的图片资源ID
     * @param imageView 需要加载的imageView
     * @param isCircle  是否是圆形
     */
    fun loadEmptyHead(context: Context, id: Int, imageView: ImageView, isCircle: Boolean,
                      isShowBorderColor: Boolean, isNotAutomatic: Boolean = false) {
        val borderColor = context.resources.getColor(if (isShowBorderColor)  R.color.color_e5bb70 else R.color.transparent)
        val transformation = CircleBorderTransformation(1f, borderColor)
        val diskCache = if (isNotAutomatic) GlideDiskCacheStrategy.ALL else GlideDiskCacheStrategy.AUTOMATIC
        val options = GlideOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_empty_head)
            .error(R.mipmap.ic_empty_head)
            .format(if (AppContext.getInstance().isLowMemory) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888)
            .priority(Priority.NORMAL)
            .dontAnimate()
            .circleCrop()
            .transform(CircleCropTransformation(), transformation)
            .diskCacheStrategy(diskCache)
        loadResource(context, id, options, imageView)
    }

    /**
     * 加载正常头像（带边缘）
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param imageView 需要加载的imageView
     * @param isCircle  是否是圆形
     */
    fun loadAvatarColor(context: Context, url: String?, imageView: ImageView, isCircle: Boolean, showBorderColor: Boolean) {
        val borderColor = context.resources.getColor(if (showBorderColor)  R.color.color_e5bb70 else R.color.transparent)
        val options = createRequest(
                placeholder = 0,
                error = R.mipmap.ic_empty_head,
                isCircle = isCircle,
                transformation = CircleBorderTransformation(1f, borderColor))
        loadInto(context, url, options, imageView)
    }

    /**
     * 加载普通图片，显示占位符
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param imageView 展示图片的控件
     */
    fun loadPlaceholder(context: Context, url: String?, imageView: ImageView) {
        val options = createRequest(
                placeholder = R.mipmap.img_placeholder,
                error = R.mipmap.img_placeholder,
                isCircle = false,
                transformation = CenterCropTransformation())
        loadInto(context, url, options, imageView)
    }

    fun createRequest(
            @DrawableRes placeholder: Int,
            @DrawableRes error: Int,
            isCircle: Boolean,
            transformation: GlideTransformation<Bitmap>?
    ): GlideOptions {
        val format = if (AppContext.getInstance().isLowMemory) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        val options = GlideOptions()
            .placeholder(placeholder)
            .error(error)
            .format(format)
            .priority(Priority.NORMAL)
        if (isCircle) {
            options.circleCrop()
        }
        if (transformation != null) {
            if (isCircle) options.transform(CircleCropTransformation(), transformation) else options.transform(transformation)
        }
        return options
    }

    /**
     * 根据资源id加载图片并添加圆角
     *
     * @param context Android上下文
     * @param id 图片ID
     * @param imageView ImageView 控件
     * @param placeholder 占位图
     * @param radius 圆角效果 {角度}
     * @param margin 圆角效果 {边距}
     */
    fun loadResourceWithRadius(context: Context, id: Int, imageView: ImageView, placeholder: Int, radius: Int, margin: Int, t: RoundedCornersTransformation.CornerType) {
        val options = createRequest(placeholder, placeholder, false, RoundedCornersTransformation(radius, margin, t))
        loadResource(context, id, options, imageView)
    }

    /**
     * 加载启动图标
     */
    fun loadLauncher(context: Context, imageView: ImageView) {
        val options = createRequest(placeholder = R.mipmap.img_placeholder, error = R.mipmap.img_placeholder, isCircle = true, transformation = null)
        loadResource(context, R.mipmap.ic_launcher, options, imageView)
    }

    /**
     * 加载圆角默认
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param imageView 展示图片的控件
     * @param radius    圆角地效果 {角度}
     * @param margin    圆角效果 {边距}
     */
    fun loadRoundedNormal(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) {
        val options = createOptions(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, RoundedCornersTransformation(radius, margin, type))
        loadInto(context, url, options, imageView)
    }

    /**
     * 加载圆角图片，并带有加载中图片和加载失败图片
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param imageView 需要加载的imageView
     * @param placeholder       加载中图片
     * @param error     加载失败图片
     * @param radius    圆角效果 {角度}
     * @param margin    圆角效果 {边距}
     */
    fun loadRoundedWithPlaceholders(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder, type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
        val options = createRequest(placeholder, error, false, RoundedCornersTransformation(radius, margin, type))
        loadInto(context, url, options, imageView)
    }


    /**
     * 加载圆角图片，使用默认图片
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param imageView 需要加载的imageView
     * @param radius    圆角效果 {角度}
     * @param margin    圆角效果 {边距}
     */
    fun loadRoundedDefault(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder) {
        val diskCache = GlideDiskCacheStrategy.AUTOMATIC
        val options = createOptionsWithStrategy(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL), diskCache)
        loadInto(context, url, options, imageView)
    }

    /**
     * 先在后台取得图片文件，再加载到控件上
     *
     * @param context Android上下文
     * @param imageView ImageView 控件
     * @param url 图片地址
     * @param error 加载错误占位图
     * @param placeholder 加载中占位图
     * @param radius 圆角效果 {角度}
     * @param margin 圆角效果 {边距}
     */
    fun loadAsync(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder): Disposable {
        return Observable.create<File> { emitter -> fetchFile(context, url, emitter) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {file -> loadRoundedCorners(context, file.absolutePath, imageView, placeholder, error, radius, margin, RoundedCornersTransformation.CornerType.ALL) },
                        {
                            showErrorPlaceholder(placeholder, error, context, url, imageView, it)
                            return@subscribe
                        }
                )
    }

    /**
     * 异步拉取图片文件
     *
     * @param context Android上下文
     * @param url 图片URL
     * @param emitter 观察者
     */
    private fun fetchFile(context: Context, url: String?, emitter: ObservableEmitter<File>) {
        var file: File? = null
        try {
            file = Glide.with(context)
                    .asFile()
                    .load(url)
                    .apply(GlideOptions().skipMemoryCache(true))
                    .submit()
                    .get()
        } catch (e: Exception) {
            e.printStackTrace()
            file = null
        }
        if (file == null || !file.exists()) {
            emitter.onError(Throwable(""))
        } else {
            emitter.onNext(file)
        }
    }

    private fun showErrorPlaceholder(placeholder: Int, error: Int, context: Context, url: String?, imageView: ImageView, e: Throwable) {
        val diskCache = GlideDiskCacheStrategy.AUTOMATIC
        val options = GlideOptions()
                .placeholder(placeholder)
                .error(error)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(diskCache)
        loadInto(context, url, options, imageView)
    }

    /**
     * 圆角图片加载
     *
     * @param context    Android上下文
     * @param imageView  ImageView 控件
     * @param url        图片地址
     * @param radius     圆角效果 {角度}
     * @param margin     圆角效果 {边距}
     * @param t         角度选择 {类型}
     */
    fun loadRoundedCorners(context: Context, url: String?, imageView: ImageView, placeholder: Int, error: Int, radius: Int, margin: Int, t: RoundedCornersTransformation.CornerType) {
        val options = createRequest(placeholder, error, false, RoundedCornersTransformation(radius, margin, t))
        loadInto(context, url, options, imageView)
    }

    fun loadRoundedCorners(context: Context, url: String?, imageView: ImageView, radius: Int) =
        loadRoundedCorners(context, url, imageView, R.mipmap.img_placeholder, R.mipmap.img_placeholder, radius, 0, RoundedCornersTransformation.CornerType.ALL)

    /**
     * 加载原图，显示占位符
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param options   加载配置
     * @param imageView 展示图片的控件
     */
    fun loadOriginal(context: Context, url: String?, options: GlideOptions, imageView: ImageView) {
        if (context is Activity && context.isDestroyed) return
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView)
    }

    /**
     * 按指定尺寸加载圆角图片
     *
     * @param context {上下文}
     * @param url               图片地址
     * @param imageView         目标控件
     * @param resId             占位图与错误图
     * @param radius            角度
     * @param margin            边距
     * @param t 圆角类型
     * @param width             宽度
     * @param height            高度
     */
    fun loadRoundedWithSize(context: Context, url: String?, imageView: ImageView, resId: Int, radius: Int, margin: Int, t: RoundedCornersTransformation.CornerType, width: Int, height: Int) {
        //转换图片
        val options = createRequest(resId, resId, false, RoundedCornersTransformation(radius, margin, t))
                .override(width, height)
        loadInto(context, url, options, imageView)
    }

    /**
     * 加载网络图片，并添加渐变动画与占位符
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param options   加载配置,配置占位符与加载中图片
     * @param imageView 需要加载的ImageView控件
     */
    fun loadInto(context: Context, url: String?, options: GlideOptions, imageView: ImageView) {
        if (context is Activity && context.isDestroyed) return
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(300))//渐变动画
                .apply(options) //占位符
                .into(imageView)
    }

    /**
     * 获取硬盘上的图片缓存
     *
     * @param context Android上下文
     * @param url 图片地址
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchFileSync(context: Context, url: String?): File? =
            Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get()


    /**
     * 加载四角圆角图片
     *
     * @param context    AppContext
     * @param url        图片地址
     * @param radius     圆角效果 {角度}
     * @param margin     圆角效果 {边距}
     * @param imageView  图片控件
     */
    fun loadRoundedAll(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
        loadInto(context, url, options, imageView)
    }

    /**
     * 加载圆角原图
     *
     * @param context Android上下文
     * @param url 图片URL
     * @param imageView ImageView 控件
     * @param radius 圆角效果 {角度}
     * @param margin 圆角效果 {边距}
     * @param type 圆角类型
     */
    fun loadRoundedOriginal(
            context: Context,
            url: String?,
            imageView: ImageView,
            radius: Int,
            margin: Int,
            type: RoundedCornersTransformation.CornerType
    ) {
        val options = createRequest(
                placeholder = R.mipmap.img_placeholder,
                error = R.mipmap.img_placeholder,
                isCircle = false,
                transformation = RoundedCornersTransformation(radius, margin, type)
        )

        loadOriginal(context, url, options, imageView)
    }

    /**
     * 加载圆形头像
     *
     * @param context
     * @param url       需要加载的地址（可以是网络连接或者是文件地址）
     * @param imageView 展示图片的圆形头像
     * @param isCircle  是否是圆形
     */
    fun loadAvatarWithColor(context: Context, url: String?, imageView: ImageView, isCircle: Boolean) {
        val borderColor = context.resources.getColor(R.color.bg_progress_reached)
        val options = createRequest(
                placeholder = 0,
                error = R.mipmap.ic_mine_default_avatar,
                isCircle = isCircle,
                transformation = CircleBorderTransformation(1f, borderColor))
        loadInto(context, url, options, imageView)
    }

    /**
     * 加载图片文件
     *
     * @param context
     * @param path 图片文件
     */
    fun loadFile(context: Context, path: File?, options: GlideOptions, imageView: ImageView, listener: GlideRequestListener<Drawable>?) {
        if (context is Activity && context.isDestroyed) return
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        Glide.with(context)
                .load(path)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(options)
                .listener(listener)
                .into(imageView)
    }

    /**
     * 加载图片地址
     *
     * @param context
     * @param path 图片地址（可以是网络连接或者是文件地址）
     */
    fun loadFileWithCache(context: Context, path: String?, options: GlideOptions, imageView: ImageView, listener: GlideRequestListener<Drawable>?) {
        if (context is Activity && context.isDestroyed) return
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
        Glide.with(context)
                .load(path)
                .transition(DrawableTransitionOptions.with(factory))
                .apply(options)
                .listener(listener)
                .into(imageView)
    }

    /**
     * 加载资源图片
     *
     * @param context   Android上下文
     * @param imageId   加载图片id
     * @param options   加载配置
     * @param imageView ImageView 对象
     */
    fun loadResource(context: Context, imageId: Int, options: GlideOptions, imageView: ImageView) {
        if (context is Activity && context.isDestroyed) return
        Glide.with(context)
                .load(imageId)
                .transition(DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(imageView)
    }

    fun loadRoundedCornersAll(context: Context, resId: Int, imageView: ImageView, radius: Int, margin: Int) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
        loadResource(context, resId, options, imageView)
    }

    fun loadWithOptions(context: Context, url: String?, imageView: ImageView, isTop: Boolean = false, isCircle: Boolean = false, transformation: GlideTransformation<Bitmap>? = null, diskCache: GlideDiskCacheStrategy = GlideDiskCacheStrategy.AUTOMATIC) {
        loadLocalFile(context, url, createFitOptions(isTop, isCircle, transformation, diskCache), imageView)
    }

    fun createFitOptions(
            isFitCenter: Boolean = false,
            isCircle: Boolean = false,
            transformation: GlideTransformation<Bitmap>? = null,
            strategy: GlideDiskCacheStrategy = GlideDiskCacheStrategy.AUTOMATIC
    ): GlideOptions {
        val options = GlideOptions()
        if (isFitCenter) {
            options.fitCenter()
        } else {
            options.centerCrop()
        }
        if (transformation != null) {
            options.transform(transformation)
        }
        if (isCircle) {
            options.circleCrop()
        }
        return options.diskCacheStrategy(strategy)
    }

    fun loadResourceRoundedDefault(context: Context, resId: Int, imageView: ImageView, radius: Int, margin: Int) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
        loadResource(context, resId, options, imageView)
    }

    fun loadWebpRounded(context: Context, url: String?, imageView: ImageView, radius: Int) {
        if (StringUtils.isNotEmpty(url) && url!!.contains(StringCipher.decode("", ""))) {
            val transformation = WebpSizeTransformation(context, radius)
            Glide.with(context)
                    .load(url)
                    .error(R.mipmap.img_placeholder)
                    .transform(transformation)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                    .into(imageView)
        } else {
            loadRoundedBase(context, url, imageView, R.mipmap.img_placeholder, ScreenUtils.dp(radius.toFloat()), 0, RoundedCornersTransformation.CornerType.ALL)
        }
    }

    fun loadBitmapRoundedAll(context: Context, bitmap: Bitmap?, imageView: ImageView, radius: Int, margin: Int) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
        loadBitmap(context, bitmap, options, imageView)
    }

    fun loadWebpWithThumbnail(context: Context, listener: GlideRequestListener<Drawable>?, url: String?, webp: String?, imageView: ImageView) {
        if (StringUtils.isNotEmpty(webp) && webp!!.contains(StringCipher.decode("", ""))) {
            val transformation = WebpSizeTransformation(context, 5)
            Glide.with(context)
                    .load(webp)
                    .listener(listener)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .error(R.mipmap.img_placeholder)
                    .transform(transformation)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                    .into(imageView)
        } else {
            Glide.with(context)
                    .load(url)
                    .listener(listener)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .apply(createRequest(0, R.mipmap.img_placeholder, false, RoundedCornersTransformation(ScreenUtils.dp(5.0f), 0,
                            RoundedCornersTransformation.CornerType.ALL)))
                    .into(imageView)
        }
    }

    fun loadBitmap(context: Context, bitmap: Bitmap?, options: GlideOptions, imageView: ImageView) {
        if (context is Activity && context.isDestroyed) return
        Glide.with(context)
                .load(bitmap)
                .transition(DrawableTransitionOptions().crossFade())
                .apply(options)
                .into(imageView)
    }

    fun loadBitmapRounded(context: Context, bitmap: Bitmap?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder, type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL) {
        val options = createRequest(placeholder, error, false, RoundedCornersTransformation(radius, margin, type))
        loadBitmap(context, bitmap, options, imageView)
    }

    fun loadResourceCustom(context: Context, t: String?, imageView: ImageView, @DrawableRes resId: Int) {
        loadInto(context, t, createRequest(resId, resId, false, null), imageView)
    }

    fun loadWebpResource(context: Context, resId: Int, imageView: ImageView) {
        val transformation = WebpSizeTransformation(context, 6)
        Glide.with(context)
                .load(resId)
                .transform(transformation)
                .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                .into(imageView)
    }

    fun loadWebpAware(context: Context, resId: Int, url: String?, webp: String?, imageView: ImageView) {
        if (StringUtils.isNotEmpty(webp) && webp!!.contains(StringCipher.decode("", ""))) {
            val transformation = WebpSizeTransformation(context, 5)
            Glide.with(context)
                    .load(webp)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .error(R.mipmap.img_placeholder)
                    .transform(transformation)
                    .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(transformation))
                    .into(imageView)
        } else {
            loadRoundedBase(context, url, imageView, R.mipmap.img_placeholder, ScreenUtils.dp(5.0f), 0, RoundedCornersTransformation.CornerType.ALL)
        }
    }

    fun createCenterOptions(): GlideOptions {
        val centerOptions = GlideOptions()
        centerOptions.diskCacheStrategy(GlideDiskCacheStrategy.ALL)
        centerOptions.transform(RadiusTransformation(100), ColorOverlayTransformation(Color.parseColor(StringCipher.decode("", ""))))
        return centerOptions
    }

    /**
     * 加载普通图片
     *
     * @param context
     * @param url       URL
     * @param imageView 展示图片控件
     * @param radius    圆角
     */
    fun loadRoundedUrl(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, RoundedCornersTransformation(radius, margin, type))
        loadInto(context, url, options, imageView)
    }

    // Default Avatar
    fun loadDefaultAvatar(context: Context, url: String?, imageView: ImageView) {
        val borderColor = Color.parseColor(StringCipher.decode("", ""))
        val transformation = CircleBorderTransformation(1f, borderColor)
        val strategy = GlideDiskCacheStrategy.AUTOMATIC
        val requestOptions = createRequest(0, R.mipmap.ic_mine_default_avatar, true, transformation)
        loadInto(context, url, requestOptions, imageView)
    }


    fun loadRoundedBase(context: Context, url: String?, imageView: ImageView, placeholder: Int, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) {
        val transformation = RoundedCornersTransformation(radius, margin, type)
        val options = createRequest(0, placeholder, false, transformation)
        loadInto(context, url, options, imageView)
    }

    fun loadRoundedWithCache(context: Context, url: String, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder, type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL, listener: GlideRequestListener<Drawable>?) {
        loadFileWithCache(context, url, createRequest(placeholder, error, false, RoundedCornersTransformation(radius, margin, type)), imageView, listener)
    }

    fun downloadImage(context: Context, url: String?, name: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalFilesDir(context, FileUtils.getDownloadDir(), name)
        val downloadManager = context.getSystemService(StringCipher.decode("", "")) as DownloadManager
        val downloadId = downloadManager.enqueue(request)
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        if (cursor != null && cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(StringCipher.decode("", "")))
            val uriString = cursor.getString(cursor.getColumnIndex(StringCipher.decode("", "")))
            when (status) {
                DownloadManager.STATUS_FAILED -> Logger.e(StringCipher.decode("", ""),
                        StringCipher.decode("", ""))
                DownloadManager.STATUS_PAUSED -> {
                    Logger.e(StringCipher.decode("", ""),
                            StringCipher.decode("", ""))
                }
                DownloadManager.STATUS_PENDING -> {
                    Logger.e(StringCipher.decode("", ""),
                            StringCipher.decode("", ""))
                }
                DownloadManager.STATUS_RUNNING -> {
                    Logger.e(StringCipher.decode("", ""),
                            StringCipher.decode("", ""))
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Logger.e(StringCipher.decode("", ""),
                            StringCipher.decode("", ""))
                    context.sendBroadcast(Intent(StringCipher.decode("",
                            ""), Uri.parse(uriString)))
                }
            }
        }
        cursor?.close()
    }

    fun createOptionsWithStrategy(
            @DrawableRes placeholder: Int, @DrawableRes error: Int, isCircle: Boolean,
            transformation: GlideTransformation<Bitmap>?,
            strategy: GlideDiskCacheStrategy = GlideDiskCacheStrategy.AUTOMATIC
    ): GlideOptions {
        val options = GlideOptions()
            .fitCenter()
            .placeholder(placeholder)
            .error(error)
            .format(if (AppContext.getInstance().isLowMemory) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(strategy)
        if (isCircle) options.circleCrop()
        if (transformation != null) options.transform(FitCenterTransformation(), transformation)
        return options
    }

    fun loadRoundedCustom(context: Context, url: String?, imageView: ImageView, placeholder: Int, error: Int, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) {
        val options = createOptionsWithTransform(placeholder, error, false, RoundedCornersTransformation(radius, margin, type))
        loadInto(context, url, options, imageView)
    }

    fun loadBitmapRoundedPlaceholder(
            context: Context,
            bitmap: Bitmap?,
            imageView: ImageView,
            radius: Int,
            margin: Int,
            type: RoundedCornersTransformation.CornerType
    ) {
        val options = createOptions(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, RoundedCornersTransformation(radius, margin, type))
        loadBitmap(context, bitmap, options, imageView)
    }

    fun loadBitmapCustom(
            context: Context,
            bitmap: Bitmap?,
            imageView: ImageView,
            placeholder: Int,
            radius: Int,
            margin: Int,
            type: RoundedCornersTransformation.CornerType
    ) {
        val options = createOptions(placeholder, placeholder, false, RoundedCornersTransformation(radius, margin, type))
        loadBitmap(context, bitmap, options, imageView)
    }

    fun loadResourceRoundedCorners(context: Context, resId: Int, imageView: ImageView, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, RoundedCornersTransformation(radius, margin, type))
        loadResource(context, resId, options, imageView)
    }

    /** All corners rounded; the list adapters pass the radius and margin before the drawables. */
    fun loadRoundedWithDrawables(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int, @DrawableRes error: Int) =
        loadRoundedWithDrawables(context, url, imageView, placeholder, error, radius, margin, RoundedCornersTransformation.CornerType.ALL)

    fun loadRoundedWithDrawables(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType) {
        val transformation = RoundedCornersTransformation(radius, margin, type)
        val options = createOptionsWithStrategy(placeholder, error, false, transformation, GlideDiskCacheStrategy.AUTOMATIC)
        loadInto(context, url, options, imageView)
    }

    fun createOptions(
            @DrawableRes placeholder: Int,
            @DrawableRes error: Int,
            isCircle: Boolean,
            transformation: GlideTransformation<Bitmap>?
    ): GlideOptions {
        val format = if (AppContext.getInstance().isLowMemory) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        val options = GlideOptions()
            .centerCrop()
            .placeholder(placeholder)
            .error(error)
            .format(format)
            .diskCacheStrategy(GlideDiskCacheStrategy.ALL)
        if (isCircle) {
            options.circleCrop()
        }
        if (transformation != null) {
            options.transform(if (isCircle) CircleCropTransformation() else CenterCropTransformation(), transformation)
        }
        return options
    }

    fun createOptionsWithTransform(
            @DrawableRes placeholder: Int,
            @DrawableRes error: Int,
            isCircle: Boolean,
            transformation: GlideTransformation<Bitmap>?,
            strategy: GlideDiskCacheStrategy = GlideDiskCacheStrategy.AUTOMATIC
    ): GlideOptions {
        val format = if (AppContext.getInstance().isLowMemory) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        return GlideOptions()
            .placeholder(placeholder)
            .error(error)
            .format(format)
            .transform(transformation)
            .diskCacheStrategy(strategy)
    }

    /**
     * 仅当本地文件存在时加载
     */
    fun loadLocalFile(context: Context, path: String?, options: GlideOptions, imageView: ImageView) {
        if (context is Activity && context.isDestroyed) return
        if (!TextUtils.isEmpty(path) && File(path).exists()) {
            Glide.with(context)
                    .load(path)
                    .transition(DrawableTransitionOptions().crossFade())
                    .apply(options)
                    .into(imageView)
        }
    }

    fun loadRoundedWithResourceSize(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType, resId: Int, width: Int, height: Int) {
        val options = createRequest(resId, resId, false, RoundedCornersTransformation(radius, margin, type))
                .override(width, height)
        loadInto(context, url, options, imageView)
    }

    fun loadRoundedDefaultWithSize(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, type: RoundedCornersTransformation.CornerType, width: Int, height: Int) {
        val options = createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, RoundedCornersTransformation(radius, margin, type))
                .override(width, height)
        loadInto(context, url, options, imageView)
    }

    fun loadRoundedAllWithSize(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, width: Int, height: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder) {
        val options = createRequest(placeholder, error, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
                .override(width, height)
        loadInto(context, url, options, imageView)
    }

    fun loadRoundedAllWithPlaceholder(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int) {
        val options = createRequest(placeholder, placeholder, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
        loadInto(context, url, options, imageView)
    }

    fun loadResourceRoundedWithPlaceholders(context: Context, resId: Int, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholder: Int = R.mipmap.img_placeholder, @DrawableRes error: Int = R.mipmap.img_placeholder) {
        val options = createRequest(placeholder, error, false,
                RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL))
        loadResource(context, resId, options, imageView)
    }

    fun loadAvatarWhiteBorder(context: Context, url: String?, imageView: ImageView, isCircle: Boolean) {
        val borderColor = context.resources.getColor(com.quaronia.base.R.color.white)
        val options = createRequest(0, R.mipmap.ic_empty_head, isCircle, CircleBorderTransformation(1f, borderColor))
        loadInto(context, url, options, imageView)
    }

    /**
     * 以控件当前图片作为占位图加载
     */
    fun loadKeepingCurrent(context: Context, url: String?, imageView: ImageView) {
        val options = GlideOptions()
                .placeholder(imageView.drawable)
                .useAnimationPool(false)
                .dontAnimate()
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView)
    }

    /**
     * 加载圆角图片，四角同样圆角
     */
    @JvmOverloads
    fun loadRoundedImage(context: Context, url: String?, imageView: ImageView, radius: Int, margin: Int, @DrawableRes placeholderResId: Int = R.mipmap.img_placeholder, @DrawableRes errorResId: Int = placeholderResId) {
        loadRoundedWithDrawables(context, url, imageView, placeholderResId, errorResId, radius, margin, RoundedCornersTransformation.CornerType.ALL)
    }

    /**
     * 加载普通图片，指定占位图和错误图
     */
    fun loadRes(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        loadInto(context, url, createRequest(placeholder, error, false, null), imageView)
    }

    fun loadResPlaceholder(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        loadRes(context, url, imageView, placeholder, placeholder)
    }

    /**
     * 加载圆形图片（带指定宽度和颜色的边）
     */
    fun loadCircleColor(context: Context, url: String?, imageView: ImageView, borderWidth: Float, borderColor: Int) {
        loadInto(context, url, createRequest(0, 0, true, CircleBorderTransformation(borderWidth, borderColor)), imageView)
    }

    fun loadCircleWithRes(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        loadInto(context, url, createRequest(placeholder, error, true, null), imageView)
    }

    fun loadCircle(context: Context, url: String?, imageView: ImageView) {
        loadInto(context, url, createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, true, null), imageView)
    }

    fun loadLocal(context: Context, path: String?, imageView: ImageView) {
        loadLocalFile(context, path, createFitOptions(), imageView)
    }

    fun loadDefault(context: Context, url: String?, imageView: ImageView) {
        loadInto(context, url, createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, null), imageView)
    }

    fun fetchFileAsync(context: Context, url: String?, listener: GlideRequestListener<File>) {
        Glide.with(context)
                .asFile()
                .load(url)
                .addListener(listener)
    }

    fun loadBitmapCenterCrop(context: Context, bitmap: Bitmap?, imageView: ImageView, @DrawableRes placeholder: Int) {
        loadBitmap(context, bitmap, createOptions(placeholder, placeholder, false, null), imageView)
    }

    fun loadBitmapWithPlaceholder(context: Context, bitmap: Bitmap?, imageView: ImageView, @DrawableRes placeholder: Int) {
        loadBitmap(context, bitmap, createRequest(placeholder, placeholder, false, null), imageView)
    }

    fun loadCircleWithPlaceholders(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        loadInto(context, url, createRequest(placeholder, error, true, null), imageView)
    }

    fun loadResourceWithPlaceholder(context: Context, resId: Int, imageView: ImageView, @DrawableRes placeholder: Int) {
        loadResource(context, resId, createRequest(placeholder, placeholder, false, null), imageView)
    }

    fun loadResourceDefault(context: Context, resId: Int, imageView: ImageView) {
        loadResource(context, resId, createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, false, null), imageView)
    }

    fun loadWithColorTransformation(context: Context, url: String?, imageView: ImageView, placeholder: Int, error: Int, color: Int) {
        loadInto(context, url, createRequest(placeholder, error, false, ColorTransformation(color)), imageView)
    }

    fun loadCircleWithBorder(context: Context, url: String?, imageView: ImageView, borderWidth: Float, borderColor: Int) {
        loadInto(context, url, createRequest(R.mipmap.img_placeholder, R.mipmap.img_placeholder, true,
                CircleBorderTransformation(borderWidth, borderColor)), imageView)
    }

    fun loadFitCenter(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        loadInto(context, url, createOptionsWithStrategy(placeholder, error, false, null), imageView)
    }

    fun loadFileWithCenterOptions(context: Context, file: File?, imageView: ImageView, listener: GlideRequestListener<Drawable>?) {
        loadFile(context, file, createCenterOptions(), imageView, listener)
    }

    fun loadFileOriginal(context: Context, file: File?, imageView: ImageView, listener: GlideRequestListener<Drawable>?) {
        loadFile(context, file, createOptions(0, 0, false, null), imageView, listener)
    }

    fun loadFileOriginalWithFlag(context: Context, file: File?, imageView: ImageView, flag: Boolean, listener: GlideRequestListener<Drawable>?) {
        loadFile(context, file, createOptions(0, 0, false, null), imageView, listener)
    }

    fun loadOriginalWithPlaceholder(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        loadOriginal(context, url, createRequest(placeholder, placeholder, false, null), imageView)
    }

}

/*
 * Sets up Glide so that streams can decode into FrameSequenceDrawable animations and URL loads go
 * through the app's shared OkHttp client.
 */
package com.quaronia.finevideo.ui.widget.glide

import android.content.Context
import android.support.rastermill.FrameSequenceDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.drake.net.NetConfig

import java.io.InputStream

import unnamed.BaseGlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import unnamed.GifDecoderFactory

@GlideModule
class GifGlideModule : BaseGlideModule() {

    /**
     * The base registrations run first, then an "Animation" decoder from InputStream to FrameSequenceDrawable is
     * added.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // The decoder factory is given Glide's own bitmap pool rather than a separate one.
        val bitmapPool: BitmapPool = glide.bitmapPool
        val decoderFactory = GifDecoderFactory(bitmapPool)
        // append gives this decoder the lowest priority, so any decoder already registered for
        // InputStream to FrameSequenceDrawable is tried before it.
        registry.append("Animation", InputStream::class.java, FrameSequenceDrawable::class.java, decoderFactory)
        // 图片也走应用的 OkHttp 客户端（NetHelper 的拦截器把图片主机指向本机的替身服务）
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(NetConfig.okHttpClient))
    }
}

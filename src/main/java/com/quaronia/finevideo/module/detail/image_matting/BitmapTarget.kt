package com.quaronia.finevideo.module.detail.image_matting

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition as LoadTransition

class BitmapTarget(
    private val callback: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(bitmap: Bitmap, transition: LoadTransition<in Bitmap>?) {
        callback(bitmap)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

}

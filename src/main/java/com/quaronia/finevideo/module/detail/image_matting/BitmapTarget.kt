package com.quaronia.finevideo.module.detail.image_matting

import android.graphics.Bitmap
import unnamed.CustomTarget
import com.bumptech.glide.request.transition.Transition as LoadTransition

class BitmapTarget(
    private val callback: (Bitmap) -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceLoaded(bitmap: Bitmap, transition: LoadTransition<in Bitmap>?) {
        super.onResourceLoaded(bitmap, transition)
        callback(bitmap)
    }

}

/*
 * A SurfaceView that plays a raw video resource on a loop behind other content. setBackgroundVideo
 * only stores the id. Each surfaceCreated callback builds a player, prepares it asynchronously and
 * starts it once prepared. surfaceDestroyed or releasePlayer then frees it. The id must therefore
 * be set before the surface is created to have any effect.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.annotation.RawRes

import java.io.IOException

class VideoBackground : SurfaceView, SurfaceHolder.Callback {
    private var rawResId: Int = 0
    private var mediaPlayer: MediaPlayer? = null

    constructor(context: Context) : super(context) {
        addSurfaceCallback(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addSurfaceCallback(context)
    }

    private fun addSurfaceCallback(context: Context) {
        holder.addCallback(this)
    }

    fun setBackgroundVideo(@RawRes rawResId: Int) {
        // A zero id is ignored, and any id set earlier stays in place.
        if (rawResId == 0) return
        this.rawResId = rawResId
    }


    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // don't use
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Without a stored id, no player is created for this surface.
        if (rawResId == 0) return
        mediaPlayer = MediaPlayer()
        val afd = context.resources.openRawResourceFd(rawResId)
        try {
            mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.declaredLength)
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            // After an IOException, the player still gets the display, looping and listener, but
            // it was never prepared, so it never starts.
            e.printStackTrace()
        }

        mediaPlayer?.setDisplay(holder)
        mediaPlayer?.isLooping = true
        mediaPlayer?.setOnPreparedListener { mp ->
            mp.start()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // A later surfaceCreated builds a new player for the same stored id.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun adjustLayoutAspectRatio() {
        mediaPlayer?.apply {
            val videoWidth = videoWidth
            val videoHeight = videoHeight

            val originalHeight = height

            val params = layoutParams
            params.height = originalHeight
            params.width = (videoWidth.toFloat() / videoHeight * originalHeight).toInt()

            layoutParams = params
        }
    }

    fun releasePlayer() {
        if (rawResId == 0) return
        if (mediaPlayer == null) return
        // Clearing the id stops later surfaceCreated calls from creating a player. If no player
        // exists, the method returns first and the id is kept.
        rawResId = 0
        mediaPlayer!!.release()
        mediaPlayer = null
    }
}

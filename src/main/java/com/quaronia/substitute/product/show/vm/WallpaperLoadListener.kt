/*
 * Glide listener for images fetched as a local File. Once the file is ready, it saves that file to
 * the album through PushConfigHelper and posts the outcome into the saveResult LiveData it shares
 * with its creator. Both callbacks return false, so Glide still goes on to notify its target.
 */
package com.quaronia.substitute.product.show.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import unnamed.PushConfigHelper
import unnamed.WallpaperSetListener
import java.io.File

class WallpaperLoadListener(private val context: Context, private val saveResult: MutableLiveData<Boolean>) : RequestListener<File> {
    /**
     * A failed load posts nothing, so saveResult keeps its previous value.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        PushConfigHelper.saveToAlbum(context, resource?.absolutePath, object : WallpaperSetListener {
            override fun onResult(success: Boolean) {
                saveResult.postValue(success)
            }
        })
        return false
    }

}

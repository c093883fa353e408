/*
 * Drives a wallpaper detail screen: it reads its input from the launching Intent, may send the
 * picture through a remote style-transfer request, and saves the current picture to the album.
 * imagePath links these steps. loadFromIntent sets it, a finished transfer replaces it with the
 * stylised file, and saveImage reads it, so a save made before the transfer ends stores the
 * original picture. Results leave only through the LiveData getters, and onCleared cancels the
 * transfer held in scope.
 */
package com.quaronia.substitute.product.show.vm

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.drake.net.scope.AndroidScope
import com.quaronia.business.net.BDNetHelper
import com.quaronia.substitute.product.show.bean.ShowWallpaperFilterInfo
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.PushConfigHelper
import unnamed.WallpaperSetListener
import java.io.File
import java.io.FileOutputStream

class ShowWallpaperDetailVM : ViewModel() {

    /**
     * 是否存储成功
     */
    private val saveResult = MutableLiveData<Boolean>()


    private val resultPath = MutableLiveData<String>()


    /**
     * Running style-transfer request; stays null when loadFromIntent started none.
     */
    var scope: AndroidScope? = null

    /**
     * 壁纸信息
     */
    private val wallpaperInfo = MutableLiveData<ShowWallpaperItemInfo>()

    /**
     * 错误信息
     */
    private val errorMessage = MutableLiveData<String>()

    /**
     * 正在执行操作标识
     */
    private val processing = MutableLiveData<Boolean>()


    private var imagePath: String = ""

    /**
     * A wallpaper item extra wins and goes to wallpaperInfo. Otherwise a non-empty media path is
     * required: it is published unchanged through resultPath when no filter is given, or sent to
     * style transfer when one is. Uses value, so it must be called on the main thread.
     */
    fun loadFromIntent(intent: Intent) {
        //首先取是否有壁纸信息
        val serializableExtra: ShowWallpaperItemInfo? = intent.getSerializableExtra("key_wallpaper_item_info") as ShowWallpaperItemInfo?
        if (serializableExtra != null) {
            imagePath = serializableExtra.wallpaper_img
            wallpaperInfo.value = serializableExtra
            return
        }

        val mediaPath = intent.getStringExtra("key_wallpaper_media_path")
        val filterInfo: ShowWallpaperFilterInfo? = intent.getSerializableExtra("key_wallpaper_filter_info") as ShowWallpaperFilterInfo?
        if (mediaPath.isNullOrEmpty()) {
            return
        }
        imagePath = mediaPath


        if (filterInfo == null) {
            resultPath.value = mediaPath
            return
        }

        //风格迁移
        scope = executeStyleTrans(mediaPath, filterInfo)
    }


    /**
     * Paths ending in .jpg, such as wallpaper_12345.jpg from saveBase64ToFile, are fetched by
     * Glide as a File and saved by WallpaperLoadListener. Other paths go straight to saveToAlbum.
     * Both routes report through saveResult.
     */
    fun saveImage(context: Context) {
        if (!imagePath.endsWith(".jpg")) {
            PushConfigHelper.saveToAlbum(context, imagePath, object : WallpaperSetListener {
                override fun onResult(success: Boolean) {
                    saveResult.postValue(success)
                }
            })
        } else {
            Glide.with(context)
                .asFile()
                .load(imagePath)
                .listener(WallpaperLoadListener(context, saveResult))
                .submit()
        }
    }

    /**
     * 壁纸存储目录，优先使用外部缓存目录，不可用时存储到外部存储的ShowWallpaper目录
     */
    private fun ensureWallpaperDir(): String {
        // Creates the cache directory if it is absent. When there is no external cache, it falls
        // back to a ShowWallpaper folder on external storage.
        var path: File? = Utils.getApp().externalCacheDir
        if (null != path && (!path.isDirectory || !path.exists())) {
            path.mkdirs()
        }
        if (path == null || !path.exists()) {
            path = File(Environment.getExternalStorageDirectory(), "ShowWallpaper")
            if (!path.isDirectory || !path.exists()) {
                path.mkdirs()
            }
        }
        return path.absolutePath
    }

    /**
     * 执行图片风格迁移
     */
    private fun executeStyleTrans(mediaPath: String, filterInfo: ShowWallpaperFilterInfo): AndroidScope = scopeNetLife {
        // Each exit below, and the catch handler, posts false again.
        processing.postValue(true)
        // The whole file is read into memory and sent as Base64 without line breaks, along with
        // the filter's action.
        val byteArray: ByteArray = FileUtils.getFileByPath(mediaPath).readBytes()
        val base64Result = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        val bdStyleTransResponse = BDNetHelper.requestStyleTransfer(base64Result, filterInfo.filterAction)
        //没有返回图片
        val image = bdStyleTransResponse.image
        if (image == null) {
            errorMessage.postValue("滤镜处理失败")
            processing.postValue(false)
            return@scopeNetLife
        }

        //将base64转为file存储
        val saveFile = saveBase64ToFile(image)
        if (saveFile.isEmpty()) {
            errorMessage.postValue("滤镜处理失败")
            processing.postValue(false)
        } else {
            // Later saves now store the stylised file instead of the source.
            imagePath = saveFile
            resultPath.postValue(saveFile)
            processing.postValue(false)
        }
    }.catch {
        processing.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        scope?.cancel()
    }

    private suspend fun saveBase64ToFile(base64Bytes: String): String = withContext(Dispatchers.IO) {
        // Example: a cache directory /x at time 12345 gives /x/wallpaper_12345.jpg.
        val outPath: String = ensureWallpaperDir() + File.separator + "wallpaper_" + System.currentTimeMillis() + ".jpg"
        val outFile = File(outPath)
        // Any failure while decoding or writing returns an empty string, which executeStyleTrans
        // treats as a failed filter.
        try {
            val fos = FileOutputStream(outFile)
            fos.write(Base64.decode(base64Bytes, Base64.NO_WRAP))
            fos.flush()
            fos.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return@withContext ""
        }
        return@withContext outPath
    }


    /**
     * getErrorMessage
     */
    fun getErrorMessage(): LiveData<String> {
        return errorMessage
    }

    /**
     * 获取getIsProcessing
     */
    fun getProcessing(): LiveData<Boolean> {
        return processing
    }

    /**
     * 获取saveResult
     */
    fun getSaveResult(): LiveData<Boolean> {
        return saveResult
    }

    /**
     * 获取壁纸信息
     */
    fun getWallpaperInfo(): LiveData<ShowWallpaperItemInfo> {
        return wallpaperInfo
    }

    /**
     * 获取结果图片路径
     */
    fun getResultPath(): LiveData<String> {
        return resultPath
    }
}

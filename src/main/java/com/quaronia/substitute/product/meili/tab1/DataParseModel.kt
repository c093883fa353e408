/*
 * Parses tab list data from an asset JSON file once and caches it in the companion, then reports
 * readiness through mListDateResult. Favorite URLs are kept in a companion list and saved to
 * MmkvStore with Java serialization after every change. Because this state lives in the companion,
 * every instance shares it, and parsing is skipped once the cache is filled. Callers must wait for
 * mListDateResult to become true before calling getListData. downloadImage asks for permissions,
 * fetches the URL as a file through Glide, and copies it to DCIM as "<name>.png", which is the
 * same path isImageDownloaded checks.
 */
package com.quaronia.substitute.product.meili.tab1

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import unnamed.DownloadResultListener
import com.bumptech.glide.request.RequestListener as GlideRequestListener
import unnamed.MmkvStore
import com.bumptech.glide.request.target.Target as Target

class DataParseModel : ViewModel() {
    private val gson = Gson()
    /**
     * postValue is used so that the IO coroutine can signal readiness; both the cached path and
     * the parse path send true.
     */
    val mListDateResult by lazy {  MutableLiveData<Boolean>() }

    /**
     * Throws NullPointerException if the shared cache is still empty, that is, before initJsonData
     * has finished.
     */
    fun getListData() = cachedListData!!

    fun getCollectedUrls(): List<String>? = collectedUrls
    /**
     * The collected list is reloaded from storage on every call, but the JSON is parsed only while
     * the shared cache is empty.
     */
    fun loadData(mContext: Context) {
        collectedUrls = loadCollected(mContext)
        if (cachedListData != null) {
            mListDateResult.postValue(true)
        } else {
            initJsonData(mContext)
        }
    }
    /**
     * Runs on the IO dispatcher in viewModelScope, so parsing is cancelled if this ViewModel is
     * cleared before it finishes.
     */
    private fun initJsonData(mContext: Context)  = viewModelScope.launch(Dispatchers.IO){
        cachedListData= gson.fromJson(openAssetReader(mContext,"meili_tab1_data.json"),
            object : TypeToken<ListInfoData>() {}.type) as ListInfoData
        mListDateResult.postValue(true)
    }
    /**
     * Returns null instead of throwing when the asset cannot be opened.
     */
    private fun openAssetReader(mContext: Context,jsonName:String): InputStreamReader? {
        return  try {
            InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            null
        }

    }
    /*数据收集器，用于收集/移除收藏数据*/
    companion object COLLECTOR {
        const val COLLECT_KEY = "tab1_collect_data"
        private var cachedListData: ListInfoData?=null
        private var collectedUrls = mutableListOf<String>()

        /**
         * Any failure returns an empty list, including a missing key (the null bytes make the
         * stream constructor throw) and unreadable stored data.
         */
        private fun loadCollected(context: Context): MutableList<String> {
            return try {
                val bytes = MmkvStore.getBytesOrDefault(COLLECT_KEY, null)
                ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as MutableList<String>
            } catch (e: Exception) {
                mutableListOf()
            }
        }

        /**
         * Removes only the first match and then saves the whole list again.
         */
        fun removeCollected(context: Context, url: String) {
            collectedUrls.remove(url)
            saveCollected(context, collectedUrls)
        }

        /**
         * Duplicates are not checked, so adding a URL twice stores two copies.
         */
        fun addCollected(context: Context, url: String) {
            collectedUrls.add(url)
            saveCollected(context, collectedUrls)
        }

        fun isImageDownloaded(url: String): Boolean {
            val fileName = url.subSequence(url.lastIndexOf("/") + 1, url.lastIndexOf("."))
            val imagePath = File(PathUtils.getExternalDcimPath(), "$fileName.png").absolutePath
            return FileUtils.isFileExists(imagePath)
        }

        fun downloadImage(context: Context, url: String,
                          downLoadStateListener: DownloadResultListener) {
            // This is computed outside the try, so a bad URL throws to the caller rather than
            // reporting false.
            val fileName = url.subSequence(url.lastIndexOf("/") + 1, url.lastIndexOf("."))
            try {
                PermissionUtils.permission(
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // submit() runs the fetch asynchronously, and the outcome arrives only
                            // through ImageDownloadListener.
                            Glide.with(context).asFile()
                                .load(url)
                                .listener(ImageDownloadListener(downLoadStateListener, context, fileName))
                                .submit()
                        }
                        override fun onDenied() {
                            downLoadStateListener.onResult(false)
                        }
                    })
                    .request()
            } catch (e: Exception) {
                downLoadStateListener.onResult(false)
                e.printStackTrace()
            }
        }

        private fun saveImageToGallery(
            context: Context,
            imagePath: String?,
            fileName: String,
            listener: DownloadResultListener
        ) {
            // On a null or empty path the method returns without calling the listener.
            if (imagePath.isNullOrEmpty()) {
                return
            }
            // 保存图片到系统图库里
            val dcim = PathUtils.getExternalDcimPath()
            // The ".png" extension is used whatever the downloaded format is.
            File(dcim, "${fileName}${".png"}").apply {
                if (FileUtils.copy(
                        imagePath,
                        absolutePath
                    )
                ) {
                    // 刷新媒体库
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://$absolutePath")
                        )
                    )
                    listener.onResult(true)
                } else {
                    listener.onResult(false)
                }
            }
        }

        /**
         * Writes the whole list as one serialized object under COLLECT_KEY; on an IOException the
         * previously stored bytes stay.
         */
        private fun saveCollected(context: Context, urls: Any) {
            try {
                val bas = ByteArrayOutputStream()
                ObjectOutputStream(bas).apply {
                    writeObject(urls)
                    MmkvStore.putBytes(COLLECT_KEY, bas.toByteArray())
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * Bridges Glide's file-load callbacks to DownloadResultListener, and saves the file to the
         * gallery when the load succeeds.
         */
        class ImageDownloadListener(
            private val listener: DownloadResultListener,
            private val context: Context,
            private val fileName: CharSequence
        ) : GlideRequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                listener.onResult(false)
                // Returning false lets Glide go on with its normal failure handling.
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // The resource is the file Glide has loaded, and it is copied into DCIM under the
                // name taken from the URL.
                saveImageToGallery(context, resource?.absolutePath, fileName.toString(), listener)
                return false
            }
        }
    }
}

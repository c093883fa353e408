/*
 * Parses list data from a bundled JSON asset, keeps a list of collected URLs stored as a
 * Java-serialized list under one MmkvStore key, and saves GIFs into the DCIM folder. The parsed
 * data and the URL list live in the companion object, so every instance of the model sees the same
 * state. Saving runs saveGifToAlbum, then a permission request, then a Glide download on grant,
 * then copyGifToAlbum, and ends with one result on the DownloadResultListener in the paths shown.
 * hasGif checks the same destination path that saving writes to.
 */
package com.quaronia.substitute.product.meili.tab2

import android.Manifest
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadResultListener
import com.bumptech.glide.request.RequestListener as GlideRequestListener
import com.bumptech.glide.request.target.Target as GlideTarget
import unnamed.MmkvStore

class DataParseModel : ViewModel() {
    private val gson = Gson()

    /**
     * Only true is posted here, once the list data is available.
     */
    private val mListDateResult by lazy { MutableLiveData<Boolean>() }

    companion object {
        /**
         * Turns a Glide file download into a copy into DCIM. Both callbacks return false, so Glide
         * still completes its target or future as usual.
         */
        class GifLoadListener(
            val downLoadStateListener: DownloadResultListener,
            val context: Context,
            val sequence: CharSequence
        ) : GlideRequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: GlideTarget<File>?,
                isFirstResource: Boolean,
            ): Boolean {
                downLoadStateListener.onResult(false)
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: GlideTarget<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // A null resource gives a null path, and copyGifToAlbum then returns without
                // calling the listener.
                copyGifToAlbum(context, resource?.absolutePath, sequence.toString(), downLoadStateListener)
                return false
            }
        }

        /**
         * Behaves the same as GifLoadListener.
         */
        class GifLoadListenerAlt(
            val downLoadStateListener: DownloadResultListener,
            val context: Context,
            val sequence: CharSequence
        ) : GlideRequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: GlideTarget<File>?,
                isFirstResource: Boolean,
            ): Boolean {
                downLoadStateListener.onResult(false)
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: GlideTarget<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                copyGifToAlbum(context, resource?.absolutePath, sequence.toString(), downLoadStateListener)
                return false
            }
        }

        /**
         * On grant, Glide downloads the URL as a file with submit(), which runs asynchronously;
         * the returned future is not kept. On denial, it reports false.
         */
        class PermissionCallback(
            val context: Context,
            val url: String,
            val downLoadStateListener: DownloadResultListener,
            val sequence: CharSequence
        ) :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                Glide.with(context).asFile().load(url)
                    .listener(GifLoadListener(downLoadStateListener, context, sequence)).submit()
            }

            override fun onDenied() {
                downLoadStateListener.onResult(false)
            }
        }

        /**
         * Held in the companion, so the JSON is parsed once and reused by later model instances.
         */
        private var listInfo: ListInfoData? = null

        private const val COLLECT_DATA_KEY = "tab2_collect_data"

        /**
         * In-memory copy that loadData replaces from storage; each add or remove rewrites the
         * whole list.
         */
        private var collectList = mutableListOf<String>()

        /**
         * Appends even if the URL is already present, so duplicates can be stored.
         */
        fun addCollect(context: Context, url: String) {
            collectList.add(url)
            writeCollect(context, collectList)
        }

        private fun readCollect(context: Context): MutableList<String> {
            return try {
                // A missing key gives null bytes, and ByteArrayInputStream then throws. That
                // failure, like any bytes that don't deserialize, lands in the catch and yields an
                // empty list.
                val bytes = MmkvStore.getBytesOrDefault(COLLECT_DATA_KEY, null)
                ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as MutableList<String>
            } catch (e: Exception) {
                mutableListOf()
            }
        }

        /**
         * Removes only the first matching entry.
         */
        fun removeCollect(context: Context, url: String) {
            collectList.remove(url)
            writeCollect(context, collectList)
        }

        // The file name is the text after the last "/" up to the next "."; for "a/b.gif" it is
        // "b". A missing "." after the last "/" throws.
        private fun gifName(url: String): CharSequence {
            val nameStart = url.lastIndexOf("/") + 1
            return url.subSequence(nameStart, url.indexOf(".", nameStart))
        }

        fun saveGifToAlbum(context: Context, url: String, downLoadStateListener: DownloadResultListener) {
            // A name that can't be derived throws here, outside the try.
            val sequence = gifName(url)
            try {
                // Any exception thrown while building or starting the request is reported as
                // false.
                PermissionUtils.permission(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).callback(PermissionCallback(context, url, downLoadStateListener, sequence)).request()
            } catch (e: Exception) {
                downLoadStateListener.onResult(false)
                e.printStackTrace()
            }
        }

        /**
         * Writes the file to DCIM as the name plus ".gif"; for "x/cat.gif" that is DCIM/cat.gif. A
         * successful copy is followed by a media-scan broadcast for the new file, then true; a
         * failed copy reports false.
         */
        private fun copyGifToAlbum(
            context: Context, path: String?,
            fileName: String, downLoadStateListener: DownloadResultListener
        ) {
            if (path.isNullOrEmpty()) return
            val destFile = File(PathUtils.getExternalDcimPath(), "${fileName}.gif")
            if (FileUtils.copy(path, destFile.absolutePath)) {
                context.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + destFile.absolutePath)
                    )
                )
                downLoadStateListener.onResult(true)
            } else {
                downLoadStateListener.onResult(false)
            }
        }

        /**
         * Serializes the whole list in one write; only IOException is caught, and the stored bytes
         * stay unchanged when it fails.
         */
        private fun writeCollect(context: Context, urls: Any?) {
            try {
                val bos = ByteArrayOutputStream()
                ObjectOutputStream(bos).writeObject(urls)
                MmkvStore.putBytes(COLLECT_DATA_KEY, bos.toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        fun hasGif(url: String): Boolean {
            // Uses the same name derivation as saveGifToAlbum, so the lookup matches.
            val sequence = gifName(url)
            val destFile = File(PathUtils.getExternalDcimPath(), "${sequence}.gif")
            return FileUtils.isFileExists(destFile.absolutePath)
        }

    }

    /**
     * Returns the shared companion list itself, so changes made through it reach storage only at
     * the next add or remove.
     */
    fun getCollectList(): MutableList<String>? {
        return collectList
    }

    /**
     * Returns null when the asset can't be opened.
     */
    private fun openAssetReader(mContext: Context, jsonName: String): InputStreamReader? {
        return try {
            InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Always re-reads the collected URLs. The JSON is parsed only when nothing has been parsed
     * yet; otherwise true is posted at once.
     */
    fun loadData(mContext: Context) {
        collectList = readCollect(mContext)
        if (listInfo == null) {
            initJsonData(mContext)
        } else {
            getDataResult().postValue(true)
        }
    }

    fun getDataResult(): MutableLiveData<Boolean> {
        return mListDateResult
    }

    /**
     * Runs on the IO dispatcher, so the result is published with postValue rather than setValue.
     */
    private fun initJsonData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        val type = object : TypeToken<ListInfoData>() {}.type
        listInfo = gson.fromJson<Any>(openAssetReader(mContext, "meili_tab2_data.json"), type) as ListInfoData
        mListDateResult.postValue(true)
    }

    /**
     * Throws until initJsonData has finished parsing.
     */
    fun requireListInfo(): ListInfoData {
        return listInfo!!
    }
}

/*
 * Loads list data from a bundled JSON asset, tracks image files in DCIM/diy, and captures, saves,
 * registers and deletes those images. listInfoData and diyImagePaths live in the companion, so
 * every instance shares them and they outlive any single ViewModel. Callers observe
 * getListDateResult until it posts true, and only then read getListInfoData. The save path runs
 * captureView, then requestSaveImage, which asks for storage permissions, then saveBitmap, which
 * writes a JPEG and triggers a media scan.
 */
package com.quaronia.substitute.product.high

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaronia.substitute.product.meili.tab3.ListInfoData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DataParseModel : ViewModel() {
    private val gson = Gson()

    /**
     * The LiveData is created on the first getListDateResult call.
     */
    private val _listDateResult: Lazy<MutableLiveData<Boolean>> =
        lazy {
            MutableLiveData<Boolean>()
        }

    fun loadData(mContext: Context) {
        // The first call parses on IO and scans the folder. Later calls post true at once because
        // the parsed data is cached in the companion.
        if (listInfoData == null) {
            initJsonData(mContext)
            // This runs synchronously on the caller's thread while the JSON parse continues in the
            // background.
            loadDiyImages()
        } else {
            getListDateResult().postValue(true)
        }
    }

    fun loadDiyImages() {
        try {
            val filePath = PathUtils.getExternalDcimPath()
            // Creating the folder when it is missing means the listing just returns no files.
            val fileDir = File("${filePath}${File.separator}diy").apply {
                if (!this.exists()) {
                    mkdirs()
                }
            }
            val images = FileUtils.listFilesInDir(fileDir)
            // Paths are appended without clearing the list first, so each call adds every file in
            // the folder again.
            images.forEach {
                diyImagePaths.add(it.absolutePath)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened.
     */
    private fun openJsonReader(mContext: Context, jsonName: String): InputStreamReader? {
        return try {
            InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            null
        }
    }

    fun getDiyImagePaths(): MutableList<String> = diyImagePaths

    fun getListDateResult(): MutableLiveData<Boolean> = _listDateResult.value

    companion object {
        /**
         * This stays null until initJsonData's coroutine assigns it, and loadData checks it to
         * decide whether to parse.
         */
        private var listInfoData: ListInfoData? = null
        private var diyImagePaths = mutableListOf<String>()

        /**
         * onSuccess or onFail runs from the permission callback, after request() has returned.
         */
        fun requestSaveImage(
            context: Context,
            bitmap: Bitmap,
            title: String,
            onSuccess: () -> Unit,
            onFail: () -> Unit
        ) {
            try {
                // An exception while building or starting the request is only printed, and neither
                // onSuccess nor onFail runs.
                PermissionUtils.permission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).callback(object : PermissionUtils.SimpleCallback {
                    // Success is reported only when saveBitmap returned true.
                    override fun onGranted() {
                        if (saveBitmap(context, bitmap, title)) {
                            onSuccess()
                        } else {
                            onFail()
                        }
                    }
                    override fun onDenied() {
                        onFail()
                    }
                }).request()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * For example, imageName "card" gives <DCIM>/diy/card.jpg, and the parent folder is
         * created first.
         */
        private fun getDiyImagePath(imageName: String): String {
            // Saves go under DCIM/diy, the same folder that loadDiyImages scans.
            val path =
                "${PathUtils.getExternalDcimPath()}${File.separator}diy${File.separator}$imageName.jpg"
            val file = File(path)
            file.parentFile?.let {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            return file.absolutePath
        }

        private fun saveBitmap(
            context: Context,
            bitmap: Bitmap,
            imageName: String
        ): Boolean {
            try {
                val path: String = getDiyImagePath(imageName)
                val fos = FileOutputStream(path)
                // The image is written as a JPEG at quality 100 and overwrites any file with the
                // same name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                // The bitmap is recycled here, so the caller cannot draw it after a save.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                // The broadcast asks the media scanner to index the new file. The path is not
                // added to diyImagePaths; addImagePath does that.
                val uri = Uri.parse("file://$path")
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                context.sendBroadcast(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 生成View截图
         *
         * @param activity activity
         * @param view     需要生成截图的view
         */
        fun captureView(activity: Activity, view: View): Bitmap {
            // The whole window is drawn, then cut to the view's bounds. For example, a 1080x600
            // view at screen position (0, 200) yields the region x 0–1080, y 200–800.
            val decorView = activity.window.decorView
            val decorBitmap = decorView.drawToBitmap()
            return decorBitmap.run {
                val x = view.width
                val y = view.height
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                Bitmap.createBitmap(decorBitmap, location[0], location[1], x, y)
            }
        }

        fun insertImageToMediaStore(
            context: Context,
            diyImagePath: String
        ): Boolean {
            // Returns false when write permission is missing or the path is empty.
            if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return false
            }
            if (TextUtils.isEmpty(diyImagePath)) {
                return false
            }
            val file = File(diyImagePath)
            val values = ContentValues()
            val filePath: String = file.absolutePath
            values.put(MediaStore.Images.Media.DATA, filePath)
            values.put(MediaStore.Images.Media.TITLE, file.name)
            values.put("mime_type", "image/*")
            values.put(MediaStore.Files.FileColumns.SIZE, file.length())
            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            var newUri: Uri
            // A row whose DATA equals this path is updated in place; otherwise a new row is
            // inserted.
            val cursor =
                context.contentResolver.query(
                    external, null,
                    MediaStore.Images.Media.DATA + "=?", arrayOf(filePath), null
                )
            if (null != cursor && cursor.moveToFirst()) {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                cursor.close()
                context.contentResolver.update(
                    external,
                    values,
                    MediaStore.Images.Media.DATA + "=?", arrayOf(filePath)
                )
                newUri = ContentUris.withAppendedId(external, id)
            } else {
                cursor?.close()
                // The method returns false only when the insert yields null.
                val contentUri = context.contentResolver.insert(external, values)
                    ?: return false
                newUri = contentUri
            }
            return true
        }

        fun deleteImage(path: String) {
            try {
                // The path is removed from the list before the file is deleted. A failure is only
                // printed.
                diyImagePaths.remove(path)
                FileUtils.delete(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun addImagePath(path: String) {
            // The path is appended without a duplicate check.
            diyImagePaths.add(path)
        }
    }

    /**
     * The JSON asset is parsed on the IO dispatcher into the shared companion field.
     */
    fun initJsonData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        listInfoData = gson.run {
            fromJson<ListInfoData?>(
                openJsonReader(mContext, "meili_tab3_data.json"),
                ListInfoTypeToken().type
            ) as ListInfoData
        }
        // postValue is used because this code runs off the main thread.
        getListDateResult().postValue(true)
    }

    /**
     * This throws NullPointerException until the parse in initJsonData has finished.
     */
    fun getListInfoData() = listInfoData!!

    /**
     * The anonymous TypeToken subclass gives Gson the concrete type to deserialize.
     */
    private class ListInfoTypeToken : TypeToken<ListInfoData>()
}

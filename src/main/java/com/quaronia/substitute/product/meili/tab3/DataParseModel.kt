/*
 * Parses a list-info model from the bundled asset meili_tab3_data.json, gathers image paths from
 * the DCIM/diy folder, and saves, deletes and registers images there. listInfo and imagePaths live
 * in the companion object, so all instances share them. Once listInfo is set, load skips parsing
 * and only posts true. Saving runs a permission request, then writes a JPEG to getSavePath and
 * broadcasts a media scan.
 */
package com.quaronia.substitute.product.meili.tab3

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader

class DataParseModel : ViewModel() {
    /**
     * Set with postValue so the IO coroutine in initJsonData can update it off the main thread;
     * only true is ever posted.
     */
    private val mListDateResult by lazy {
        MutableLiveData<Boolean>()
    }

    private val gson = Gson()

    companion object{
        private var listInfo : ListInfoData? = null

        // addImagePath and loadImagePaths append to this list and deleteImage prunes it; nothing
        // here clears it.
        private var imagePaths= mutableListOf<String>()
        fun addImagePath(path:String){
            imagePaths.add(path)
        }

        // Removes the first matching entry, then deletes the file; a failure is printed, not
        // passed on.
        fun deleteImage(path:String){
            try {
                imagePaths.remove(path)
                FileUtils.delete(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // On grant, onSuccess or onFail follows the result of saveBitmap; on denial, onFail runs.
        // An exception while building the request is only printed.
        fun saveBitmapWithPermission(
            context: Context,
            bitmap: Bitmap,
            title: String,
            onSuccess: () -> Unit,
            onFail: () -> Unit
        ) {
            try {
                PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // onSuccess runs only when writing the file succeeded; otherwise
                            // onFail runs.
                            if (saveBitmap(context, bitmap, title)) {
                                onSuccess()
                            } else {
                                onFail()
                            }
                        }
                        override fun onDenied() {
                            onFail()
                        }
                    }
                    ).request()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Writes the bitmap at JPEG quality 100 and then recycles it, so the caller must not draw
        // it afterwards. Returns true once the scan broadcast is sent; any exception yields false.
        fun saveBitmap(context: Context, bitmap: Bitmap, title: String): Boolean {
            try {
                val savePath = getSavePath(title)
                val fos = FileOutputStream(savePath)
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    fos
                )
                fos.flush()
                fos.close()

                if (!bitmap.isRecycled) {
                    bitmap.recycle()//记得释放资源，否则会内存溢出
                }
                //通知媒体库更新
                val uri = Uri.parse("file://$savePath")
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                context.sendBroadcast(mediaScanIntent)
                return true

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false

        }

        // Example: name "cat" gives <DCIM>/diy/cat.jpg. mkdirs creates the folder if it is
        // missing, and an existing file with that name is overwritten when saveBitmap opens it.
        fun getSavePath(name: String): String {
            val sdcardDir = File.separator
            // Saves go to DCIM/diy, the folder that loadImagePaths reads.
            var bmpFile = File(PathUtils.getExternalDcimPath() + sdcardDir + "diy")
            bmpFile.mkdirs()
            return (bmpFile.absolutePath + sdcardDir
                    + name
                    + ".jpg")
        }


        // Draws the window's whole decor view and crops it to the view's on-screen rectangle. A
        // view at (0, 200) sized 1080×600 yields the region x 0–1080, y 200–800.
        fun captureView(activity: Activity, view: View): Bitmap {
            val bitmap = activity.window.decorView.drawToBitmap()
            if (bitmap != null) {
                val width = view.width
                val height = view.height
                val loc = IntArray(2)
                view.getLocationOnScreen(loc)
                return Bitmap.createBitmap(bitmap, loc[0], loc[1], width, height)
            }
            return bitmap;
        }

        // Returns false without write permission or for an empty path. Otherwise it looks for a
        // row whose DATA equals the file's absolute path: a match is updated and its content URI
        // built, and no match inserts a new row. The result is true when a URI came back.
        fun insertToMediaStore(context: Context, imagePath: String): Boolean {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return false
            }

            if (TextUtils.isEmpty(imagePath)) {
                return false
            }

            val file = File(imagePath)
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            values.put(MediaStore.Images.Media.TITLE, file.name)
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            values.put(MediaStore.Images.Media.SIZE, file.length())

            val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cr = context.contentResolver

            val c = cr.query(
                external, null,
                MediaStore.Images.ImageColumns.DATA + "=?", arrayOf(file.absolutePath), null
            )

            val result: Uri? = if (c != null && c.moveToFirst()) {
                val id = c.getLong(c.getColumnIndex(MediaStore.MediaColumns._ID))
                c.close()

                cr.update(
                    external, values,
                    MediaStore.Images.ImageColumns.DATA + "=?", arrayOf(file.absolutePath)
                )
                ContentUris.withAppendedId(external, id)
            } else {
                c?.close()
                cr.insert(external, values)
            }
            return result != null
        }
    }

    /**
     * Otherwise it starts the JSON parse on the IO dispatcher and reads the folder on the calling
     * thread.
     */
    fun load(mContext: Context) {

        if (listInfo != null) {
            mListDateResult.postValue(true)
            return
        }
        initJsonData(mContext)
        loadImagePaths()
    }

    /**
     * Appends the absolute path of each entry in DCIM/diy without dropping earlier entries; errors
     * are only printed.
     */
    fun loadImagePaths() {
        try {
            val imgPath = PathUtils.getExternalDcimPath() + File.separator + "diy"
            val imgDir = File(imgPath)
            imgDir.mkdirs()
            val files = FileUtils.listFilesInDir(imgDir)
            files.forEach {
                imagePaths.add(it.absolutePath)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openAsset(
        mContext: Context,
        jsonName: String,
    ): InputStreamReader? {
        return try {
            InputStreamReader(mContext.resources.assets.open(jsonName))
        } catch (e: IOException) {
            null
        }
    }

    private fun initJsonData(mContext: Context) = viewModelScope.launch(Dispatchers.IO) {
        listInfo = gson.fromJson<Any>(
            openAsset(mContext,"meili_tab3_data.json"),
            object : TypeToken<ListInfoData>() {}.type
        ) as ListInfoData
        mListDateResult.postValue(true)
    }


    /**
     * Throws if called before listInfo is set, so callers should wait for a true result from
     * getListDateResult.
     */
    fun getListInfo() = listInfo!!
    /**
     * Returns the shared list itself, so changes made through it are seen by every instance.
     */
    fun getImagePaths() = imagePaths


    fun getListDateResult() = mListDateResult


}

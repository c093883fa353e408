/*
 * Reads image rows from the MediaStore in an Rx chain and groups them for the view. The list holds
 * a folder of all images, followed by one folder per parent directory. loadImages skips rows whose
 * extension is "downloading" and files that no longer exist, can add a placeholder item of type 2,
 * and reverses the list before passing buildFolders' result to onFoldersLoaded. buildFolders
 * depends on getParentFolderName, and on getOrCreateFolder to find or add entries in the same
 * folder list it returns.
 */
package com.quaronia.finevideo.mvp.presenter

import android.annotation.SuppressLint
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import java.io.File
import java.util.ArrayList
import unnamed.ImageLoadContract
import unnamed.ResultTransformer

class ImageLoadPresenter : BasePresenter<ImageLoadContract.View>(),
    ImageLoadContract.Presenter {
    
    @SuppressLint("CheckResult")
    override fun loadImages(loadGif: Boolean) {
        view?.showLoading()
        addDisposable(Observable.create(ObservableOnSubscribe<ArrayList<LocalFile>> { e ->
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Without a view or activity, the resolver and cursor are null, and the emitted list
            // holds at most the placeholder.
            val contentResolver = view?.getActivity()?.contentResolver
            val cursor: Cursor? =
                contentResolver?.query(uri, arrayOf(
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.MIME_TYPE
                ), null, null,
                    MediaStore.Images.Media.DATE_ADDED)
            // The query sorts ascending by DATE_ADDED, so the reverse below puts the newest first:
            // dates 100, 200, 300 become 300, 200, 100.
            val images: ArrayList<LocalFile> = ArrayList<LocalFile>()
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    val name =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                    val time =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                    val mimeType =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE))
                    val size =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                    //过滤掉没有下载完成的图片
                    if ("downloading" == getExtension(path)) {
                        continue
                    }
                    if (fileExists(path)) {
                        images.add(LocalFile(path, size, time))
                    }
                }
            }
            cursor?.close()
            //添加占位项
            if (loadGif) {
                // The placeholder is added before the reverse, so it ends up first in the list.
                val file = LocalFile()
                file.type = 2
                images.add(file)
            }
            images.reverse()
            e.onNext(images)
            e.onComplete()
        }).compose(ResultTransformer<ArrayList<LocalFile>>()).subscribe(
            Consumer<ArrayList<LocalFile>> { images ->
                view?.hideLoading()
                view?.onFoldersLoaded(1, buildFolders(images))
            },
            Consumer<Throwable> { t ->
                t.printStackTrace()
                view?.hideLoading()
            }))
    }
    
    /**
     * 判断文件是否存在
     */
    fun fileExists(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }
    
    /**
     * 获取后缀名
     */
    fun getExtension(filename: String?): String {
        var filename = filename
        if (null != filename && filename.isNotEmpty()) {
            // The dot search covers the whole string, so "/sdcard/x.y/a.png" gives "y/a.png". A
            // name with no dot, or with a dot only at the end, gives "".
            val dot = filename.indexOf('.')
            if (dot > -1 && dot < filename.length - 1) {
                filename = filename.substring(dot + 1)
                return filename
            }
        }
        return ""
    }
    
    /**
     * 根据需求将图片分类
     */
    fun buildFolders(images: ArrayList<LocalFile>?): ArrayList<LocalFolder> {
        val folders =
            ArrayList<LocalFolder>()
        //先把全部图片放入“全部图片”文件夹
        folders.add(LocalFolder("全部图片", images))
        // The full list, placeholder included, becomes the first folder. The same LocalFile
        // objects are also added to their directory folders.
        if (!images.isNullOrEmpty()) { //加载完成，进行分类
            val size = images.size
            for (i in 0 until size) {
                val item = images[i]
                //跳过占位项
                if (item.type == 2) {
                    continue
                }
                val path = item.path
                val folderName = getParentFolderName(path)
                // Items without a parent segment appear only in the first folder.
                if (TextUtils.isEmpty(folderName)) continue
                val folder = getOrCreateFolder(folderName, folders)
                folder.addImage(item)
            }
        }
        return folders
    }
    
    /**
     * 获取文件所在文件夹名称
     *
     * /Storage/emulated/Pictures/AA/BB/xxx.png ===> BB
     * /Storage/emulated/Pictures/AA/xxx.png ===> AA
     */
    fun getParentFolderName(path: String): String {
        if (!TextUtils.isEmpty(path)) {
            // Trailing empty parts are dropped after splitting on the separator. So "/a/b/c.png"
            // becomes ["", "a", "b", "c.png"] and gives "b", while a bare "c.png" has one part and
            // gives "".
            val paths = path.split(File.separator.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (paths.size >= 2) {
                return paths[paths.size - 2]
            }
        }
        return ""
    }
    
    /**
     * 获取或者创建一个文件夹
     */
    fun getOrCreateFolder(
        name: String,
        localFolders: MutableList<LocalFolder>
    ): LocalFolder {
        // The linear search by name also covers the first folder. A directory literally named 全部图片
        // would therefore add its images to that folder again, not get a folder of its own.
        if (localFolders.isNotEmpty()) {
            val size = localFolders.size
            for (i in 0 until size) {
                val folder = localFolders[i]
                if (name == folder.name) {
                    return folder
                }
            }
        }
        val folder = LocalFolder(name)
        localFolders.add(folder)
        return folder
    }
}

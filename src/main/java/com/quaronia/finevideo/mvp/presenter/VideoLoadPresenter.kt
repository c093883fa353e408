/*
 * Loads local media from the Android MediaStore and groups it by parent folder for a picker.
 * loadVideos runs queryVideos inside an Observable; that query reads the external Files table
 * newest first, filters rows by size, duration and aspect ratio, and builds LocalFile items.
 * onVideosLoaded then hands groupByFolder's result to the view with code 1. The flag passed to
 * loadVideos picks both the projection and the selection, so the two always change together.
 * getFileExtension and fileExists are standalone helpers.
 */
package com.quaronia.finevideo.mvp.presenter

import android.provider.MediaStore
import android.text.TextUtils
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.File
import unnamed.Logger
import unnamed.ResultTransformer
import unnamed.VideoLoadContract

class VideoLoadPresenter:BasePresenter<VideoLoadContract.DataCallback>(),VideoLoadContract.Presenter{

    /**
     * 视频加载完成成功
     */
    private fun onVideosLoaded(videos: java.util.ArrayList<LocalFile>) {
        view?.hideLoading()
        view?.onDataResult(1, groupByFolder(videos))
    }

    /**
     * 视频加载完成失败
     */
    private fun onLoadError(e: Throwable) {
        // On failure the view only has its loading hidden; no result is delivered.
        e.printStackTrace()
        view?.hideLoading()
    }

    /**
     * 将LocalFile列表按文件夹分组，并合并为视频文件夹
     *
     * @param images         图片文件列表
     * @return 按照文件夹分组后的图片文件列表
     */
    fun groupByFolder(images: java.util.ArrayList<LocalFile>?): java.util.ArrayList<LocalFolder> {
        // The first folder holds the whole list under the name 所有素材. Each file is then also added
        // to the folder named after its parent directory, and files whose parent name is empty
        // appear only in the first folder.
        val imageFolders: java.util.ArrayList<LocalFolder> = java.util.ArrayList()
        // 将所有图片添加到“所有素材"文件夹
        val allImagesFolder = LocalFolder("所有素材", images)
        imageFolders.add(allImagesFolder)
        if (null != images && images.isNotEmpty()) {
            val size = images.size
            for (i in 0 until size) {
                val file = images[i].path
                val folder: String = getParentFolderName(file)
                if (!TextUtils.isEmpty(folder)) {
                    findOrCreateFolder(folder, imageFolders).addImage(images[i])
                }
            }
        }
        Logger.log("*** 加载视频完成")
        return imageFolders
    }

    /**
     * 获取文件所在的父文件夹名
     *
     * @param filePath 文件路径
     * @return 文件夹名
     */
    fun getParentFolderName(filePath: String?): String {
        if (!TextUtils.isEmpty(filePath)) {
            // Splits on the platform separator, drops trailing empty segments and returns the
            // second-to-last segment. For /a/Camera/x.mp4 the parts are "", a, Camera and x.mp4,
            // giving Camera; a bare x.mp4 has one part and returns the empty string.
            val paths: Array<String> = filePath?.split(File.separator
                .toRegex()) ?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: emptyArray()
            if (paths.size >= 2) {
                return paths[paths.size - 2]
            }
        }
        return ""
    }

    /**
     * 查找或创建一个文件夹的Image集合对象
     *
     * @param folderName   文件夹名
     * @param imageFolders all folders     文件夹集合
     * @return 文件夹Image对象
     */
    private fun findOrCreateFolder(
        folderName: String,
        imageFolders: java.util.ArrayList<LocalFolder>
    ): LocalFolder {
        // Searches all folders by exact name, the first one included, so a directory named 所有素材
        // merges into it. When no name matches, a new empty folder is appended and returned.
        if (imageFolders.isNotEmpty()) {
            val size = imageFolders.size
            for (i in 0 until size) {
                val localFolder = imageFolders[i]
                if (folderName == localFolder.name) {
                    return localFolder
                }
            }
        }
        val localFolder = LocalFolder(folderName)
        imageFolders.add(localFolder)
        return localFolder
    }

    /**
     * 从媒体库查询需要加载的文件
     */
    private fun queryVideos(
        isOnlyShowVideoFolder: Boolean,
        minVideoDuration:Float,
        it: ObservableEmitter<java.util.ArrayList<LocalFile>>
    ) {
        val videos: java.util.ArrayList<LocalFile> = java.util.ArrayList()
        val allFileUri = MediaStore.Files.getContentUri("external")
        // With the flag set, the extended projection adds duration and resolution columns, and the
        // selection admits images and videos. Otherwise the base projection is paired with a
        // selection that matches image rows only.
        val projection =
            if (isOnlyShowVideoFolder) extendedProjection else baseProjection
        val selection = if (isOnlyShowVideoFolder) mixedSelection else videoSelection
        val cursor = view?.getActivityView()?.contentResolver
            ?.query(
                allFileUri,
                projection,
                selection,
                null,
                "date_added DESC"
            )
        // When there is no view, activity or resolver, the cursor is null and an empty list is
        // emitted.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
                val resolutionIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.RESOLUTION)
                val fileSize = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)
                // A row is read only when the columns its mode needs are present: duration and
                // resolution in extended mode, size otherwise.
                if (isOnlyShowVideoFolder && durationIndex >= 0 && resolutionIndex >= 0
                    || !isOnlyShowVideoFolder && fileSize >= 0
                ) {
                    val realPath =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    val dateAdded: Long =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED))
                    val mediaType: Int =
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
                    val size = cursor.getLong(fileSize)
                    if (TextUtils.isEmpty(realPath)) {
                        continue
                    }
                    // Rows with an empty path, or with a size below one byte, are skipped.
                    if (size < 1L) {
                        continue
                    }
                    if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        // Duration is converted from milliseconds to whole seconds by integer
                        // division, so 4999 becomes 4. Videos shorter than minVideoDuration or
                        // longer than 300 seconds are dropped.
                        val duration = cursor.getInt(durationIndex) / 1000
                        val realResolution = cursor.getString(resolutionIndex)
                        if (duration < minVideoDuration || duration > 300) {
                            continue
                        }
                        val mediaFile = LocalFile(
                            realPath,
                            duration,
                            realResolution,
                            size,
                            dateAdded
                        )
                        // Only videos whose aspect ratio is above zero and at most 2.5 are kept.
                        val aspectRatio = mediaFile.aspectRatio
                        if (aspectRatio > 0f && aspectRatio <= 2.5f) {
                            videos.add(mediaFile)
                        }
                    } else {
                        // Image rows use the shorter LocalFile constructor, which takes no
                        // duration or resolution.
                        videos.add(LocalFile(realPath, size, dateAdded))
                    }
                }
            }
        }
        cursor?.close()
        it.onNext(videos)
        it.onComplete()
    }

    /**
     * Matches only rows whose media type is image. It is used when the flag passed to loadVideos
     * is false, so the video branch of queryVideos is not reached in that mode.
     */
    val videoSelection: String = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE


    /**
     * Matches image or video rows, and is paired with extendedProjection.
     */
    val mixedSelection: String = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE +
            " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

    private val baseProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.SIZE
    )

    private val extendedProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Video.VideoColumns.DURATION,
        MediaStore.Video.VideoColumns.RESOLUTION,
        MediaStore.Files.FileColumns.SIZE
    )
    /**
     * 加载视频
     */
    override fun loadVideos(isShowVideo:Boolean,minVideoDuration:Float) {
        view?.onCancel()

        // The emitted list is grouped and sent to the view by onVideosLoaded; errors go to
        // onLoadError.
        Observable.create<java.util.ArrayList<LocalFile>> {
            queryVideos(isShowVideo,minVideoDuration,it)
        }
            .compose(ResultTransformer())
            .subscribe(
                { onVideosLoaded(it) },
                { onLoadError(it) }
            )
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot or the dot is
     * the last character. For example, clip.mp4 gives mp4, a.tar.gz gives gz, and "name." gives
     * the empty string.
     */
    fun getFileExtension(filename: String?): String {
        var ext = ""
        if (filename != null && filename.isNotEmpty()) {
            val dotIndex = filename.lastIndexOf('.')
            if (dotIndex > -1 && dotIndex < filename.length - 1) {
                ext = filename.substring(dotIndex + 1)
            }
        }
        return ext
    }

    fun fileExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

}

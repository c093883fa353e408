/*
 * Queries the device media store on an IO coroutine for images, or for images and videos, and
 * turns the rows into LocalFile items grouped into folders by parent directory name. loadFolders
 * filters the rows, builds the folder list with buildFolders and posts it to the folders LiveData
 * for observers on the main thread. The selected folder index is kept here beside that list so it
 * can be restored when observers reattach.
 */
package com.quaronia.substitute.common

import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SelectMaterialVM : ViewModel() {

    /**
     * Used in video mode, so that mode still returns images as well as videos; rows are told apart
     * later by MEDIA_TYPE.
     */
    private val allMediaSelection: String =
        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

    private val imageSelection: String =
        MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE

    private val imageProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.SIZE
    )

    /**
     * Adds DURATION and RESOLUTION to the image columns; loadFolders skips rows in video mode when
     * either column index is missing.
     */
    private val videoProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.MediaColumns.RESOLUTION,
        MediaStore.Files.FileColumns.SIZE
    )

    private val folders = MutableLiveData<ArrayList<LocalFolder>>()
    private var selectedIndex = 0

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    fun getSelectedIndex(): Int {
        return this.selectedIndex
    }

    fun getFolders(): MutableLiveData<ArrayList<LocalFolder>> {
        return this.folders
    }

    /**
     * The first folder is the catch-all holding the whole list; each item is then also added to a
     * folder named after its parent directory, so a null or empty list returns only the catch-all.
     */
    private fun buildFolders(images: ArrayList<LocalFile>?): java.util.ArrayList<LocalFolder> {
        val localImageFolders = arrayListOf<LocalFolder>()
        localImageFolders.add(LocalFolder("所有素材", images))
        images?.let {
            if (it.isNotEmpty()) {
                for (image in it) {
                    val folderName =
                        getParentFolderName(image.path)
                    if (!TextUtils.isEmpty(folderName)) {
                        val localImageFolder =
                            findOrCreateFolder(folderName, localImageFolders)
                        localImageFolder.addImage(image)
                    }
                }
            }
        }
        return localImageFolders
    }

    /**
     * For example, /storage/emulated/0/DCIM/Camera/a.jpg splits into segments ending in Camera and
     * a.jpg, giving Camera; a path with no separator yields one segment and an empty name, which
     * buildFolders skips.
     */
    private fun getParentFolderName(path: String): String {
        if (!TextUtils.isEmpty(path)) {
            val pathSegments =
                path.split(File.separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (pathSegments.size >= 2) {
                return pathSegments[pathSegments.size - 2]
            }
        }
        return ""
    }

    /**
     * Matches by name alone, so directories with the same name under different parents share one
     * folder; the search is linear over the folders built so far.
     */
    private fun findOrCreateFolder(
        name: String,
        localFolders: MutableList<LocalFolder>
    ): LocalFolder {
        if (localFolders.size > 0) {
            for (localFolder in localFolders) {
                if (name == localFolder.name) {
                    return localFolder
                }
            }
        }
        val folder = LocalFolder(name)
        localFolders.add(folder)
        return folder
    }

    fun loadFolders(
        selectVideo: Boolean = false,
        minVideoDuration: Float = 0f
    ) = viewModelScope.launch(Dispatchers.IO) {
        val images = arrayListOf<LocalFile>()
        // Newest rows come first because of the DATE_ADDED DESC order, and items keep that order
        // inside every folder.
        val queryUri = MediaStore.Files.getContentUri("external")
        val projection = if (selectVideo) videoProjection else imageProjection
        val selection = if (selectVideo) allMediaSelection else imageSelection

        val cursor = Utils.getApp().contentResolver?.query(
            queryUri,
            projection,
            selection,
            null,
            MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
        )
        cursor?.let {
            while (it.moveToNext()) {
                val durationColumn =
                    it.getColumnIndex(MediaStore.Files.FileColumns.DURATION)

                val resolutionColumn =
                    it.getColumnIndex(MediaStore.MediaColumns.RESOLUTION) //图片不存在此字段

                val sizeColumn =
                    it.getColumnIndex(MediaStore.Files.FileColumns.SIZE) // 防止文件大小为 = 0
                // In video mode both DURATION and RESOLUTION must be in the result, otherwise SIZE
                // must be present; rows failing this are skipped.
                if (!(selectVideo && durationColumn >= 0 && resolutionColumn >= 0 || !selectVideo && sizeColumn >= 0)) {
                    continue
                }
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val dataAdded =
                    it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                val mediaType =
                    it.getInt(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
                val size = it.getLong(sizeColumn)
                // Rows with an empty path or a size of zero bytes are dropped.
                if (!TextUtils.isEmpty(path) && size >= 1) {
                    if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {

                        // Duration is read in milliseconds and cut to whole seconds by integer
                        // division, so 4500 ms becomes 4 and a 300999 ms clip still passes the 300
                        // second limit.
                        val duration = (it.getInt(durationColumn) / 1000)
                        val resolution = it.getString(resolutionColumn)

                        if (duration >= minVideoDuration && duration <= 300) {
                            val videoMimeType = LocalFile(
                                path,
                                duration,
                                resolution,
                                size,
                                dataAdded
                            )
                            val aspectRatio = videoMimeType.getAspectRatio()
                            // Videos are kept only when the ratio reported by LocalFile is above
                            // zero and at most 2.5.
                            if (aspectRatio > 0F && aspectRatio <= 2.5) {
                                images.add(videoMimeType)
                            }
                        }
                    } else {
                        val imageType =
                            LocalFile(path, size, dataAdded)
                        images.add(imageType)
                    }
                }
            }
        }
        cursor?.close()
        // postValue is used because this runs on an IO thread; observers receive the list on the
        // main thread.
        folders.postValue(buildFolders(images))
    }
}

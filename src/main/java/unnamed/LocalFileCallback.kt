/*
 * Callback that receives the picked local files, plus a second list that may be null.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.LocalFile

/** Told which local files were picked, and (cover scene) the same files before compression. */
interface LocalFileCallback {
    fun onSelect(selectedFiles: List<LocalFile>, originalFiles: List<LocalFile>?)
}

/*
 * Manages ringtone audio cached under the app's cache directory, where each song is stored as
 * "<songName>.mp3". download fetches a song and resolves to the saved file or null, and
 * isDownloaded and play rebuild the same path from the song name, so getFileName must stay the
 * same for both. Playback uses one shared looping MediaPlayer that starts itself once prepared.
 * currentSong records the song last loaded by play until pause or reset clears it. A cached file
 * can also be copied to the public music directory, or added to the media store and made the
 * default ringtone.
 */
package com.quaronia.substitute.product.qulian.freeringtone

import android.content.ContentValues
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import unnamed.Logger
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener

object QuLianRingtoneMgr {

    private const val TAG: String = "QuLianRingtoneMgr"

    /**
     * An empty string means no song is loaded, so isCurrentSong returns true only for the song
     * last passed to a successful play.
     */
    private var currentSong: String = ""

    private val cacheDir: String by lazy {
        "${Utils.getApp().cacheDir.absolutePath}/QuLianRingtone"
    }

    private val externalMusicDir: File by lazy {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
    }

    /**
     * Built on first use. The prepared listener starts playback as soon as prepare finishes, so
     * play never calls start itself, and looping keeps the song repeating until it is paused or
     * reset.
     */
    private val player: MediaPlayer by lazy {
        MediaPlayer().apply {
            isLooping = true
            setOnPreparedListener {
                start()
            }
        }
    }

    /**
     * Holds the last download job so that a new call to download can cancel it if it is still
     * active.
     */
    private var downloadScope: AndroidScope? = null

    // Cancels a running download, then fetches the song into the cache dir; resumes with null on failure
    suspend fun download(url: String, songName: String): File? = suspendCoroutine {
        downloadScope?.let { scope ->
            if (scope.isActive) {
                scope.cancel()
            }
        }
        downloadScope = AndroidScope().launch {
            // The file is saved into the cache directory under getFileName, so it ends up at
            // getFilePath(songName). For example, "rain" is saved as
            // ".../QuLianRingtone/rain.mp3", the path that isDownloaded checks.
            val file = Get<File>(url) {
                setBackground(true)
                setDownloadDir(getCacheDir())
                setDownloadFileName(getFileName(songName))
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        Logger.debug(TAG, "下载进度回调, songName = $songName, progress = ${p.progress()}")
                    }
                })
            }.await()
            Logger.debug(TAG, "下载完毕, songName = $songName")
            it.resume(file)
        }.catch { ex ->
            Logger.error(TAG, "下载失败, songName = $songName, songUrl = $url, e = ${ex.message}")
            // Any error in the launched block resumes the caller with null instead of throwing.
            it.resume(null)
        }
    }

    fun isDownloaded(songName: String): Boolean {
        // Creates the cache folder on demand before the existence check.
        File(getCacheDir()).also { if (!it.exists()) it.mkdir() }
        return File(getFilePath(songName)).exists()
    }

    fun play(songName: String) {
        // Does nothing when the song is not cached, and currentSong keeps its old value.
        if (isDownloaded(songName).not()) return
        // MediaPlayer accepts a new data source only after reset. prepare runs synchronously, and
        // its completion fires the listener that starts playback.
        getPlayer().reset()
        getPlayer().setDataSource(getFilePath(songName))
        getPlayer().prepare()
        // Set only after prepare returns, so if prepare throws, the previous song name stays
        // recorded.
        currentSong = songName
    }

    fun pausePlayer() {
        currentSong = ""
        getPlayer().pause()
    }

    fun resetPlayer() {
        currentSong = ""
        getPlayer().reset()
    }

    fun isCurrentSong(songName: String): Boolean {
        return currentSong == songName
    }

    // Copies the cached song into the public music directory
    suspend fun saveToExternalStorage(songName: String): Any = coroutineScope {
        File(getFilePath(songName))
        try {
            val copy = File(getExternalMusicDir(), "铃声-${songName}.mp3")
            // Any exception is swallowed, and the coroutine then returns Unit instead of the copy
            // result.
            FileUtils.copy(File(getFilePath(songName)), copy)
        } catch (e: Exception) {
            Unit
        }
    }

    fun setAsRingtone(songName: String): Boolean {
        with(Utils.getApp()) {
            // Uses the cached file directly. For "rain.mp3" the title is "rain.mp3", the display
            // name is "rain", and the MIME type is looked up from the "mp3" extension.
            val copyFile = File(getFilePath(songName))
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.TITLE, copyFile.name)
                put(MediaStore.MediaColumns.DISPLAY_NAME, copyFile.nameWithoutExtension)
                put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(copyFile.absolutePath))
                put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true)
            }
            // From Android Q on, the file content is written through the content resolver into a
            // new media entry instead of being registered by its path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Scoped storage: insert a media entry and write the file content into it
                val newUri = contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                try {
                    val outputStream = contentResolver.openOutputStream(newUri!!)
                    outputStream.use {
                        // Reads the whole file into one buffer whose size comes from the file
                        // length converted to Int.
                        val bytes = ByteArray(copyFile.length().toInt())
                        try {
                            val bis = BufferedInputStream(FileInputStream(copyFile))
                            bis.read(bytes, 0, bytes.size)
                            bis.close()
                            outputStream?.write(bytes)
                            outputStream?.close()
                            outputStream?.flush()
                        } catch (e: IOException) {
                            return false
                        }
                    }
                } catch (e: Exception) {
                    return false
                }
                // Points the system's default ringtone at the new media entry.
                RingtoneManager.setActualDefaultRingtoneUri(
                    this,
                    RingtoneManager.TYPE_RINGTONE,
                    newUri
                )
            } else {
                try {
                    values.put(MediaStore.MediaColumns.DATA, copyFile.absolutePath)
                    val uri = MediaStore.Audio.Media.getContentUriForPath(copyFile.absolutePath)
                    // Deletes any existing media row with the same file path before inserting, so
                    // the new row replaces an earlier one for this file.
                    contentResolver.delete(uri!!, "${MediaStore.MediaColumns.DATA}=?", arrayOf(copyFile.absolutePath))
                    val newUri = contentResolver.insert(uri, values)
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_RINGTONE,
                        newUri
                    )
                    contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(copyFile.absolutePath)!!, values)
                } catch (e: Exception) {
                    return false
                }
            }
            // Reached only when neither branch returned false.
            return true
        }
    }

    @JvmName("playerOf")
    private fun getPlayer(): MediaPlayer {
        return player
    }

    @JvmName("cacheDirOf")
    private fun getCacheDir(): String {
        return cacheDir
    }

    @JvmName("externalMusicDirOf")
    private fun getExternalMusicDir(): File {
        return externalMusicDir
    }

    /**
     * Must match the name download gives the file, otherwise isDownloaded and play cannot find it.
     */
    private fun getFilePath(songName: String): String {
        return "${getCacheDir()}/${getFileName(songName)}"
    }

    private fun getFileName(songName: String): String {
        return "${songName}.mp3"
    }

    private fun getMimeType(path: String): String? {
        // Returns null when the extension is not known to MimeTypeMap.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(path).extension)
    }
}

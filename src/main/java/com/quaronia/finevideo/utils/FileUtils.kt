/*
 * Resolves the app's directories from two roots: the external files directory and the external
 * cache directory, each falling back to its internal counterpart. A third location is the public
 * DCIM/FineVideo folder for saved media. Every directory getter goes through dirIn. Many functions
 * only forward to another under a second name, so each behavior lives in one place. The file
 * helpers wrap utilcode's FileUtils, FileIOUtils, ImageUtils and ConvertUtils.
 */
package com.quaronia.finevideo.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import com.blankj.utilcode.util.FileUtils as UtilFileUtils

/**
 * 应用文件目录与文件操作。
 * 私有目录都在应用的外部文件目录 / 外部缓存目录下（无外部存储时用内部目录），
 * 保存到相册的文件在 DCIM/FineVideo 下；目录取用时即创建，返回不带末尾分隔符的绝对路径。
 */
class FileUtils {

    companion object {

        private const val APP_DIR_NAME = "FineVideo"
        private const val DOWNLOAD_DIR_NAME = "download"
        private const val PLAYING_CACHE_DIR_NAME = "playingCache"
        private const val MATERIAL_DIR_NAME = "material"
        private const val UNZIP_DIR_NAME = "unzip"
        private const val WATER_MARK_DIR_NAME = "waterMark"
        private const val EXPORT_DIR_NAME = "export"
        private const val GIF_DIR_NAME = "gif"
        private const val VIDEO_DIR_NAME = "video"
        private const val TEMP_DIR_NAME = "temp"
        private const val COMPRESS_DIR_NAME = "compress"
        private const val VOICE_DIR_NAME = "voice"
        private const val CACHE_DIR_NAME = "cache"

        private fun dirIn(parent: String, name: String): String {
            // The returned path does not depend on mkdirs succeeding; ensureDir reports whether
            // the directory exists.
            val dir = File(parent + File.separator + name)
            if (!dir.isDirectory) {
                dir.mkdirs()
            }
            return dir.absolutePath
        }

        private val cacheRoot: String
            get() = (Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir).absolutePath

        // ---- 目录 ----

        fun getRootPath(): String = (Utils.getApp().getExternalFilesDir(null) ?: Utils.getApp().filesDir).absolutePath

        fun getRootDirPath(): String = getRootPath()

        fun getAppDir(): String = getRootPath()

        val dirPath: String
            get() = getRootPath()

        fun getDownloadDir(): String = dirIn(getRootPath(), DOWNLOAD_DIR_NAME)

        fun getDownloadCacheDir(): String = dirIn(cacheRoot, DOWNLOAD_DIR_NAME)

        fun getPlayCacheDir(): String = dirIn(cacheRoot, PLAYING_CACHE_DIR_NAME)

        fun getPlayingCacheDir(): String = getPlayCacheDir()

        fun getWaterMarkPath(): String = dirIn(cacheRoot, WATER_MARK_DIR_NAME)

        fun getMaterialDir(): String = dirIn(getRootPath(), MATERIAL_DIR_NAME)

        fun getUnzipDir(): String = dirIn(getRootPath(), UNZIP_DIR_NAME)

        fun getExportDir(): String = dirIn(getRootPath(), EXPORT_DIR_NAME)

        fun getGifDir(): String = dirIn(getRootPath(), GIF_DIR_NAME)

        fun getVideoDir(): String = dirIn(getRootPath(), VIDEO_DIR_NAME)

        fun getVoiceSavePath(): String = dirIn(getRootPath(), VOICE_DIR_NAME)

        fun getTempDir(): String = dirIn(cacheRoot, TEMP_DIR_NAME)

        fun tempDir(): String = getTempDir()

        fun getCompressDir(): String = dirIn(cacheRoot, COMPRESS_DIR_NAME)

        fun compressDir(): String = getCompressDir()

        fun getCacheDir(): String = dirIn(cacheRoot, CACHE_DIR_NAME)

        /** 可清理的缓存：整个外部缓存目录 */
        fun getCacheDirPath(): String = cacheRoot

        fun cacheDirPath(): String = getCacheDirPath()

        /** 保存到相册的目录 DCIM/FineVideo */
        fun getSaveDir(): String =
            dirIn(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath, APP_DIR_NAME)

        fun getSavePath(): String = getSaveDir()

        fun getAlbumDir(): String = getSaveDir()

        /** 相册目录下的新文件路径：FineVideo_<毫秒><suffix> */
        fun generatePublicPath(suffix: String): String =
            getSaveDir() + File.separator + APP_DIR_NAME + "_" + System.currentTimeMillis() + suffix

        fun getPublicFilePath(suffix: String): String = generatePublicPath(suffix)

        fun createOutputPath(suffix: String): String = generatePublicPath(suffix)

        fun getApkFilePath(versionName: String): String =
            getDownloadDir() + File.separator + APP_DIR_NAME + "_" + versionName + ".apk"

        /**
         * True when the directory already existed or was created.
         */
        fun ensureDir(path: String): Boolean = UtilFileUtils.createOrExistsDir(path)

        fun createFileDir(path: String): Boolean = ensureDir(path)

        // ---- 文件 ----

        fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

        fun fileExists(path: String?): Boolean = isFileExists(path)

        fun exists(path: String?): Boolean = isFileExists(path)

        /** 存在且非空的文件 */
        fun isFileValid(path: String?): Boolean = isFileExists(path) && File(path!!).isFile && File(path).length() > 0

        fun getFileByPath(path: String?): File? = UtilFileUtils.getFileByPath(path)

        fun getFileLength(path: String): Long = UtilFileUtils.getFileLength(path)

        fun readBytes(path: String, offset: Int, len: Int): ByteArray? =
            FileIOUtils.readFile2BytesByStream(path)?.let { if (offset < 0 || len < 0 || offset + len > it.size) null else it.copyOfRange(offset, offset + len) }

        /** 素材包（name 为不带扩展名的包名）解压后的模板目录，以分隔符结尾 */
        fun getStringFromFile(name: String?): String? =
            if (name.isNullOrEmpty()) null else getUnzipDir() + File.separator + name + File.separator

        /**
         * A null source or destination returns false without copying.
         */
        fun copyFile(src: File?, destPath: String?): Boolean = src != null && destPath != null && UtilFileUtils.copy(src, File(destPath))

        fun saveBitmap(bitmap: Bitmap, path: String): Boolean =
            ImageUtils.save(bitmap, path, if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG)

        /**
         * Only regular files are deleted; a directory returns false.
         */
        fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile && File(path).delete()

        /** 清空目录下的内容，目录本身保留 */
        fun clearDirectory(path: String?): Boolean = UtilFileUtils.deleteAllInDir(path)

        fun clearDir(path: String?): Boolean = clearDirectory(path)

        fun deleteFiles(path: String?): Boolean = clearDirectory(path)

        /** 目录内所有文件的字节数 */
        fun getDirSize(dir: File?): Long = UtilFileUtils.getLength(dir).coerceAtLeast(0)

        fun getFolderSize(dir: File?): Long = getDirSize(dir)

        /**
         * Formats with two decimals in the best-fitting unit; a negative size is shown as zero.
         */
        fun formatFileSize(size: Long): String = ConvertUtils.byte2FitMemorySize(size.coerceAtLeast(0), 2)

        fun listVideoFiles(dirPath: String): MutableList<File> =
            UtilFileUtils.listFilesInDirWithFilter(dirPath, { it.isFile && it.name.endsWith(".mp4", true) }).toMutableList()

        fun installApk(context: Context?, filePath: String?) = AppUtils.installApp(filePath)
    }
}

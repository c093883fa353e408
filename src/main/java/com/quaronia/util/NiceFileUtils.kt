/*
 * Resolves the app's storage folders and gathers small file helpers, all as members of one
 * stateless singleton that gets its context from Utils.getApp(). Every directory getter builds a
 * path under externalFilesRootDir or externalCacheRootDir, creates any missing folders on each
 * access, and returns the absolute path. The per-file path helpers call those getters, so the
 * fallback logic in the two root getters decides where every derived path lands. The other helpers
 * read, write, copy and delete files, report sizes and free space, query content URIs, and turn
 * paths into URIs for sharing or for installing an APK.
 */
package com.quaronia.util

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.StrictMode
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import unnamed.AppInfo

object NiceFileUtils {

    // 一级目录
    const val APP_DIR_NAME = "FineVideo"
    /**
     * These names are joined onto externalFilesRootDir (images, imageMaterial) or
     * externalCacheRootDir (playingCache, videoClip) by the getters below; LOG_DIR_NAME is only
     * handed out by getLogDirName.
     */
    const val IMAGES_DIR_NAME = "images"
    const val IMAGE_MATERIAL_DIR_NAME = "imageMaterial"
    const val LOG_DIR_NAME = "log"
    const val PLAYING_CACHE_DIR_NAME = "playingCache"
    const val VIDEO_CLIP_DIR_NAME = "videoClip"

    // 二级目录
    const val DOWNLOAD_DIR_NAME = "download"
    /**
     * Download, music, font, output, template and icon are joined onto externalFilesRootDir below;
     * face, convertOutput and popup are only exposed through their get...DirName functions in this
     * object.
     */
    const val FACE_DIR_NAME = "face"
    const val MUSIC_DIR_NAME = "music"
    const val FONT_DIR_NAME = "font"
    const val OUTPUT_DIR_NAME = "output"
    const val CONVERT_OUTPUT_DIR_NAME = "convertOutput"
    const val TEMPLATE_DIR_NAME = "template"
    const val ICON_DIR_NAME = "icon"
    const val POPUP_DIR_NAME = "popup"

    // 单个文件
    const val LAUNCH_IMAGE_NAME = "FV_ADIMG_LAUNCH"

    /**
     * Result of createDirectoryWithStatus: EXITS when anything already exists at the path, SUCCESS
     * when mkdir created it, and ERROR otherwise.
     */
    enum class PathStatus {
        SUCCESS, EXITS, ERROR
    }

    /**
     * Shared external storage root; unlike the getters below, nothing is created here.
     */
    val externalStorageRootPath: String
        get() = Environment.getExternalStorageDirectory().absolutePath

    /**
     * Prefers the app-specific external files dir and falls back to an APP_DIR_NAME folder at the
     * external storage root, returning an absolute path without a trailing separator.
     */
    val externalFilesRootDir: String
        get() {
            var externalDir = Utils.getApp().getExternalFilesDir(null)
            // A missing path is never a directory, so this test reduces to "not a directory"; if a
            // plain file sits at that path, mkdirs does nothing and the next check decides.
            if (externalDir != null && (!externalDir.isDirectory || !externalDir.exists())) {
                externalDir.mkdirs()
            }
            // The second exists() check also routes to the fallback when getExternalFilesDir
            // returned null or when mkdirs failed to create the folder.
            if (externalDir == null || !externalDir.exists()) {
                externalDir = File(Environment.getExternalStorageDirectory(), APP_DIR_NAME)
                if (!externalDir.isDirectory || !externalDir.exists()) {
                    externalDir.mkdirs()
                }
            }
            return externalDir.absolutePath
        }

    /**
     * Same steps as externalFilesRootDir but starting from the external cache dir; both fall back
     * to the same APP_DIR_NAME folder, so when both fall back, files and cache share one folder.
     */
    val externalCacheRootDir: String
        get() {
            var externalCacheDir = Utils.getApp().externalCacheDir
            if (externalCacheDir != null && (!externalCacheDir.isDirectory || !externalCacheDir.exists())) {
                externalCacheDir.mkdirs()
            }
            if (externalCacheDir == null || !externalCacheDir.exists()) {
                externalCacheDir = File(Environment.getExternalStorageDirectory(), APP_DIR_NAME)
                if (!externalCacheDir.isDirectory || !externalCacheDir.exists()) {
                    externalCacheDir.mkdirs()
                }
            }
            return externalCacheDir.absolutePath
        }

    /**
     * Reads externalFilesRootDir on each access, so the root checks run again before download is
     * created; the result is "<root>/download" with no trailing separator.
     */
    val downloadDir: String
        get() {
            val downloadDir = File(externalFilesRootDir + File.separator +
                DOWNLOAD_DIR_NAME)
            if (!downloadDir.isDirectory || !downloadDir.exists()) {
                downloadDir.mkdirs()
            }
            return downloadDir.absolutePath
        }

    val imagesDir: String
        get() {
            val imagesDir = File(externalFilesRootDir + File.separator + IMAGES_DIR_NAME)
            if (!imagesDir.isDirectory || !imagesDir.exists()) {
                imagesDir.mkdirs()
            }
            return imagesDir.absolutePath
        }

    val iconDir: String
        get() {
            val iconDir = File(externalFilesRootDir + File.separator + ICON_DIR_NAME)
            if (!iconDir.isDirectory || !iconDir.exists()) {
                iconDir.mkdirs()
            }
            return iconDir.absolutePath
        }

    val outputDir: String
        get() {
            val outputDir = File(externalFilesRootDir + File.separator +
                OUTPUT_DIR_NAME)
            if (!outputDir.isDirectory || !outputDir.exists()) {
                outputDir.mkdirs()
            }
            return outputDir.absolutePath
        }

    /**
     * Uses the public DCIM folder rather than app-specific storage; getDcimAppDirPath builds the
     * same location as a string ending in a separator but does not create it.
     */
    val publicDcimAppDir: String
        get() {
            val publicDcimAppDir = File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DCIM).absolutePath + File.separator + APP_DIR_NAME)
            if (!publicDcimAppDir.isDirectory || !publicDcimAppDir.exists()) {
                publicDcimAppDir.mkdirs()
            }
            return publicDcimAppDir.absolutePath
        }

    /**
     * Lives under the cache root, like playingCacheDir below, so it follows externalCacheRootDir's
     * fallback.
     */
    val videoClipDir: String
        get() {
            val videoClipDir = File(externalCacheRootDir + File.separator +
                VIDEO_CLIP_DIR_NAME)
            if (!videoClipDir.isDirectory || !videoClipDir.exists()) {
                videoClipDir.mkdirs()
            }
            return videoClipDir.absolutePath
        }

    val playingCacheDir: String
        get() {
            val playingCacheDir = File(externalCacheRootDir + File.separator +
                PLAYING_CACHE_DIR_NAME)
            if (!playingCacheDir.isDirectory || !playingCacheDir.exists()) {
                playingCacheDir.mkdirs()
            }
            return playingCacheDir.absolutePath
        }

    val imageMaterialDir: String
        get() {
            val imageMaterialDir = File(externalFilesRootDir + File.separator +
                IMAGE_MATERIAL_DIR_NAME)
            if (!imageMaterialDir.isDirectory || !imageMaterialDir.exists()) {
                imageMaterialDir.mkdirs()
            }
            return imageMaterialDir.absolutePath
        }

    /**
     * Yields the same path as imagesDir and creates it the same way.
     */
    fun getImagesDirPath(): String {
        val imagesApp = File(externalFilesRootDir + File.separator +
            IMAGES_DIR_NAME)
        if (!imagesApp.isDirectory || !imagesApp.exists()) {
            imagesApp.mkdirs()
        }
        return imagesApp.absolutePath
    }

    fun getTemplateDir(): String {
        val templateDir = File(externalFilesRootDir + File.separator + TEMPLATE_DIR_NAME)
        if (!templateDir.isDirectory || !templateDir.exists()) {
            templateDir.mkdirs()
        }
        return templateDir.absolutePath
    }

    /**
     * Only builds "<root>/DCIM/Camera/" as text, without creating it; the trailing separator lets
     * callers such as getDisplayNameFromUri append a bare file name.
     */
    fun getCameraDirPath(): String {
        val externalPath = Environment.getExternalStorageDirectory().toString()
        return externalPath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
    }

    /**
     * Uses the internal app cache dir, not external storage, and keeps a trailing separator: dir
     * "thumbs" gives "<cacheDir>/thumbs/".
     */
    fun getCacheSubDir(dir: String): String {
        // 内部缓存目录
        val path = Utils.getApp().cacheDir.absolutePath + File.separator + dir + File.separator
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return path
    }

    fun isPathExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * The name is appended to the root with no separator, so callers pass a leading "/": "/Movies"
     * checks "<root>/Movies". An empty name returns false without touching the disk.
     */
    fun isExternalPathExists(name: String): Boolean {
        var state = false
        if (name != "") {
            val file = Environment.getExternalStorageDirectory()
            val newPath = file.toString() + name
            state = File(newPath).exists()
        }
        return state
    }

    fun getTemplateDirName(): String {
        return TEMPLATE_DIR_NAME
    }

    fun getMusicDirName(): String {
        return MUSIC_DIR_NAME
    }

    fun getPopupDirName(): String {
        return POPUP_DIR_NAME
    }

    fun getIconDirName(): String {
        return ICON_DIR_NAME
    }

    /**
     * 将一个Intent uri路径转换成绝对路径。
     */
    fun getRealPathFromUri(contentUri: Uri): String {
        var cursor: Cursor? = null
        try {
            // Asks only for the legacy "_data" column: getColumnIndexOrThrow throws when the
            // provider lacks it, !! throws on a null cursor, and an empty cursor makes getString
            // throw; finally closes the cursor in every case.
            val _DATA = "_data"
            val projection = arrayOf(_DATA)
            cursor = Utils.getApp().contentResolver.query(contentUri, projection, null, null, null)
            val columnIndex = cursor!!.getColumnIndexOrThrow(_DATA)
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } finally {
            cursor?.close()
        }
    }

    /**
     * 根据uri的显示名称
     * 返回相机目录中照片的路径
     */
    fun getDisplayNameFromUri(contentUri: Uri): String {
        // A null projection returns all columns. The display name is appended to the Camera
        // folder: "IMG_1.jpg" becomes "<root>/DCIM/Camera/IMG_1.jpg", and an empty or null name
        // gives "". The file is not checked to exist there.
        val projection = null
        val cursor = Utils.getApp().contentResolver.query(contentUri, projection, null,
            null, null)
        val columnIndex = cursor!!.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val path = cursor.getString(columnIndex)
        cursor.close()
        return if (!TextUtils.isEmpty(path)) getCameraDirPath() + path else ""
    }

    /**
     * 安装新版本应用
     */
    fun installApk(context: Context?, filePath: String?) {
        // Returns silently on a null context, an empty path, or a path that is not a regular file,
        // so callers get no signal that nothing was launched.
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(filePath)) {
            return
        }

        val apkFile = File(filePath!!)
        if (!apkFile.isFile || !apkFile.exists()) {
            return;
        }

        val intent = Intent(Intent.ACTION_VIEW)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is applicationId plus ".fileprovider"; FileProvider.getUriForFile
            // throws IllegalArgumentException when no provider with that authority covers the
            // file.
            val apkUri = FileProvider.getUriForFile(context.applicationContext, AppInfo.getApplicationId() +
                ".fileprovider", apkFile)
            // Assigning flags replaces all earlier flags, so NEW_TASK is set first and the read
            // grant is added after; swapping the two lines would drop the grant. NEW_TASK allows a
            // non-Activity context to start the installer.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)// 临时赋予权限
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")

        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)

    }

    fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 获取图片文件所在的目录。
     */
    fun getDcimAppDirPath(): String {
        // Text only, no folder creation, and ends with a separator so a file name can be appended
        // directly.
        return Environment.getExternalStorageDirectory().absolutePath + File.separator +
            Environment.DIRECTORY_DCIM + File.separator + APP_DIR_NAME + File.separator
    }

    fun generateVideoFilePath(fileSuffix: String): String {
        // The suffix must include its dot: ".mp4" at time 12345 gives
        // "<root>/DCIM/FineVideo/FineVideo_12345.mp4". The folder is not created here, and two
        // calls in the same millisecond return the same path.
        return getDcimAppDirPath() + APP_DIR_NAME + "_" + System.currentTimeMillis() + fileSuffix
    }

    /**
     * 创建目录
     */
    fun createDirectory(path: String) {
        // mkdir creates only the last path segment, so a missing parent makes it return false,
        // which is ignored; thrown exceptions are printed, not rethrown.
        try {
            val file = File(path)
            if (file.exists()) {
                return
            }
            file.mkdir()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将字符串写入私有的文件目录
     */
    fun saveTextToPrivateFile(fileName: String, text: String?) {
        // 空字符串也应该写入
        var text = text
        // Null becomes "" so the file is still created and emptied; MODE_PRIVATE truncates any
        // previous content in the app's internal files dir.
        if (text == null) {
            text = ""
        }

        // 在应用内部私有目录下生成名字为fileName的文件。
        try {
            // openFileOutput takes a bare name; a name containing a path separator throws, and
            // that exception is caught and printed below.
            val fout = Utils.getApp().openFileOutput(fileName, Context.MODE_PRIVATE)
            fout.write(text.toByteArray(Charsets.UTF_8))
            fout.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 从应用私有目录下读取文件并转换成字符串。
     */
    fun readPrivateFileAsString(fileName: String): String? {
        // Stays "" when the file is missing or cannot be opened, and becomes null only when
        // readStreamAsString hits an IOException, so callers cannot tell a missing file from an
        // empty one.
        var result: String? = ""
        // 只从应用内部私有目录读取文件，其他app无法访问该文件
        try {
            result = readStreamAsString(Utils.getApp().openFileInput(fileName))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 将输入流中的数据读取出来，并转换成String。
     */
    fun readStreamAsString(`in`: InputStream): String? {
        try {
            val baos = ByteArrayOutputStream()
            // use closes the caller's stream, so the stream is consumed and closed by this call;
            // closing the ByteArrayOutputStream has no effect, so baos can still be read after the
            // block.
            `in`.use { fin ->
                baos.use { bout ->
                    val buffer = ByteArray(512)
                    do {
                        val size = fin.read(buffer)
                        if (size == -1) {
                            break
                        }
                        bout.write(buffer, 0, size)
                    } while (true)
                }
            }
            // Decodes with the platform default charset, which on Android is UTF-8, matching what
            // saveTextToPrivateFile writes.
            return baos.toString()
        } catch (e: IOException) {
            return null
        }

    }

    /**
     * 将输入流中的数据读取出来，并转换成byte[]。
     */
    @Throws(IOException::class)
    fun readStreamAsBytes(`in`: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        // Reads one byte per read() call until -1, closes the input stream, and lets IOException
        // propagate to the caller.
        `in`.use { fin ->
            out.use { bout ->
                do {
                    val b = fin.read()
                    if (b == -1) {
                        break
                    }
                    bout.write(b)
                } while (true)
            }
        }
        return out.toByteArray()
    }

    /**
     * 保存Bitmap为png文件。
     */
    @Throws(IOException::class)
    fun saveBitmapAsPng(bitmap: Bitmap, path: String) {
        val file = File(path)
        // createNewFile throws IOException when the parent folder is missing; an existing file is
        // kept here and then truncated by FileOutputStream.
        file.createNewFile()
        var out: FileOutputStream?
        try {
            out = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            out = null
            e.printStackTrace()
        }

        // PNG is lossless, so the quality value has no effect; if the stream failed to open, out
        // is null and !! throws NullPointerException.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out!!)
        try {
            out.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 删除文件夹下的所有文件，不包含当前文件夹。
     */
    fun deleteDirectoryRecursively(filePath: String) {
        // Removes files at every depth but only empties subdirectories without deleting them, so
        // the folder tree, including filePath itself, remains; a path that is not a readable
        // directory returns at once.
        val files = File(filePath).listFiles() ?: return
        if (files.isEmpty()) {
            return
        }
        for (f in files) {
            if (f.isDirectory) {
                deleteDirectoryRecursively(f.absolutePath)
            } else {
                f.delete()
            }
        }
    }

    /**
     * 列出指定目录下的的所有文件（不包括目录）
     */
    fun listFilesInDir(root: String): List<File> {
        // The returned list holds only regular files directly inside root; an unreadable or
        // missing root gives an empty list.
        val files = ArrayList<File>()
        val sm = SecurityManager()
        val dir = File(root)
        sm.checkRead(root)
        val children = dir.listFiles() ?: return files
        for (f in children) {
            if (f.isFile) {
                files.add(f)
            } else {
                val path = f.absolutePath
                listSubDirectories(path)
            }
        }
        return files
    }

    /**
     * 列出指定路径下的所有目录（不包括隐藏目录）。
     */
    fun listSubDirectories(root: String): List<String> {
        // Not recursive: returns absolute paths of direct child folders whose names do not start
        // with ".", or an empty list when root is not a directory.
        val dirs = ArrayList<String>()
        val sm = SecurityManager()
        val dir = File(root)
        sm.checkRead(root)
        if (dir.isDirectory) {
            val files = dir.listFiles()
            for (f in files) {
                if (f.isDirectory) {
                    val name = f.name
                    if (!name.startsWith(".")) {
                        dirs.add(f.absolutePath)
                    }
                }
            }
        }
        return dirs
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     */
    fun getDirectorySize(dir: File?): Long {
        // Null or non-directory input gives 0. Each subdirectory adds its own length() plus its
        // recursive sum, so a.txt of 100 bytes and sub/b of 50 bytes total 150 plus length(sub).
        if (dir == null) {
            return 0
        }
        if (!dir.isDirectory) {
            return 0
        }
        var dirSize: Long = 0
        val files = dir.listFiles()
        for (temp in files) {
            if (temp.isFile) {
                dirSize += temp.length()
            } else if (temp.isDirectory) {
                dirSize += temp.length()
                dirSize += getDirectorySize(temp) // 递归调用继续统计
            }
        }
        return dirSize
    }

    fun getFileNameFromPath(absolutePath: String): String {
        val pos = File.separator
        // Returns the text after the last separator: "/a/b/c.mp4" gives "c.mp4", a path with no
        // separator is returned whole (lastIndexOf is -1), and a trailing separator gives "".
        return absolutePath.substring(absolutePath.lastIndexOf(pos) + 1, absolutePath.length)
    }

    /**
     * Creates template/<templateName> and returns it with a trailing separator so callers can
     * append file names.
     */
    fun getTemplateFilePath(templateName: String): String {
        val sep = File.separator
        val template = File(getTemplateDir() + sep + templateName)
        if (!template.isDirectory || !template.exists()) {
            template.mkdirs()
        }
        return template.absolutePath + sep
    }

    /**
     * Same as getTemplateFilePath, but rooted in imageMaterialDir.
     */
    fun getImageMaterialTemplateDir(templateName: String): String {
        val sep = File.separator
        val template = File(imageMaterialDir + sep + templateName)
        if (!template.isDirectory || !template.exists()) {
            template.mkdirs()
        }
        return template.absolutePath + sep
    }

    /**
     * 安全删除文件。
     */
    fun deleteFileSafely(filePath: String): Boolean {
        val sm = SecurityManager()
        val file = File(filePath)
        sm.checkDelete(filePath)
        // Returns true whenever the path is a regular file, whatever delete() returned;
        // directories and missing paths give false.
        if (file.isFile) {
            file.delete()
            return true
        }
        return false
    }

    /**
     * 安全删除文件：必须且只能删除文件
     */
    fun deleteFile(filePath: String): Boolean {
        val sm = SecurityManager()
        var bResult = false
        // An empty path gives false; true means a regular file was found and delete() ran without
        // a SecurityException, not that the file is gone.
        if (!TextUtils.isEmpty(filePath)) {
            val file = File(filePath)
            sm.checkDelete(file.toString())
            if (file.isFile) {
                try {
                    file.delete()
                    bResult = true
                } catch (se: SecurityException) {
                    se.printStackTrace()
                }

            }
        }
        return bResult
    }

    /**
     * 删除目录并返回结果码：0成功，1不可写，2目录非空，3删除失败。
     */
    fun deleteEmptyDirectory(path: String): Int {
        // Codes: missing or read-only path gives 1 (canWrite is false for missing paths), a
        // non-empty folder gives 2, otherwise delete() decides 0 or 3. list() is null for a plain
        // file, so a writable file skips check 2 and is deleted.
        val file = File(path)
        if (!file.canWrite()) {
            return 1
        }
        if (file.list() != null && file.list().size > 0) {
            return 2
        }
        return if (file.delete()) 0 else 3
    }

    fun createExternalDirectory(directoryName: String): Boolean {
        var state = false
        // Needs a leading "/" like isExternalPathExists, creates only one level, and reports true
        // for any non-empty name regardless of mkdir's result.
        if (directoryName != "") {
            val file = Environment.getExternalStorageDirectory()
            val newPath = file.toString() + directoryName
            File(newPath).mkdir()
            state = true
        }
        return state
    }

    fun deleteExternalDirectory(fileName: String): Boolean {
        val sm = SecurityManager()
        var state = false
        // Deletes only direct children, then the folder; state turns true once those deletes run,
        // independent of their results. If list() returns null, files.size throws and the catch
        // leaves state false.
        if (fileName != "") {
            val file = Environment.getExternalStorageDirectory()
            val newPath = file.toString() + fileName
            val target = File(newPath)
            sm.checkDelete(target.toString())
            // 判断是否为文件夹
            if (target.isDirectory) {
                val files = target.list()
                try {
                    val len = files.size
                    for (i in 0..len - 1) {
                        val delFile = File(target.toString() + "/" + files[i])
                        delFile.delete()
                    }
                    target.delete()
                    state = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return state
    }

    fun deleteFileIfExists(filePath: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            // File.delete also removes an empty directory, so this is not limited to files; an
            // empty path is ignored.
            file.delete()
        }
    }

    /**
     * 创建目录并返回一个结果码。
     */
    fun createDirectoryWithStatus(newPath: String): PathStatus {
        val dir = File(newPath)
        // exists() is true for files too, so a regular file at newPath yields EXITS; mkdir creates
        // one level, so a missing parent yields ERROR.
        return if (dir.exists()) {
            PathStatus.EXITS
        } else if (dir.mkdir()) {
            PathStatus.SUCCESS
        } else {
            PathStatus.ERROR
        }
    }

    /**
     * 重命名文件
     */
    fun renameFile(oldName: String, newName: String): Boolean {
        // Both arguments are full paths; renameTo reports false rather than throwing when the move
        // is refused, for example across file systems.
        return File(oldName).renameTo(File(newName))
    }

    /**
     * 使用nio的方式，复制文件。
     */
    fun copyFile(src: File?, destPath: String?): Boolean {
        var result = false
        if (src == null || destPath == null) {
            return result
        }
        val newFile = File(destPath)
        // The destination is deleted before copying, so a failed copy leaves an empty or partial
        // file in place of the old content.
        if (newFile.exists()) {
            newFile.delete()
        }
        try {
            newFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var source: FileChannel?
        var destination: FileChannel?
        try {
            source = FileInputStream(src).channel
            destination = FileOutputStream(newFile).channel
            // Returns false on open or transfer errors; result becomes true once transferTo
            // returns without an exception.
            source!!.transferTo(0, source.size(), destination)
            result = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

        try {
            source.close()
            destination!!.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * 读取文件内容，转换成一个byte[]
     * offset表示读取的起始位置。
     * len表示读取的长度，-1表示读取全部内容。
     */
    fun readFileBytes(fileName: String?, offset: Int, len: Int): ByteArray? {
        var results: ByteArray? = null
        var lengthTemp = len
        // 判空
        if (fileName == null) {
            return results
        }

        val file = File(fileName)
        if (!file.exists()) {
            return results
        }

        // 参数判断
        if (lengthTemp == -1) {
            // -1 becomes the whole file length, so it only works with offset 0: a 10-byte file
            // with offset 4 and len -1 fails 4+10>10 and returns null.
            lengthTemp = file.length().toInt()
        }
        if (offset < 0) {
            return results
        }
        if (lengthTemp <= 0) {
            return results
        }
        // Valid example: offset 2, len 5 on a 10-byte file reads bytes 2 through 6; any range past
        // the end returns null.
        if (offset + lengthTemp > file.length().toInt()) {
            return results
        }

        try {
            val randomAccessFile = RandomAccessFile(fileName, "r")
            // The array is assigned before reading, so if seek or readFully throws, this allocated
            // array is still returned.
            results = ByteArray(lengthTemp)
            randomAccessFile.seek(offset.toLong())
            randomAccessFile.readFully(results)
            randomAccessFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return results
    }

    /**
     * 返回值：表示可用内存。单位：KB
     */
    val externalAvailableSpaceKb: Long
        get() {
            var free: Long = 0
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                try {
                    val sdDir = Environment.getExternalStorageDirectory()
                    val sf = StatFs(sdDir.path)
                    val blockSize = sf.blockSize.toLong()
                    val blockCount = sf.availableBlocks.toLong()
                    free = blockSize * blockCount / 1024
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                free = -1
            }

            return free
        }

    /**
     * 获取指定目录下（含子目录）的文件数量。
     */
    fun getNestedDirCount(dir: File): Long {
        // Counts entries, replacing each subdirectory by its own count: a, b and sub/ holding c
        // and d gives 3 - 1 + 2 = 4, and an empty subdirectory adds 0. dir must be a readable
        // directory, otherwise listFiles is null and files.size throws.
        val files = dir.listFiles()
        var total: Long = files.size.toLong()
        for (f in files) {
            if (f.isDirectory) {
                total--
                total += getNestedDirCount(f).toLong()
            }
        }
        return total
    }

    /**
     * @param url 图片链接。
     * @return 返回"/"符号后面的内容。
     */
    fun getFileNameFromUrl(url: String): String? {
        // 通过 ‘/’ 判断文件名
        val index = url.lastIndexOf("/")
        // Everything after the last "/" is kept, query included: "a/b/c.png?v=1" gives
        // "c.png?v=1"; no "/" gives null and a trailing "/" gives "".
        return if (index != -1) {
            url.substring(index + 1)
        } else {
            null
        }
    }

    /**
     * 复制单个文件。
     */
    @WorkerThread @Throws(IOException::class)
    fun copyFileContent(src: File, dst: File) {
        // The input stream is opened and closed here; dst is overwritten, and the Boolean from
        // copyStreamToFile is dropped.
        FileInputStream(src).use({ `in` ->
            copyStreamToFile(`in`, dst)
        })
    }

    /**
     * 将输入流复制到指定文件。
     */
    @WorkerThread @Throws(IOException::class)
    fun copyStreamToFile(src: InputStream, dst: File): Boolean {
        // Closes only the output; src stays owned and open by the caller. IOException propagates,
        // so the method returns true whenever it returns.
        FileOutputStream(dst).use({ out ->
            val buf = ByteArray(1024) // 1KB
            var len: Int // 一次性读取文件长度
            do {
                len = src.read(buf)
                // read returns 0 only for an empty buffer, so with a 1KB buffer this stops at end
                // of stream (-1).
                if (len <= 0) {
                    break
                }
                out.write(buf, 0, len)
            } while (true)
            return true
        })
    }

    fun formatFileSize (fileS: Long): String {// 转换文件大小
        // Steps at 1024, 1024² and 1024³ with two fixed decimals: 1536 gives "1.50K", 500 gives
        // "500.00B", and zero or negative gives "0M". "#.00" drops the leading zero, so 0.5 prints
        // as ".50".
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        if (fileS <= 0) {
            fileSizeString = "0M"
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024) + "K"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576) + "M"
        } else {
            fileSizeString = df.format(fileS.toDouble() / 1073741824) + "G"
        }
        return fileSizeString
    }

    fun getPlayingCacheDirName(): String {
        return PLAYING_CACHE_DIR_NAME
    }

    fun getVideoClipDirName(): String {
        return VIDEO_CLIP_DIR_NAME
    }

    fun getImagesDirName(): String {
        return IMAGES_DIR_NAME
    }

    fun getAppDirName(): String {
        return APP_DIR_NAME
    }

    fun getOutputDirName(): String {
        return OUTPUT_DIR_NAME
    }

    fun getFontDirName(): String {
        return FONT_DIR_NAME
    }

    fun getDownloadDirName(): String {
        return DOWNLOAD_DIR_NAME
    }

    fun getDownloadFileFor(fileName: String): String {
        // Same path as getDownloadFilePath; the folder is created via downloadDir, the file is
        // not.
        return downloadDir + File.separator + fileName
    }

    fun getApkFilePath(versionName: String): String {
        // versionName is inserted as given: "<download>/FineVideo_<versionName>.apk", a path
        // installApk can take once the file exists.
        return downloadDir + File.separator + APP_DIR_NAME + "_" + versionName + ".apk"
    }

    fun getDownloadFilePath(fileName: String): String {
        val downloadDir = File(externalFilesRootDir + File.separator +
            DOWNLOAD_DIR_NAME)
        if (!downloadDir.isDirectory || !downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        return downloadDir.absolutePath + File.separator + fileName
    }

    fun getAudioFilePath(audioFileName: String): String {
        // Creates the music folder if missing, but not the file itself; getFontFilePath below
        // follows the same steps for fonts.
        val musicDir = File(externalFilesRootDir + File.separator +
            MUSIC_DIR_NAME)
        if (!musicDir.isDirectory || !musicDir.exists()) {
            musicDir.mkdirs()
        }
        return musicDir.absolutePath + File.separator + audioFileName
    }

    fun getFontFilePath(fontFileName: String): String {
        val fontDir = File(externalFilesRootDir + File.separator +
            FONT_DIR_NAME)
        if (!fontDir.isDirectory || !fontDir.exists()) {
            fontDir.mkdirs()
        }
        return fontDir.absolutePath + File.separator + fontFileName
    }

    fun getLogDirName(): String {
        return LOG_DIR_NAME
    }

    fun getLaunchImageName(): String {
        return LAUNCH_IMAGE_NAME
    }

    fun getFaceDirName(): String {
        return FACE_DIR_NAME
    }

    fun getConvertOutputDirName(): String {
        return CONVERT_OUTPUT_DIR_NAME
    }

    fun hasSecondaryStorage(): Boolean {
        // Reads the process environment, not the storage APIs; getSecondaryStoragePath reads the
        // same variable.
        val env = System.getenv()
        return env.containsKey("SECONDARY_STORAGE")
    }

    fun getSecondaryStoragePath(): String {
        val env = System.getenv()
        return env.get("SECONDARY_STORAGE").toString()
    }

    fun getLaunchImagePath(): String {
        // No file extension is appended; the name is used as is under imagesDir.
        return imagesDir + File.separator + LAUNCH_IMAGE_NAME
    }

    fun getImageMaterialDirName(): String {
        return IMAGE_MATERIAL_DIR_NAME
    }

    fun getFileLength(filePath :String): Long {
        val file = File(filePath)
        // A missing path gives 0, the same as an existing empty file.
        if (!file.exists()) {
            return 0;
        }
        return file.length()
    }

    fun getFileUri(shareFile : File) : Uri {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode::class.java.getDeclaredMethod("disableDeathOnFileUriExposure").invoke(null)
            } catch (e :Exception) {
                Log.e("TAG", Log.getStackTraceString(e))
            }

        }
        return Uri.parse("file://" + shareFile.absolutePath);
    }

    fun getUriFromPath(filePath : String?) : Uri? {

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        var uri :Uri? = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            uri = Uri.parse("file://$filePath");
        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri =  Uri.fromFile(File(filePath));
            } else {
                uri = getFileUri(File(filePath));
            }
        } else {

        }

        return uri;
    }
}

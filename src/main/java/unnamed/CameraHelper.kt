/*
 * Creates a JPEG file named by the current time, then starts the camera app from an Activity or
 * Fragment with that file as the output. The photo is written there, and the result comes back
 * through onActivityResult under the given request code. Nothing is launched when no app can
 * handle the intent.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Opens the system camera to take a photo into a file of the app's pictures folder.
 */
object CameraHelper {

    // 拍照输出文件，目录不可用时返回 null
    fun createImageFile(): File? {
        val app = Utils.getApp()
        // When external storage isn't available, the pictures go to internal storage instead.
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir
        if (!dir.exists() && !dir.mkdirs()) return null
        // Two calls in the same millisecond produce the same name.
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    /**
     * Each call makes a new file name, exactly as createImageFile does.
     */
    fun createOutputFile(): File? = createImageFile()

    fun getPhotoFile(): File? = createImageFile()

    fun launchCamera(activity: Activity, file: File, requestCode: Int) {
        val intent = captureIntent(activity, file)
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivityForResult(intent, requestCode)
    }

    fun capture(activity: Activity, file: File, requestCode: Int) = launchCamera(activity, file, requestCode)

    fun startCamera(fragment: Fragment, file: File, requestCode: Int) {
        val intent = captureIntent(fragment.requireContext(), file)
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) fragment.startActivityForResult(intent, requestCode)
    }

    private fun captureIntent(context: Context, file: File): Intent {
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        // The grant flags let the camera app write to the URI, which it otherwise could not open.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}

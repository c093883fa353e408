/*
 * Camera, album and crop requests share one headless ResultFragment. startCamera and pickFromAlbum
 * start their screens through it. onResult turns each answer into a file and passes it to
 * cropOrDeliver, and a crop answer goes straight to the callback. The fragment keeps only the
 * latest EasyPhoto and file, so each activity runs one flow at a time. Files go under the app's
 * external pictures directory, or under its cache directory when that is missing, and other apps
 * reach them through uriOf.
 */
package com.quaronia.finevideo.utils

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * Takes a photo with the camera or picks one from the album, crops it square when cropping is on
 * (and the system has a crop screen), and hands the file to the callback. The results come back to
 * a fragment without a view that is added to the calling activity.
 */
class EasyPhoto {
    /**
     * Receives the final file; with no callback set, results are dropped without notice.
     */
    private var callback: ((File) -> Unit)? = null
    /**
     * True by default. Even when true, cropping is skipped if no activity handles the crop intent.
     */
    private var cropEnabled = true

    fun setCallback(callback: (File) -> Unit): EasyPhoto = apply { this.callback = callback }

    /** The callers' other names for [setCallback]. */
    fun setOnPhotoResult(callback: (File) -> Unit) = setCallback(callback)
    fun setOnPhotoSelected(callback: (File) -> Unit) = setCallback(callback)

    fun setCropEnabled(enabled: Boolean): EasyPhoto = apply { cropEnabled = enabled }

    fun pickFromAlbum(activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        resultFragment(activity).start(this, intent, REQUEST_ALBUM, null)
    }

    fun startPick(activity: FragmentActivity) = pickFromAlbum(activity)

    fun startCamera(activity: FragmentActivity) {
        val file = newPhotoFile(activity)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes straight into this file, which is why the same file is kept for the
        // answer instead of being read from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, file))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        resultFragment(activity).start(this, intent, REQUEST_CAMERA, file)
    }

    private fun onResult(fragment: ResultFragment, requestCode: Int, resultCode: Int, data: Intent?, file: File?) {
        // A cancelled or failed screen produces no callback at all.
        if (resultCode != Activity.RESULT_OK) return
        val context = fragment.context ?: return
        when (requestCode) {
            REQUEST_ALBUM -> {
                val uri = data?.data ?: return
                // The album hands back a content uri; a copy gives the callback a plain file.
                val copy = newPhotoFile(context)
                // copied is null only when the resolver returns no stream, and then nothing is
                // delivered.
                val copied = context.contentResolver.openInputStream(uri)?.use { input ->
                    copy.outputStream().use { input.copyTo(it) }
                }
                if (copied != null) cropOrDeliver(fragment, copy)
            }
            // file is the one created in startCamera and kept by ResultFragment until the answer
            // arrives.
            REQUEST_CAMERA -> if (file != null && file.exists()) cropOrDeliver(fragment, file)
            // For a crop, file is the output created in cropOrDeliver, so the callback gets the
            // cropped image and not the source.
            REQUEST_CROP -> if (file != null && file.exists()) callback?.invoke(file)
        }
    }

    private fun cropOrDeliver(fragment: ResultFragment, source: File) {
        val context = fragment.context ?: return
        val output = newPhotoFile(context)
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uriOf(context, source), "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra("crop", "true")
        // An aspect of 1 by 1 asks the crop screen for a square.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("return-data", false)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        val outputUri = uriOf(context, output)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // Grant flags also cover the URIs in clipData. This extends the write grant to the output
        // URI, which is only an extra and not the intent's data.
        intent.clipData = ClipData.newRawUri(null, outputUri)
        // With cropping off, or with no crop screen, the uncropped source is delivered and the
        // output file prepared above is never written.
        if (cropEnabled && intent.resolveActivity(context.packageManager) != null) {
            fragment.start(this, intent, REQUEST_CROP, output)
        } else {
            callback?.invoke(source)
        }
    }

    private fun newPhotoFile(context: Context): File {
        // Falls back to the internal cache when external storage is unavailable. The name carries
        // the current millisecond time.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        dir.mkdirs()
        return File(dir, "photo_${System.currentTimeMillis()}.jpg")
    }

    private fun uriOf(context: Context, file: File): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when no provider with this authority
            // covers the file's directory. Below Android N a plain file URI is used instead.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }

    private fun resultFragment(activity: FragmentActivity): ResultFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(FRAGMENT_TAG) as? ResultFragment)?.let { return it }
        // commitNow attaches the fragment at once, because startActivityForResult on a fragment
        // that is not attached throws.
        return ResultFragment().also { manager.beginTransaction().add(it, FRAGMENT_TAG).commitNow() }
    }

    /** Starts the camera, album or crop screen and passes its answer back to the [EasyPhoto] that asked. */
    class ResultFragment : Fragment() {
        private var photo: EasyPhoto? = null
        private var file: File? = null

        /**
         * Overwrites the previous EasyPhoto and file, so only the latest request's state receives
         * the result.
         */
        fun start(photo: EasyPhoto, intent: Intent, requestCode: Int, file: File?) {
            this.photo = photo
            this.file = file
            startActivityForResult(intent, requestCode)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Passes the stored file back. For album results it is null, and the photo comes from
            // data instead.
            photo?.onResult(this, requestCode, resultCode, data, file)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "EasyPhoto"
        private const val REQUEST_ALBUM = 2001
        private const val REQUEST_CAMERA = 2002
        private const val REQUEST_CROP = 2003
    }
}

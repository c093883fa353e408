/*
 * Shows the image named by the launch URL over a canvas view and lets the user add one photo on
 * top of it, either taken with the camera or picked from the material picker, then saves a
 * screenshot of the frame. On the camera path, onTakePicture remembers the target file in
 * currImgFile, and onActivityResult compresses that file with Luban, whose listener hands the
 * result to postImageLoad. On the picker path, the path comes from a serialized LocalFile and goes
 * straight to postImageLoad. Either way, Glide decodes the file and replaces every canvas element
 * with the new bitmap.
 */
package com.quaronia.substitute.product.show.page

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteActivity
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.common.SubstituteSelectMaterialActivity
import com.quaronia.substitute.databinding.ShowActivityImageMattingDetailBinding
import com.quaronia.substitute.product.high.DataParseModel
import com.quaronia.substitute.product.show.dialog.ShowImageMattingAddImageDialog
import com.quaronia.substitute.view.CenterToast
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import unnamed.BitmapElement
import unnamed.BitmapTarget
import unnamed.CameraHelper
import unnamed.DecorationInitializer
import unnamed.ImageLoader
import unnamed.PermissionHelper
import com.bumptech.glide.request.transition.Transition as Transition

class ShowImageMattingDetailActivity : BaseSubstituteActivity<ShowActivityImageMattingDetailBinding>(),
    ShowImageMattingAddImageDialog.DialogActionListener {
    companion object {
        const val EXTRA_URL = "url"

        const val REQUEST_CODE_CAMERA = 1001

        /**
         * Returns the companion object itself.
         */
        val LAUNCHER get() = this

        /**
         * Puts the URL under EXTRA_URL, which setupViews reads back to load the background image.
         */
        fun launch(activity: Activity, url: String) {
            val intent = Intent()
            intent.putExtra(EXTRA_URL, url)
            intent.setClass(activity, ShowImageMattingDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * The activity is passed as both context and listener, so the dialog's choices come back
     * through onTakePicture and onChoosePhoto.
     */
    private val addImageDialog by lazy {
        ShowImageMattingAddImageDialog(this, this)
    }

    /**
     * Set only after createImageFile returns a file and before the camera starts; onActivityResult
     * reads it. If it stays null, a camera result is ignored.
     */
    private var currImgFile: File? = null

    /**
     * Only onSuccess acts, so a failed compression leaves the canvas unchanged with no message to
     * the user.
     */
    private val compressListener = object : OnCompressListener {
        override fun onStart() {
        }

        override fun onSuccess(index: Int, file: File) {
            if (file.exists() && file.isFile) {
                postImageLoad(file.absolutePath)
            }
        }

        override fun onError(index: Int, e: Throwable) {
        }
    }

    /**
     * Opens the add-image dialog right away, after the bar, background image, click handlers and
     * canvas are set up.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f)
            .transparentStatusBar().keyboardEnable(true).init()
        val url = intent.getStringExtra(EXTRA_URL)
        ImageLoader.loadImage(this, url, binding.ivImage)
        binding.ivDetailBack.setOnClickListener {
            onBackClick(it)
        }
        binding.ivSave.setOnClickListener {
            onSaveClick(it)
        }
        binding.tvAddImage.setOnClickListener {
            onAddImageClick(it)
        }
        DecorationInitializer.initialize(this)
        binding.cvImage.needAutoUnSelect = false
        addImageDialog.show()
    }

    /**
     * A null or empty path, or a missing file, returns without calling the listener, so nothing is
     * loaded.
     */
    fun compressImage(
        context: Context?, path: String?, listener: OnCompressListener?
    ) {
        if (TextUtils.isEmpty(path)) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }
        // ignoreBy：大于100kb才压缩，设置focusAlpha：根据原图透明度压缩
        Luban.with(context).load(file).ignoreBy(100).setFocusAlpha(true)
            .setCompressListener(listener).launch()
    }

    /**
     * Clears the canvas selection and hides the back and save buttons before capturing flImage, so
     * they stay out of the saved picture. The name is the current time in milliseconds as a
     * string. Both callbacks show the buttons again; the second shows a storage permission toast
     * instead of the success toast.
     */
    private fun saveImage() {
        binding.cvImage.clearSelectElement()
        binding.ivDetailBack.visibility = View.GONE
        binding.ivSave.visibility = View.GONE
        val model = DataParseModel
        model.requestSaveImage(
            this,
            model.captureView(this, binding.flImage),
            "" + System.currentTimeMillis(),
            {
                CenterToast(this).showToast("保存成功")
                binding.ivDetailBack.visibility = View.VISIBLE
                binding.ivSave.visibility = View.VISIBLE
            },
            {
                Toast.makeText(this, "请授予存储权限", Toast.LENGTH_SHORT).show()
                binding.ivDetailBack.visibility = View.VISIBLE
                binding.ivSave.visibility = View.VISIBLE
            })
    }

    @SensorsDataInstrumented
    private fun onSaveClick(view: View) {
        // Click tracking is reported after the action has run.
        saveImage()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAddImageClick(view: View) {
        addImageDialog.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Posting to cvImage defers the load until the view has handled its pending messages. Both the
     * compression and picker paths enter here.
     */
    private fun postImageLoad(filePath: String) {
        binding.cvImage.post {
            loadBitmapIntoView(this, filePath)
        }
    }

    /**
     * The element gets the bitmap's own pixel size, e.g. a 1080×1440 decode gives a 1080×1440
     * element. clearAll runs first, so at most one added image is on the canvas at a time.
     */
    private fun loadBitmapIntoView(activity: ShowImageMattingDetailActivity, filePath: String) {
        Glide.with(activity).asBitmap().load(filePath)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    super.onResourceReady(resource, transition)
                    // Create a new BitmapElement with the loaded bitmap
                    val bitmapElement = BitmapElement(
                        activity, resource, resource.width, resource.height
                    )

                    // Clear existing elements and add the new one
                    activity.binding.cvImage.clearAll()
                    activity.binding.cvImage.addElement(bitmapElement)
                }
            })
    }

    override fun onTakePicture() {
        // Camera capture starts only when both camera and storage permissions are granted. A
        // denial does nothing beyond the helper's toast.
        PermissionHelper.requestPermissions(
            activity = this,
            arrayListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            usageDescription = "国家规定该权限仅用于拍摄照片，不会保留您的照片数据信息，请知悉",
            onAllGranted = {
                val imageFile = CameraHelper.createImageFile()
                if (imageFile != null) {
                    currImgFile = imageFile
                    CameraHelper.capture(this, imageFile, REQUEST_CODE_CAMERA)
                }
            },
            onGrantDenied = { },
            showDeniedToast = true
        )
    }

    override fun onChoosePhoto() {
        // The picker's answer comes back through onActivityResult under a request code other than
        // REQUEST_CODE_CAMERA.
        SubstituteSelectMaterialActivity.start(this)
    }


    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera branch goes by whether currImgFile exists, not by resultCode, and returns
        // before the picker handling below.
        if (requestCode == REQUEST_CODE_CAMERA) {
            currImgFile?.let {
                if (it.exists()) {
                    compressImage(this, it.absolutePath, compressListener)
                }
            }
            return
        }
        // Any other request code is handled as a picker result only with RESULT_OK and a
        // "localFile" extra. An empty path loads nothing.
        if (resultCode == RESULT_OK) {
            data?.let { intent ->
                if (intent.hasExtra("localFile")) {
                    val localFile = intent.getSerializableExtra("localFile") as LocalFile
                    val cImagePath = localFile.path
                    if (cImagePath.isNotEmpty()) {
                        postImageLoad(cImagePath)
                    } else {
                        return
                    }
                }
            }
        }
    }
}

/*
 * Shows an image passed in by URL, lets the user place photos on the cvImage canvas, and saves a
 * capture of the image frame. setupViews loads the image and opens the AddImageDialog right away.
 * Its two callbacks start either the camera or the material picker. onActivityResult sends a
 * camera photo through Luban compression before showImage, while a picked file goes straight to
 * showImage. showImage has Glide decode the picture and adds it to the canvas as a BitmapElement.
 * currImgFile links onTakePicture to the later camera result, so it must be set before the camera
 * launches.
 */
package com.quaronia.substitute.product.high.tab1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.base.BaseSubstituteActivity
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.common.SubstituteSelectMaterialActivity
import com.quaronia.substitute.common.permission.PermissionPreTipsDialog
import com.quaronia.substitute.databinding.HighActivityTab1DetailBinding
import com.quaronia.substitute.product.high.DataParseModel
import com.quaronia.substitute.view.CenterToast

import java.io.File

import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

import unnamed.BitmapTarget
import unnamed.CameraHelper
import unnamed.BitmapElement
import unnamed.DecorationInitializer
import unnamed.ImageLoader
import unnamed.PermissionHelper
import com.bumptech.glide.request.transition.Transition as Transition

class HighTab1DetailActivity : BaseSubstituteActivity<HighActivityTab1DetailBinding>(),
    AddImageDialog.OnImageSourceListener {

    /**
     * Set just before the camera launches and read back when REQUEST_CODE_IMAGE returns; it stays
     * null if createImageFile gave null.
     */
    private var currImgFile: File? = null
    /**
     * A plain field, so it resets to false for each new activity instance; while false, the next
     * camera request shows the pre-tips dialog first.
     */
    private var cameraPermissionRequested = false

    /**
     * Lazy, so the flAddImage button and the automatic show at the end of setupViews share one
     * dialog instance.
     */
    private val mAddImageDialog: AddImageDialog by lazy {
        AddImageDialog(this, this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(com.quaronia.substitute.R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init();
        val url = intent.getStringExtra(URL_KEY)
        ImageLoader.loadImage(this, url, binding.ivImage)
        binding.ivDetailBack.setOnClickListener {
            finish()
        }
        binding.ivSave.setOnClickListener {
            saveImage()
        }
        binding.flAddImage.setOnClickListener {
            mAddImageDialog.showPopupWindow()
        }

        DecorationInitializer.initialize(this)
        binding.cvImage.needAutoUnSelect = false

        // Opens the dialog on entry so the user is asked for a picture at once.
        mAddImageDialog.showPopupWindow()
    }

    /**
     * An empty path or a missing file returns without calling the listener, so nothing is shown.
     * Luban passes files of 100 KB or less through uncompressed and reports the result to the
     * listener.
     */
    private fun compressImage(context: Context, imagePath: String, listener: OnCompressListener) {
        if (TextUtils.isEmpty(imagePath)) return
        val file = File(imagePath)
        if (file.exists()) {
            Luban.with(context).load(file).ignoreBy(100).setFocusAlpha(true)
                .setCompressListener(listener).launch()
        }
    }

    private

    val compressListener = object : OnCompressListener {

        override fun onStart() {
        }

        // Only onSuccess acts. onStart and onError are empty, so a failed compression leaves the
        // canvas as it was.
        override fun onSuccess(index: Int, file: File) {
            if (file.exists() && file.isFile) {
                showImage(file.absolutePath)
            }
        }

        override fun onError(index: Int, e: Throwable) {
        }

    }

    /**
     * The element is deselected and the back and save buttons are hidden before captureView runs.
     * Each result callback shows the buttons again, so the other outcomes of requestSaveImage
     * leave them hidden.
     */
    private fun saveImage() {
        binding.cvImage.unSelectElement()
        binding.ivDetailBack.visibility = View.GONE
        binding.ivSave.visibility = View.GONE
        DataParseModel.apply {
            requestSaveImage(
                this@HighTab1DetailActivity,
                DataParseModel.captureView(this@HighTab1DetailActivity, binding.flImage),
                (System.currentTimeMillis().toString() + ""),
                {
                    CenterToast(this@HighTab1DetailActivity).showToast("保存成功")
                    //保存成功
                    binding.ivDetailBack.visibility = View.VISIBLE
                    binding.ivSave.visibility = View.VISIBLE
                },
                {
                    // Failure callback: the toast asks for storage permission and the buttons come
                    // back as on success.
                    Toast.makeText(this@HighTab1DetailActivity, "请授予存储权限", Toast.LENGTH_SHORT)
                        .show()
                    binding.ivDetailBack.visibility = View.VISIBLE
                    binding.ivSave.visibility = View.VISIBLE

                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera branch checks only the request code and whether the file exists, not
        // resultCode. Any other request code is treated as a picker result and needs RESULT_OK
        // plus a "localFile" extra.
        if (requestCode == REQUEST_CODE_IMAGE) {
            if (currImgFile != null && currImgFile!!.exists()) {
                compressImage(this, currImgFile!!.absolutePath, compressListener)
            }
        } else {
            //素材库选图
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("localFile")) {
                val localFile =
                    data.getSerializableExtra("localFile") as LocalFile
                // An empty path stops here, so no element is added.
                if (localFile.path.isEmpty()) return
                showImage(localFile.path)
            }
        }
    }


    /**
     * Three paths. If both permissions are granted, the camera starts at once. On the first denied
     * attempt in this instance, the tips dialog runs first and then requests permission. Later
     * attempts request permission directly. The denial callbacks are empty. The flag is set right
     * after the dialog is shown, not after the user answers.
     */
    override fun onTakePicture() {
        lifecycleScope.launch {
            if (PermissionHelper.allGranted(CAMERA_PERMISSIONS)) {
                val photo = CameraHelper.createImageFile()
                if (photo != null) {
                    currImgFile = photo
                    CameraHelper.launchCamera(
                        this@HighTab1DetailActivity,
                        photo, REQUEST_CODE_IMAGE
                    )
                }
            } else if (!cameraPermissionRequested) {
                PermissionPreTipsDialog.LAUNCHER.show(
                    this@HighTab1DetailActivity,
                    "需要授予照相权限才能正常使用相机功能哦"
                ) {
                    PermissionHelper.requestPermissions(
                        this@HighTab1DetailActivity,
                        CAMERA_PERMISSIONS,
                        "国家规定该权限仅用于拍摄照片，不会保留您的人脸照片和数据信息，请知悉",
                        {
                            val photo = CameraHelper.createImageFile()
                            if (photo != null) {
                                currImgFile = photo
                                CameraHelper.launchCamera(
                                    this@HighTab1DetailActivity,
                                    photo, REQUEST_CODE_IMAGE
                                )
                            }
                        },
                        {
                        }, true
                    )
                }
                cameraPermissionRequested = true
            } else {
                PermissionHelper.requestPermissions(
                    this@HighTab1DetailActivity,
                    CAMERA_PERMISSIONS,
                    "国家规定该权限仅用于拍摄照片，不会保留您的照片数据信息，请知悉",
                    {
                        val photo = CameraHelper.createImageFile()
                        if (photo != null) {
                            currImgFile = photo
                            CameraHelper.launchCamera(
                                this@HighTab1DetailActivity,
                                photo, REQUEST_CODE_IMAGE
                            )
                        }
                    },
                    {
                    }, true
                )
            }
        }
    }

    /**
     * Each call adds one more element; earlier elements stay on the canvas. The new element keeps
     * the bitmap's own width and height, and the current selection is cleared first.
     */
    private fun loadImageIntoView(url: String) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : BitmapTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                    val templateElement =
                        BitmapElement(
                            this@HighTab1DetailActivity,
                            resource,
                            resource.width,
                            resource.height
                        )
                    binding.cvImage.unSelectElement()
                    binding.cvImage.addElement(
                        templateElement
                    )
                }


            })
    }


    /**
     * View.post queues the load on the UI thread behind the view's pending work, so Glide and
     * cvImage are touched there whichever thread calls this.
     */
    private fun showImage(imageUrl: String) {
        binding.cvImage.post { loadImageIntoView(imageUrl) }
    }

    /**
     * The picked file comes back through onActivityResult under a request code other than 1001.
     */
    override fun onChooseFromAlbum() {
        SubstituteSelectMaterialActivity.start(this)
    }

    companion object {

        private const val URL_KEY = "url"

        /**
         * This is the only shown way URL_KEY gets set; without it, setupViews passes a null url to
         * ImageLoader.
         */
        fun start(activity: Activity, url: String) {
            activity.startActivity(Intent().apply {
                putExtra(URL_KEY, url)
                setClass(activity, HighTab1DetailActivity::class.java)
            })
        }

        /**
         * This code tells a camera result apart from a picker result in onActivityResult.
         */
        private const val REQUEST_CODE_IMAGE = 1001

        /**
         * allGranted must find both entries granted; if either one is missing, a permission
         * request follows.
         */
        private val CAMERA_PERMISSIONS =
            listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}

package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.ui.widget.ClipView
import java.io.File
import com.bumptech.glide.request.transition.Transition as LoadTransition
import unnamed.Logger
import unnamed.StringCipher
import unnamed.ViewHelper
import com.bumptech.glide.request.target.CustomViewTarget as ViewResourceTarget

/**
 * 编辑换脸. 自由框选换脸图片
 */
class ChangeFaceActivity : BaseActivity(), View.OnClickListener {

    private var targetWidth = 0
    private var targetHeight = 0
    var clipView: ClipView? = null
    var picturePath: String? = null
    var cropBitmap: Bitmap? = null

    override fun getContentLayoutId() = R.layout.activity_change_face

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_change_face)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_change_face)
    }

    override fun getStatusBarColor() = R.color.textColor_f5

    override fun initData(savedInstanceState: Bundle?) {
        targetWidth = intent.getIntExtra(StringCipher.decrypt("", ""), 544)
        targetHeight = intent.getIntExtra(StringCipher.decrypt("", ""), 960)
        val filePath = intent.getStringExtra(StringCipher.decrypt("", ""))
        findViewById<Button>(R.id.btn_select_pic).setOnClickListener(this)
        setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.textColor_f5))
        val container = findViewById<FrameLayout>(R.id.fl_container)
        container.post {
            val screenHeight = container.measuredHeight
            val selectLayoutSize =
                ViewHelper.calculateFitSize(screenHeight, targetWidth, targetHeight, 24f)
            val selectLayoutWidth = selectLayoutSize[0]
            val selectLayoutHeight = selectLayoutSize[1]
            findViewById<FrameLayout>(R.id.fl_material).layoutParams.width = selectLayoutWidth
            findViewById<FrameLayout>(R.id.fl_material).layoutParams.height = selectLayoutHeight
            showClipView(filePath ?: "", selectLayoutWidth, selectLayoutHeight)
        }
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.title_change_face)
    }

    private fun showClipView(filePath: String, layoutWidth: Int, layoutHeight: Int) {
        val params = FrameLayout.LayoutParams(layoutWidth, layoutHeight)
        params.gravity = Gravity.CENTER
        clipView = ClipView(context)
        findViewById<FrameLayout>(R.id.fl_material).addView(clipView, params)
        Glide.with(this).asBitmap().load(filePath).into(object : ViewResourceTarget<ClipView, Bitmap>(clipView!!) {

            override fun onResourceReady(resource: Bitmap, transition: LoadTransition<in Bitmap>?) {
                cropBitmap = resource
                clipView?.setImageBitmap(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        deleteTempFile()
    }

    override fun onDestroy() {
        super.onDestroy()
        deleteTempFile()
    }

    private fun deleteTempFile() {
        if (picturePath != null) {
            val file = File(picturePath!!)
            if (file.exists()) {
                file.delete()
                Logger.log(StringCipher.decrypt("", ""))
                picturePath = null
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra(StringCipher.decrypt("", ""))) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.btn_select_pic -> {
                showLoading()
                cropBitmap?.also {
                    clipView?.exportClip(it, targetWidth, targetHeight) {
                        if (picturePath != null) {
                            deleteTempFile()
                        }
                        picturePath = it
                        dismissLoading()
                        val intent = Intent(this, SelectPicActivity::class.java)
                        intent.putExtra(StringCipher.decrypt("", ""), it)
                        intent.putExtra(
                            StringCipher.decrypt("", ""),
                            targetWidth
                        )
                        intent.putExtra(
                            StringCipher.decrypt("", ""),
                            targetHeight
                        )
                        startIntentForResult(intent, 1020)
                    }
                } ?: dismissLoading()
            }
        }
    }
}

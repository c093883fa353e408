/*
 * Sticker editor. A presenter loads the template detail, and this screen shows the template's
 * cover and author and takes one line of text. On make, the screen downloads the template GIF,
 * draws the text into a bitmap of the GIF's size and asks the presenter to compose the two. The
 * presenter answers through onRequestResult with a request code: TEMPLATE_DETAIL fills in the
 * detail, and COMPOSE_GIF carries the path of the new file. That path is saved as a LocalCreation
 * and opened on the completion screen. Make works only after the detail has arrived, because the
 * detail's coverUrl is the source of the GIF.
 */
package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import com.quaronia.finevideo.mvp.presenter.ImageDetailPresenter
import java.io.File
import java.util.Date
import unnamed.HttpRequestCodes
import unnamed.StringCipher

/**
 * 表情包编辑：在表情模板的GIF上加一行文字，合成新的GIF后进入完成页
 */
class EmojiEditActivity : BaseActivity(), HttpRequestCodes.View {

    /** 叠加到每一帧上的文字图，与GIF同尺寸 */
    class TextSnapshot(var bitmap: Bitmap?)

    /**
     * Created on first use. initData attaches this screen as the view before the first request is
     * sent.
     */
    private val detailPresenter: ImageDetailPresenter by lazy { ImageDetailPresenter() }
    /**
     * Null until the TEMPLATE_DETAIL answer arrives, and makeGif refuses to run before then.
     */
    private var detail: VideoDetailResponse? = null
    private lateinit var coverView: ImageView
    private lateinit var textInput: EditText

    override fun getContentLayoutId(): Int = R.layout.activity_emoji_edit

    override fun getToolbarTitle(): String? = intent.getStringExtra("videoName")

    override fun getPageTitle(): String? = getString(R.string.sensor_title_expression_collection)

    override fun getScreenName(): String? = getString(R.string.sensor_event_id_expression_collection)

    override fun initData(savedInstanceState: Bundle?) {
        // The cover view is created in code and added to the container. The text editor layout is
        // inflated into the material area so that et_text_material can be found.
        coverView = ImageView(this)
        findViewById<FrameLayout>(R.id.fl_container).addView(coverView)
        layoutInflater.inflate(R.layout.layout_emoji_text_edit, findViewById(R.id.fl_material), true)
        textInput = findViewById(R.id.et_text_material)
        findViewById<TextView>(R.id.btn_make).setOnClickListener { makeGif() }
        detailPresenter.attachView(this)
        // A missing videoId is sent as an empty string, and templateType defaults to 4.
        detailPresenter.loadTemplateDetail(intent.getStringExtra("videoId") ?: "", intent.getIntExtra("templateType", 4))
    }

    override fun onRequestResult(code: Int, result: IHttpResult<*>) {
        when (code) {
            HttpRequestCodes.TEMPLATE_DETAIL -> {
                detail = result.data as VideoDetailResponse
                findViewById<TextView>(R.id.tv_author).text = detail?.userNickname
                Glide.with(this).load(detail?.coverUrl).into(coverView)
            }
            // The data of the compose answer is the path of the output file.
            HttpRequestCodes.COMPOSE_GIF -> openCompleted(result.data as String)
        }
    }

    /** 下载模板GIF，把输入的文字画成同尺寸的图，交给presenter逐帧合成 */
    private fun makeGif() {
        // Surrounding spaces are trimmed, so input made only of spaces counts as empty.
        val text = textInput.text.toString().trim()
        val url = detail?.coverUrl
        // Also stops when the detail has not arrived or has no cover URL. All these cases show the
        // same toast.
        if (text.isEmpty() || url.isNullOrEmpty()) {
            showToastRes(R.string.toast_material_json_error)
            return
        }
        showDefaultLoading()
        // Glide downloads the GIF to a local file, so the presenter gets a file path rather than a
        // URL.
        Glide.with(this).asFile().load(url).into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                // drawText runs inside this callback, and composeGif receives the finished text
                // layer.
                detailPresenter.composeGif(resource.absolutePath, TextSnapshot(drawText(resource, text)))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                dismissLoading()
                showToastRes(R.string.toast_expression_download_fail)
            }

            // Nothing needs releasing, since the file is used only inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun drawText(gif: File, text: String): Bitmap {
        // Decodes only the size and no pixels, so the text layer matches the GIF's dimensions.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(gif.absolutePath, bounds)
        // An unreadable file reports sizes of -1. Coercing them to at least 1 keeps createBitmap
        // from getting a non-positive size.
        val width = bounds.outWidth.coerceAtLeast(1)
        val height = bounds.outHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            // The text is an eighth of the image height, so a GIF 240 px tall gets 30 px text.
            textSize = height / 8f
            textAlign = Paint.Align.CENTER
        }
        // The text is centred horizontally, with its baseline half a text size above the bottom
        // edge. For height 240 and size 30, the baseline is at y 225.
        Canvas(bitmap).drawText(text, width / 2f, height - paint.textSize / 2, paint)
        return bitmap
    }

    /** 合成结果记为本地作品，进入表情完成页 */
    private fun openCompleted(path: String) {
        val creation = LocalCreation().apply {
            filePath = path
            title = intent.getStringExtra("videoName")
            coverUrl = detail?.coverUrl
            templateId = intent.getStringExtra("videoId")
            categoryName = intent.getStringExtra("categoryName")
            templateIndex = intent.getIntExtra("templateIndex", 0)
            // 2 marks the work as a sticker, since any value other than 1000 counts as one.
            creationType = 2
            createDate = Date()
        }
        // Saved before leaving, so the row already exists when it is passed on as an extra.
        creation.save()
        // The extra keys come from StringCipher at run time, and the completion screen reads them
        // under the same keys.
        startIntent(Intent(this, ImageMakeCompletedActivity::class.java)
            .putExtra(StringCipher.decrypt("", ""), true)
            .putExtra(StringCipher.decrypt("", ""), 2)
            .putExtra(StringCipher.decrypt("", ""), creation))
    }
}

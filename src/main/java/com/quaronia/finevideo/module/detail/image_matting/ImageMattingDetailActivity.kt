package com.quaronia.finevideo.module.detail.image_matting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity

/**
 * 抠图模板详情页：接收列表、引导页、收藏页与首页横幅传来的模板信息，展示 activity_image_matting_detail。
 */
class ImageMattingDetailActivity : BaseActivity() {

    /** Callers open it as `start`, `launcher.start` and `Launcher.start`: the one companion serves all three. */
    companion object Launcher {
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEMPLATE_ID = "templateId"
        const val EXTRA_CLASS_ID = "classId"
        const val EXTRA_COVER_URL = "coverUrl"
        const val EXTRA_VIDEO_URL = "videoUrl"
        const val EXTRA_UI_JSON_URL = "uiJsonUrl"
        const val EXTRA_EXTRA_JSON_URL = "extraJsonUrl"
        const val EXTRA_FROM = "from"

        val launcher get() = this

        fun start(
            activity: Activity,
            title: String?,
            templateId: String?,
            classId: String? = null,
            coverUrl: String? = null,
            videoUrl: String? = null,
            uiJsonUrl: String? = null,
            extraJsonUrl: String? = null,
            from: String? = null
        ) {
            val intent = Intent()
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TEMPLATE_ID, templateId)
            intent.putExtra(EXTRA_CLASS_ID, classId)
            intent.putExtra(EXTRA_COVER_URL, coverUrl)
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl)
            intent.putExtra(EXTRA_UI_JSON_URL, uiJsonUrl)
            intent.putExtra(EXTRA_EXTRA_JSON_URL, extraJsonUrl)
            intent.putExtra(EXTRA_FROM, from)
            intent.setClass(activity, ImageMattingDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

    var templateId: String? = null

    override fun getContentLayoutId(): Int = R.layout.activity_image_matting_detail

    override fun getToolbarTitle(): String? = null

    override fun getPageTitle(): String? = intent.getStringExtra(EXTRA_TITLE)

    override fun getScreenName(): String? = javaClass.simpleName

    override fun initData(savedInstanceState: Bundle?) {
        templateId = intent.getStringExtra(EXTRA_TEMPLATE_ID)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}

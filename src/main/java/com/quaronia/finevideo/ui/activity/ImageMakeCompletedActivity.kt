package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import com.quaronia.finevideo.mvp.presenter.VideoMakeCompletedPresenter
import com.quaronia.finevideo.utils.DateTimeUtils
import com.quaronia.finevideo.utils.FileUtils
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import kotlinx.android.synthetic.main.activity_image_make_completed.*
import org.litepal.LitePal
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.PageNavigator
import unnamed.PopupManager
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.ShareUtils
import unnamed.StringCipher
import unnamed.VideoMakeCompletedContract

class ImageMakeCompletedActivity : BaseActivity(), View.OnClickListener, VideoMakeCompletedContract.View {
    private val completedPresenter: VideoMakeCompletedPresenter by lazy { VideoMakeCompletedPresenter() }
    private var creation: LocalCreation? = null
    private var exportPath: String? = null
    lateinit var shareApi: UMShareAPI
    private var fromEdit: Boolean = false
    private var materialType: Int = 1
    private var sourceType: Int = 0
    private var lastCheckDate: String? = null
    override fun getContentLayoutId(): Int {
        return R.layout.activity_image_make_completed
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun getPageTitle(): String? {
        return if (materialType == 1) {
            getString(R.string.sensor_title_image_completed)
        } else {
            getString(R.string.sensor_title_expression_completed)
        }
    }

    override fun getScreenName(): String? {
        return if (materialType == 1) {
            getString(R.string.sensor_event_id_image_completed)
        } else {
            getString(R.string.sensor_event_id_expression_completed)
        }
    }

    fun onPostCreate() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        iv_back.setOnClickListener(this)
        iv_toolbar_more.setOnClickListener(this)
        iv_export.setOnClickListener(this)
        iv_share_wechat.setOnClickListener(this)
        iv_share_pyq.setOnClickListener(this)
        iv_share_qq.setOnClickListener(this)
        iv_share_weibo.setOnClickListener(this)
        iv_share_more.setOnClickListener(this)
        completedPresenter.attachView(this)
        shareApi = UMShareAPI.get(this)
        fromEdit = intent.getBooleanExtra(StringCipher.decrypt("", ""), false)
        materialType = intent.getIntExtra(StringCipher.decrypt("", ""), 1)
        sourceType = intent.getIntExtra(StringCipher.decrypt("", ""), 1)
        if (intent.hasExtra(StringCipher.decrypt("", "")) && intent.getSerializableExtra(StringCipher.decrypt("", "")) != null) {
            creation =
                intent.getSerializableExtra(StringCipher.decrypt("", "")) as LocalCreation?
            if (!creation?.filePath.isNullOrEmpty()) {
                ImageLoaderUtils.loadRoundedAll(
                    context,
                    creation?.filePath,
                    iv_make_completed,
                    ScreenUtils.dp(4.0f),
                    0
                )
            }
        } else {
            showToastRes(R.string.toast_material_json_error)
            finish()
        }
        if (materialType == 1 && !fromEdit) {
            showDailyTip()
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(false)
            .statusBarColor(R.color.color_1c1924).fitsSystemWindows(true).init()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                navigateBack()
                SensorsEventReporter.reportTemplateAction(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), ""
                )
            }
            R.id.iv_toolbar_more -> {
                PopupManager.getInstance().showMakeAgainMenu(this, v, true, {
                    onEditClick(it)
                }, {
                    onDeleteClick(it)
                }, {
                    onViewDetailClick(it)
                })
            }
            R.id.iv_export -> {
                exportVideo(creation?.filePath)
                ToastUtils.showLong(R.string.toast_export_video_success)
                SensorsEventReporter.reportExportEvent(
                    "",
                    creation?.templateId,
                    4,
                    creation?.title,
                    creation?.exportPath.isNullOrEmpty(),
                    true,
                    creation?.templateLockType ?: 0
                )
                SensorsEventReporter.reportTemplateAction(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), ""
                )
            }
            R.id.iv_share_qq -> {
                shareTo(2005)
                SensorsEventReporter.reportShareEvent(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), "",
                    creation?.templateId,
                    if (materialType == 1) 4 else 5,
                    creation?.title, creation?.categoryName,
                    2, 1
                )
            }
            R.id.iv_share_wechat -> {
                shareTo(2001)
                SensorsEventReporter.reportShareEvent(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), "",
                    creation?.templateId,
                    if (materialType == 1) 4 else 5,
                    creation?.title, creation?.categoryName,
                    2, 1
                )
            }
            R.id.iv_share_pyq -> {
                shareTo(2002)
                SensorsEventReporter.reportShareEvent(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), "",
                    creation?.templateId,
                    if (materialType == 1) 4 else 5,
                    creation?.title, creation?.categoryName,
                    2, 1
                )
            }
            R.id.iv_share_weibo -> {
                shareTo(2007)
                SensorsEventReporter.reportShareEvent(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), "",
                    creation?.templateId,
                    if (materialType == 1) 4 else 5,
                    creation?.title, creation?.categoryName,
                    2, 1
                )
            }
            R.id.iv_share_more -> {
                shareTo(2008)
                SensorsEventReporter.reportShareEvent(
                    if (materialType == 1) StringCipher.decrypt("", "") else StringCipher.decrypt(
                        "",
                        ""
                    ),
                    StringCipher.decrypt("", ""), "",
                    creation?.templateId,
                    if (materialType == 1) 4 else 5,
                    creation?.title, creation?.categoryName,
                    2, 1
                )
            }
        }
    }

    private fun shareTo(code: Int) {
        exportVideo(creation?.filePath)
        when (code) {
            2001 -> {
                checkShareLimit()
                exportPath?.let {
                    if (materialType == 2) {
                        var title = creation?.title
                        if (title.isNullOrEmpty()) {
                            title = getString(R.string.app_name)
                        }
                        ShareUtils.shareEmojiToWeixin(this, it, getString(R.string.app_name), title!!)
                    } else {
                        ShareUtils.shareImage(this, shareApi, SHARE_MEDIA.WEIXIN, it
                        )
                    }
                }
            }
            2002 -> {
                checkShareLimit()
                exportPath?.let {
                    ShareUtils.shareImage(this, shareApi, SHARE_MEDIA.WEIXIN_CIRCLE, it
                    )
                }
            }
            2005 -> {
                checkShareLimit()
                exportPath?.let {
                    ShareUtils.shareImage(this, shareApi, SHARE_MEDIA.QQ, it
                    )
                }
            }
            2007 -> {
                checkShareLimit()
                exportPath?.let {
                    ShareUtils.shareImage(this, shareApi, SHARE_MEDIA.SINA, it
                    )
                }
            }
            2008 -> {
                checkShareLimit()
                exportPath?.let {
                    ShareUtils.shareViaChooser(this, it, getString(R.string.text_share_video))
                }
            }
        }
    }

    private fun showFilePathTips() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this, R.style.SystemShareTipsDialog)
        val dialogRootView: View = View.inflate(
            AppContext.getAppContext(),
            R.layout.dialog_completed_filepath_tips,
            null
        )
        builder.setView(dialogRootView)
        builder.setCancelable(true)
        //通过Activity 进行创建新的对话框
        val dialog: AlertDialog = builder.create()
        //显示
        dialog.show()
        val tvTitle: TextView = dialogRootView.findViewById<TextView>(com.quaronia.base.R.id.tv_title)
        val tvContent: TextView = dialogRootView.findViewById<TextView>(com.quaronia.base.R.id.tv_content)
        val tvConfirm: TextView = dialogRootView.findViewById<TextView>(R.id.tv_comfirm)
        tvTitle.text = getString(
            if (materialType == 1
            ) R.string.text_image_filepath_title
            else R.string.text_emoji_filepath_title
        )
        tvContent.text = getString(R.string.text_creation_filepath)
        tvConfirm.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun onDeleteClick(v: View) {
        showAlert(
            StringCipher.decrypt("", ""), null,
            getString(R.string.confirm), { dialog, which ->
                val localCreation = findCreation()
                localCreation?.apply {
                    val title = this.title
                    val templateType =
                        if (materialType == 1) 4 else 5
                    FileUtils.deleteFile(filePath)
                    this.delete()
                    SensorsEventReporter.reportExportStart(
                        templateId,
                        templateType,
                        title,
                        2
                    )
                    finish()
                }
            }, getString(R.string.cancel), null
        )
        PopupManager.getInstance().dismissPopup()
        SensorsEventReporter.reportTemplateAction(
            if (materialType == 1) StringCipher.decrypt(
                "",
                ""
            ) else StringCipher.decrypt("", ""), StringCipher.decrypt(
                "", ""
            ), ""
        )
    }

    private fun onViewDetailClick(v: View) {
        val intent = Intent(this, SimpleActivity::class.java).apply {
            putExtra(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "")
            )
        }
        startIntent(intent)
        PopupManager.getInstance().dismissPopup()
        SensorsEventReporter.reportTemplateAction(
            if (materialType == 1) StringCipher.decrypt(
                "",
                ""
            ) else StringCipher.decrypt("", ""), StringCipher.decrypt(
                "", ""
            ), ""
        )
    }

    private fun onEditClick(v: View) {
        PopupManager.getInstance().dismissPopup()
        if (creation != null && !creation?.templateId.isNullOrEmpty()) {
            if (!creation?.title.isNullOrEmpty()) {
                if (fromEdit) {
                    if (materialType == 1) {
                        val intent = Intent(this, ImageEditActivity::class.java).apply {
                            putExtra(StringCipher.decrypt("", ""), creation?.templateId)
                            putExtra(StringCipher.decrypt("", ""), creation?.title)
                            putExtra(StringCipher.decrypt("", ""), 3)
                            putExtra(StringCipher.decrypt("", ""), 1)
                            putExtra(StringCipher.decrypt("", ""), creation?.categoryName)
                            putExtra(StringCipher.decrypt("", ""), creation?.templateIndex)
                        }
                        startIntentAndFinish(intent, true)
                    } else if (materialType == 2) {
                        val intent = Intent(this, EmojiEditActivity::class.java).apply {
                            putExtra(StringCipher.decrypt("", ""), creation?.templateId)
                            putExtra(StringCipher.decrypt("", ""), creation?.title)
                            putExtra(StringCipher.decrypt("", ""), 4)
                            putExtra(StringCipher.decrypt("", ""), 15)
                            putExtra(StringCipher.decrypt("", ""), creation?.categoryName)
                            putExtra(StringCipher.decrypt("", ""), creation?.templateIndex)
                        }
                        startIntentAndFinish(intent, true)
                    }
                } else {
                    finish()
                }
            }
        }
        SensorsEventReporter.reportTemplateUse(
            creation?.templateId,
            4,
            creation?.title, sourceType
        )
    }

    fun navigateBack() {
        if (materialType == 2)
            setResult(Activity.RESULT_OK)
        finish()
    }

    private fun exportVideo(filePath: String?) {
        val localCreation = findCreation()
        localCreation?.apply {
            if (this.exportPath.isNullOrEmpty() || !File(this.exportPath).exists()) {
                this.exportPath = saveToAlbum(filePath)
                this.save()
            }
            this@ImageMakeCompletedActivity.exportPath = this.exportPath
        }
    }

    private fun saveToAlbum(filePath: String?): String {
        var format = StringCipher.decrypt("", "")
        if (filePath?.contains(StringCipher.decrypt("", "")) == true) {
            format = StringCipher.decrypt("", "")
        }
        val fileName = System.currentTimeMillis().toString() + format
        val targetPath = FileUtils.getSaveDir() + File.separator + fileName
        FileUtils.copyFile(
            File(filePath),
            targetPath
        )
        val uri = Uri.parse(StringCipher.decrypt("", "") + targetPath)
        val intent = Intent(StringCipher.decrypt("", ""))
        intent.data = uri
        sendBroadcast(intent)
        return targetPath
    }

    private fun findCreation(): LocalCreation? {
        val creations = LitePal.where(
            StringCipher.decrypt("", ""),
            creation?.filePath
        ).order(StringCipher.decrypt("", "")).find(LocalCreation::class.java)
        return if (creations.isNotEmpty()) creations[0] else null
    }


    override fun onRecommendFailed() {}

    override fun onResult(code: Int, result: IHttpResult<*>) {
        when (code) {
            9 -> {
                if (lastCheckDate == StringCipher.decrypt("", "")) {
                    val today = DateTimeUtils.format(
                        DateTimeUtils.now(),
                        DateTimeUtils.FormatTimeType.yyyyMMdd_zh
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt(
                        "",
                        ""
                    ),today)
                    Logger.info(
                        StringCipher.decrypt(
                            "",
                            ""
                        ) + today)
                } else {
                    val today = DateTimeUtils.format(
                        DateTimeUtils.now(),
                        DateTimeUtils.FormatTimeType.yyyyMMdd_zh
                    )
                    MmkvStore.putString(
                        StringCipher.decrypt(
                        "",
                        ""
                    ), today)
                }
            }
            else -> {}
        }
    }

    /**
     * 检查今日的分享任务是否已记录，未记录则提交任务
     */
    private fun checkShareLimit() {
        val date = DateTimeUtils.format(
            DateTimeUtils.now(),
            DateTimeUtils.FormatTimeType.yyyyMMdd_zh
        )
        val shareCount =
            MmkvStore.getString(StringCipher.decrypt("", ""))
        if (TextUtils.isEmpty(shareCount)) {
            lastCheckDate = StringCipher.decrypt("", "")
            completedPresenter.finishTask(StringCipher.decrypt("", ""))
        } else if (shareCount == date) {
            Logger.info(StringCipher.decrypt("", "") + date)
        } else {
            lastCheckDate = StringCipher.decrypt("", "")
            completedPresenter.finishTask(StringCipher.decrypt("", ""))
        }
    }

    private  fun showDailyTip() {
        val date = DateTimeUtils.format(
            DateTimeUtils.now(),
            DateTimeUtils.FormatTimeType.yyyyMMdd_zh
        )
        val shareCount =
            MmkvStore.getString(StringCipher.decrypt(
                "",
                ""
            ))
        if (TextUtils.isEmpty(shareCount)) {
            lastCheckDate = StringCipher.decrypt("", "")
            completedPresenter.finishTask(StringCipher.decrypt("", ""))
        } else if (shareCount == date) {
            Logger.info(StringCipher.decrypt(
                "",
                ""
            ) + date)
        } else {
            lastCheckDate = StringCipher.decrypt("", "")
            completedPresenter.finishTask(StringCipher.decrypt(
                "",
                ""
            ))
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1017 && resultCode == Activity.RESULT_OK){
            PageNavigator.openFeedback(this)
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }
}

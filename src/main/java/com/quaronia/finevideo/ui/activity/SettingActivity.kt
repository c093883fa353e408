package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ServiceUtils
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseMvpActivity
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.LogoutRespone
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.http.service.UpdateApkService
import com.quaronia.finevideo.mvp.model.bean.CheckVersionResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.presenter.PersonEdPresenter
import com.quaronia.finevideo.ui.widget.dialog.NewVersionDialog
import com.quaronia.finevideo.utils.FileUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.disposables.Disposable
import java.io.File
import kotlinx.android.synthetic.main.activity_setting.*
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.AppInfo
import unnamed.ChannelProvider
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.FileHasher
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.PageRouter
import unnamed.BindView
import unnamed.SceneAdSdk
import unnamed.SensorsTracker
import unnamed.ServiceLocator
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.ViewHelper
import unnamed.isNotNullOrEmpty

class SettingActivity : BaseMvpActivity(), BindView.BindViewCallback, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    NewVersionDialog.NewVersionListener {
    //有新的版本信息
    private var versionResponse: CheckVersionResponse? = null
    private var requestDisposable: Disposable? = null
    private var cacheSize: Long = 0
    private val personEdPresenter by lazy { PersonEdPresenter() }
    private var newVersionDialog: NewVersionDialog? = null
    private var export720pEnabled: Boolean = false
    private var forceUpdate = false
    private var downloadUrl: String? = null
    override fun getToolbarTitle(): String? {
        return getString(R.string.title_setting)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_other)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_other)
    }

    override fun initViewListeners() {
    }

    override fun showTitle(title: String) {
        if (title.isNotNullOrEmpty())
            showToast(title)
    }


    private class ShareAuthListener(private val media: SHARE_MEDIA, private val activity: SettingActivity) :
        UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            val uid = data[StringCipher.decrypt("", "")]
            val unionid = data[StringCipher.decrypt("", "")]
            val nickName = data[StringCipher.decrypt("", "")]
            val gender = data[StringCipher.decrypt("", "")]
            val imgUrl = data[StringCipher.decrypt("", "")]
            val sex = if (gender == StringCipher.decrypt("", "")) StringCipher.decrypt("", "") else {
                if (gender == StringCipher.decrypt("", "")) StringCipher.decrypt("", "") else StringCipher.decrypt(
                    "",
                    ""
                )
            }
            if (media == SHARE_MEDIA.QQ) {
                activity.personEdPresenter.bindAccount(
                    4,
                    uid,
                    nickName,
                    unionid,
                    sex,
                    imgUrl
                )
            } else {
                activity.personEdPresenter.bindAccount(
                    3,
                    uid,
                    nickName,
                    unionid,
                    sex,
                    imgUrl
                )
            }
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, throwable: Throwable) {
            activity.showToast(activity.getString(R.string.toast_authorization_fail))
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
        }
    }

    private fun loginWithPlatform(platform: SHARE_MEDIA) {
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            showToastRes(R.string.toast_platform_not_install)
            return
        }
        deleteUmengOauth(platform)
        UMShareAPI.get(this).getPlatformInfo(this, platform, ShareAuthListener(platform,this))
    }


    private fun initPersonPresenter() {
        if (!personEdPresenter.isViewAttached()) {
            personEdPresenter.attachView(this)
        }
        personEdPresenter.checkAppVersion()
    }

    override fun initData(savedInstanceState: Bundle?) {
        initPersonPresenter()
        if (VipManager.isVipNow()) {
            export720pEnabled = MmkvStore.getBooleanOrDefault(StringCipher.decrypt("", ""), true)
            sb_export_720p.isChecked = export720pEnabled
            ll_wallpaper_float_ball_switcher.visibility = View.VISIBLE
            val wallpaperFloatBallEnabled = MmkvStore.getBooleanOrDefault(StringCipher.decrypt("", ""), true)
            sb_wallpaper_float_ball.isChecked = wallpaperFloatBallEnabled
            sb_wallpaper_float_ball.setOnCheckedChangeListener { compoundButton, isChecked ->
                MmkvStore.putBoolean(StringCipher.decrypt("", ""), isChecked)
            }
        } else {
            sb_export_720p.isChecked = false
            ll_wallpaper_float_ball_switcher.visibility = View.GONE
        }
        sb_export_720p.visibility = View.VISIBLE
        if (AppConfig.isLoggedIn()) {
            btn_logout.visibility = if (VipManager.isNotVipAndHidden()) View.GONE else View.VISIBLE
            ll_account_cancellation.visibility = View.VISIBLE
            line_under_account_cancellation.visibility = View.VISIBLE
        } else {
            btn_logout.visibility = View.GONE
            ll_bind_phone.visibility = View.GONE
            line_bind_phone.visibility = View.GONE
            ll_bind_wechat.visibility = View.GONE
            line_bind_wechat.visibility = View.GONE
            ll_account_cancellation.visibility = View.GONE
            line_under_account_cancellation.visibility = View.GONE
        }
        val cacheFile = File(FileUtils.getCacheDirPath())
        cacheSize = FileUtils.getFolderSize(cacheFile)
        if (cacheSize != 0L) {
            tv_cache_size.visibility = View.VISIBLE
        } else {
            tv_cache_size.visibility = View.GONE
        }
        tv_cache_size.text = FileUtils.formatFileSize(cacheSize)
        tv_version_name.text = AppInfo.getVersionName()
        if (AppConfig.isDebugMode()) {
            tv_test_switcher.text = if (AppConfig.isTestServer()) StringCipher.decrypt(
                "",
                ""
            ) else StringCipher.decrypt(
                "",
                ""
            )
            ViewHelper.setVisibilityState(line_test_switcher, true)
            ViewHelper.setVisibilityState(ll_test_switcher, true)
        }
        ll_feedback.setOnClickListener(this)
        ll_contact_us.setOnClickListener(this)
        ll_assess.setOnClickListener(this)
        ll_bind_phone.setOnClickListener(this)
        ll_bind_wechat.setOnClickListener(this)
        ll_clear_cache.setOnClickListener(this)
        tv_test_switcher.setOnClickListener(this)
        ll_account_cancellation.setOnClickListener(this)
        tv_version_check.setOnClickListener(this)
        sb_export_720p.setOnClickListener(this)
        btn_logout.setOnClickListener(this)
        ll_user_protocol.setOnClickListener(this)
        ll_payment_agreement.setOnClickListener(this)
        ll_auto_renewal_agreement.setOnClickListener(this)
        ll_privacy.setOnClickListener(this)
        tv_toolbar_title.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            val isVip = VipManager.isVipNow()
            sb_export_720p.isChecked = isVip
            if (isVip) {
                export720pEnabled = true
                MmkvStore.putBoolean(StringCipher.decrypt("", ""), true)
            }
        } else {
            //完成回调
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess(requestMsg: String, res: IHttpResult<*>) {
        when (requestMsg) {
            StringCipher.decrypt("", "") -> {
                showToastRes(R.string.toast_bind_success)
                btn_logout.visibility = View.VISIBLE
                EventBus.getInstance().post(EventMessage<Any>(10002))
            }
            StringCipher.decrypt("", "") -> {
                val checkVersionResponse = res.data as CheckVersionResponse
                if (checkVersionResponse.isUpdateFlag && checkVersionResponse.config != null) {
                    if (checkVersionResponse.config.downUrl.isNotNullOrEmpty() &&
                        checkVersionResponse.config.versionName.isNotNullOrEmpty() &&
                        checkVersionResponse.config.size.isNotNullOrEmpty()
                    ) {
                        versionResponse = checkVersionResponse
                        tv_version_name.text = checkVersionResponse.config.versionName
                        iv_new_version.visibility = View.VISIBLE
                    }
                }
            }
            StringCipher.decrypt("", "") -> {
                showToastRes(R.string.toast_bind_success)
                updateWechatBindState(true)
                btn_logout.visibility = View.VISIBLE
                EventBus.getInstance().post(EventMessage<Any>(10002))
            }
        }

    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        showToast(getString(R.string.toast_home_4g_play_tip_5))
        MmkvStore.putBoolean(StringCipher.decrypt("", ""), isChecked)
    }

    private fun updateWechatBindState(bound: Boolean) {
        tv_wechat_bind_status.text = if (bound) StringCipher.decrypt("", "")
        else StringCipher.decrypt("", "")
        tv_wechat_bind_status.isEnabled = !bound
        ll_bind_wechat.isEnabled = !bound
        ll_bind_wechat.visibility = View.VISIBLE
        line_bind_wechat.visibility = View.VISIBLE
        iv_bind_wechat_more.visibility = if (bound) View.INVISIBLE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_clear_cache -> {
                if (cacheSize > 0) {
                    showConfirmCancel(getString(R.string.tips_clear_cache), getString(R.string.confirm), { _: DialogInterface, _: Int ->
                        FileUtils.clearDirectory(FileUtils.getCacheDirPath())
                        showToastRes(R.string.toast_clear_cache)
                        tv_cache_size.setText(R.string.text_zero_cahce)
                        tv_cache_size.visibility = View.GONE
                        cacheSize = 0
                    }, null)
                } else showToast(StringCipher.decrypt("", ""))
                SensorsTracker.trackElementClick(StringCipher.decrypt("", ""))
            }
            R.id.ll_assess -> ViewHelper.showAssessmentDialog(this)
            R.id.ll_bind_wechat -> loginWithPlatform(SHARE_MEDIA.WEIXIN)
            R.id.ll_feedback -> {
                CommonWebActivity.start(this, ApiConfig.getFeedbackUrl())
                SensorsTracker.trackElementClick(StringCipher.decrypt("", ""))
            }
            R.id.btn_logout -> showAlert(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                { _: DialogInterface, _: Int ->
                    showLoading()
                    requestDisposable = RetrofitHelper.postObject(
                        StringCipher.decrypt("", ""),
                        BaseRequestData(),
                        object : HttpCallback<HttpResult<LogoutRespone>>() {
                            override fun onSuccess(t: HttpResult<LogoutRespone>) {
                                AppContext.getInstance().clearUserCache()
                                deleteUmengOauth(SHARE_MEDIA.WEIXIN)
                                this@SettingActivity.presenter.onShowLoading()
                                hideLoading()
                                MmkvStore.putInt(StringCipher.decrypt("", ""), t.data.lastLoginType)
                                v.postDelayed({ finish() }, 500)
                            }
                        },
                        {
                            it.printStackTrace()
                            hideLoading()
                        })
                },
                StringCipher.decrypt("", ""),
                null
            ).also { SensorsTracker.trackElementClick(StringCipher.decrypt("", "")) }
            R.id.ll_user_protocol ->
                ServiceLocator.getService(PageRouter::class.java)?.openUserAgreement(this)
            R.id.ll_privacy ->
                ServiceLocator.getService(PageRouter::class.java)?.openPrivacyPolicy(this)
            R.id.ll_account_cancellation -> {
                SceneAdSdk.openLogoutPage(this)
                SensorsTracker.trackElementClick(StringCipher.decrypt("", ""))
            }
            R.id.ll_payment_agreement -> startActivity(Intent(this, CommonWebActivity::class.java).apply {
                putExtra(StringCipher.decrypt("", ""), ApiConfig.getPaymentAgreementUrl(AppConfig.getAppId()))
            })
            R.id.ll_auto_renewal_agreement -> startActivity(Intent(this, CommonWebActivity::class.java).apply {
                putExtra(StringCipher.decrypt("", ""), ApiConfig.getAutoRenewalUrl(AppConfig.getAppId()))
            })
            R.id.tv_test_switcher -> showItemsDialog(R.array.debugMode, { _: DialogInterface, which: Int ->
                when (which) {
                    0 -> {
                        showConfirm(
                            StringCipher.decrypt(
                                "",
                                ""
                            ),
                            null
                        )
                        MmkvStore.putBoolean(StringCipher.decrypt("", ""), false)
                        tv_test_switcher.text = StringCipher.decrypt("", "")
                    }
                    1 -> {
                        showConfirm(
                            StringCipher.decrypt(
                                "",
                                ""
                            ),
                            null
                        )
                        MmkvStore.putBoolean(StringCipher.decrypt("", ""), true)
                        tv_test_switcher.text = StringCipher.decrypt("", "")
                    }
                }
            })
            R.id.tv_version_check -> {
                if (versionResponse != null) {
                    forceUpdate = versionResponse!!.config.forceUpdate == 1
                    downloadUrl = versionResponse!!.config.downUrl
                    if (null == newVersionDialog) {
                        newVersionDialog = NewVersionDialog(
                            this,
                            versionResponse!!.config,
                            StringCipher.decrypt("", ""), this
                        )
                    } else {
                        if (newVersionDialog?.isShowing == true) {
                            newVersionDialog?.dismiss()
                        }
                    }
                    newVersionDialog?.showPopupWindow()
                } else showToastRes(R.string.toast_is_lastes_version)
            }
            R.id.tv_toolbar_title -> run {
                if (tv_helpful_msg.visibility == View.VISIBLE) return@run
                clickCount -= 1
                if (clickCount <= 0) {
                    tv_helpful_msg.visibility = View.VISIBLE
                    tv_helpful_msg.text = StringCipher.decrypt(
                        "",
                        ""
                    ) + AppConfig.getChannelId(this) + "\n" +
                            StringCipher.decrypt("", "") + AppConfig.getAppId() + "\n" +
                            StringCipher.decrypt("", "") + AppConfig.isLoggedIn() + "\n" +
                            StringCipher.decrypt("", "") + ChannelProvider.getChannelName(this) + "\n" +
                            StringCipher.decrypt("", "")
                }
            }
            R.id.sb_export_720p -> {
                if (VipManager.isVipNow() || AppConfig.isTestMode()) {
                    export720pEnabled = !export720pEnabled
                    MmkvStore.putBoolean(StringCipher.decrypt("", ""), export720pEnabled)
                } else {
                    //vip
                    sb_export_720p.isChecked = false
                    toBuyVipActivity(this, 14, null, 1009)
                }
                SensorsTracker.trackElementClick(StringCipher.decrypt("", "") + (if (MmkvStore.getBooleanOrDefault(StringCipher.decrypt("", ""), false)) StringCipher.decrypt("", "") else StringCipher.decrypt(
                    "",
                    ""
                )) + StringCipher.decrypt("", ""))
            }
        }
    }

    //标题剩余点击次数，归零后显示调试信息
    private var clickCount = 5
    override fun onConfirm() {
        if (ServiceUtils.isServiceRunning(UpdateApkService::class.java)){
            ToastUtils2.showToast(StringCipher.decrypt("", ""),this)
        }else{
            if (downloadUrl.isNotNullOrEmpty() && versionResponse!!.config.versionName.isNotNullOrEmpty()) {
                val isForce = versionResponse!!.config.forceUpdate == 1
                val apkMd5 = versionResponse!!.config.apkMd5
                val apkFilePath = FileUtils.getApkFilePath(versionResponse!!.config.versionName)
                val apkFile = File(apkFilePath)
                if (!TextUtils.isEmpty(apkMd5) && apkFile.exists()) {
                    val fileMd5 = FileHasher.getFileMd5(apkFile)
                    if (apkMd5 == fileMd5!!.replace("\n", "")) {
                        FileUtils.installApk(this, apkFilePath)
                        if (!isForce) {
                            newVersionDialog?.dismiss()
                        }
                        return
                    }
                }
                ToastUtils2.showToast(StringCipher.decrypt("", ""), this)
                val intent = Intent(this, UpdateApkService::class.java)
                intent.putExtra(StringCipher.decrypt("", ""), downloadUrl)
                intent.putExtra(StringCipher.decrypt("", ""), apkMd5)
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    FileUtils.getApkFilePath(versionResponse!!.config.versionName)
                )
                startService(intent)
                if (!isForce) {
                    newVersionDialog?.dismiss()
                }
            } else {
                newVersionDialog?.dismiss()
            }

        }
    }

    override fun onDismiss2() {
    }

    override fun onCancel(force: Boolean) {
        if (force) {
            AppContext.getInstance().finishAllActivities()
        } else {
            newVersionDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        if (requestDisposable != null && !requestDisposable!!.isDisposed) requestDisposable!!.dispose()
        super.onDestroy()
    }
}

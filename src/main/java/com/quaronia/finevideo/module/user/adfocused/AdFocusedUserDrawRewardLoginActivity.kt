package com.quaronia.finevideo.module.user.adfocused

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.blankj.utilcode.util.RegexUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityAdFocusedUserDrawRewardLoginBinding
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.utils.DateTimeUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.umeng.socialize.UMShareAPI

import java.lang.ref.WeakReference
import java.lang.reflect.Field

import unnamed.KeyboardUtils
import unnamed.NetworkHelper
import unnamed.PageRouter
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.ServiceLocator
import unnamed.ClickThrottle
import unnamed.isNullOrEmpty

class AdFocusedUserDrawRewardLoginActivity :
    BaseVBActivity<ActivityAdFocusedUserDrawRewardLoginBinding, AdFocusedUserDrawRewardLoginVM>(),
    View.OnClickListener {

    companion object Launcher {
        @JvmField
        val EXTRA_FLAG = StringCipher.decode("", "")

        fun start(activity: Activity) {
            val intent = Intent().putExtra(StringCipher.decode("", ""), true)
            intent.setClass(activity, AdFocusedUserDrawRewardLoginActivity::class.java)
            activity.startActivityForResult(intent, 1007)
            activity.overridePendingTransition(0, 0)
        }
    }

    private val countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                if (!isFinishing) {
                    binding.tvLoginGetCode.text =
                        DateTimeUtils.formatCountdown(millisUntilFinished) + StringCipher.decode("", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFinish() {
            setGetCodeEnabled(false)
        }
    }

    override fun onBackPressedSupport() {
        if (viewModel.shouldShowLoginPop()) {
            super.onBackPressedSupport()
        }
    }

    override fun initView() {
        if (viewModel.shouldShowLoginPop()) {
            binding.ivBtnClose.visibility = View.VISIBLE
        }
        binding.tvBindVipTip.text = Html.fromHtml(
            StringCipher.decode(
                "",
                ""
            )
        )
        resetLoginForm()
        SensorsTracker.trackLoginPopupShown(viewModel.phone)
    }

    override fun initData() {
        binding.mask.setOnClickListener(this)
        binding.ivBtnClose.setOnClickListener(this)
        binding.tvChangePhone.setOnClickListener(this)
        binding.ivBtnLogin.setOnClickListener(this)
        binding.tvLoginGetCode.setOnClickListener(this)
        binding.etLoginPhone.addTextChangedListener(phoneTextWatcher)
        binding.etLoginPhoneCode.addTextChangedListener(phoneTextWatcher)

        viewModel.errorMessage.observe(this) { message -> showLoginError(message) }
        viewModel.loginResult.observe(this) { response -> onLoginSuccess(response) }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(
            true, 0.2F
        ).transparentStatusBar().init()
    }

    override fun finish() {
        hideKeyboard()
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * 测试情况：只有SDK 为26的系统才有此问题,并且只发现背景是透明的
     */
    fun unlockScreenOrientation(activity: Activity?) {
        try {
            val field: Field = Activity::class.java.getDeclaredField(StringCipher.decode("", ""))
            field.isAccessible = true
            (field.get(activity) as ActivityInfo).screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (ignored: Exception) {
        }
    }

    fun hideKeyboard() {
        //隐藏键盘
        val imm = getSystemService(StringCipher.decode("", "")) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.root.windowToken,
            0
        )
    }

    fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            val styleableRid = Class.forName(StringCipher.decode("", ""))
                .getField(StringCipher.decode("", ""))[null] as IntArray
            val ta = obtainStyledAttributes(styleableRid)
            val m = ActivityInfo::class.java.getMethod(
                StringCipher.decode("", ""),
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
        }
        return isTranslucentOrFloating
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (ClickThrottle.tryAcquire()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        when (v?.id) {
            R.id.mask -> {
                if (viewModel.shouldShowLoginPop()) {
                    val popType = if (binding.clLoginPhone.visibility == View.VISIBLE) {
                        StringCipher.decode("", "")
                    } else {
                        StringCipher.decode("", "")
                    }
                    SensorsTracker.trackPopupClick(
                        viewModel.phone + popType,
                        StringCipher.decode("", ""),
                        null
                    )
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(StringCipher.decode("", ""), true)
                    )
                    finish()
                }
            }

            binding.ivBtnClose.id -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(StringCipher.decode("", ""), true)
                )
                finish()
            }

            R.id.tv_change_phone -> {
                binding.etLoginPhone.setText("")
                binding.etLoginPhoneCode.setText("")
                binding.tvLoginGetCode.isEnabled = true
                binding.tvLoginGetCode.text = StringCipher.decode("", "")
                binding.clLoginPhone.visibility = View.VISIBLE
                binding.llOnekeyPhoneInfo.visibility = View.GONE
            }

            R.id.tv_login_get_code -> {
                SensorsTracker.trackLoginPopupClick(
                    viewModel.phone,
                    StringCipher.decode("", "")
                )
                if (!RegexUtils.isMobileExact(binding.etLoginPhone.text)) {
                    ToastUtils2.showRes(R.string.toast_login_input_correct_phone, this)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if (!NetworkHelper.isNetworkAvailable(AppContext.instance)) {
                    ToastUtils2.showRes(R.string.toast_network_error, this)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ToastUtils2.showRes(R.string.text_login_message_sended, this)
                setGetCodeEnabled(true)
                countDownTimer.start()
                viewModel.getCode(binding.etLoginPhone.text.toString())
            }

            binding.ivBtnLogin.id -> {
                val isCancelDelete = intent.getBooleanExtra(EXTRA_FLAG, false)
                viewModel.verifyCode = (
                    if (isCancelDelete) StringCipher.decode("", "")
                    else StringCipher.decode("", "")
                )
                if (binding.clLoginPhone.visibility == View.VISIBLE) {
                    KeyboardUtils.hideSoftInput(this@AdFocusedUserDrawRewardLoginActivity, currentFocus)
                    val phone = binding.etLoginPhone.text.toString()
                    val code = binding.etLoginPhoneCode.text.toString()
                    if (!RegexUtils.isMobileExact(phone)) {
                        ToastUtils2.showRes(R.string.toast_login_input_correct_phone, this)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    if (code.isNullOrEmpty()) {
                        ToastUtils2.showRes(R.string.toast_login_input_correct_code, this)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    if (!NetworkHelper.isNetworkAvailable(AppContext.instance)) {
                        ToastUtils2.showRes(R.string.toast_network_error, this)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    showDefaultLoading()
                    viewModel.loginPhone(phone, code)
                    SensorsTracker.trackPopupClick(
                        viewModel.phone + StringCipher.decode("", ""),
                        StringCipher.decode("", ""), null
                    )
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //处理Android 8.0透明背景报错
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            unlockScreenOrientation(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    fun setGetCodeEnabled(disabled: Boolean) {
        if (disabled) {
            binding.tvLoginGetCode.isEnabled = false
        } else {
            binding.tvLoginGetCode.isEnabled = true
            binding.tvLoginGetCode.text = StringCipher.decode("", "")
        }
    }

    private fun showLoginError(message: String) {
        dismissLoading()
        ToastUtils2.show(message, this)
    }

    private fun onLoginSuccess(response: LoginResponse) {
        ToastUtils2.show(StringCipher.decode("", ""), AppContext.instance)
        dismissLoading()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * 显示一键绑定phone的view
     */
    fun showOneKeyBindLayout() {
        binding.llOnekeyPhoneInfo.visibility = View.VISIBLE
        binding.clLoginPhone.visibility = View.GONE
        binding.ivBtnLogin.setImageResource(R.mipmap.bg_ad_focused_user_draw_reward_login_btn_one_key_bind)
    }

    /**
     * 重置手机号登录的View状态
     */
    fun resetLoginForm() {
        binding.etLoginPhone.setText("")
        binding.etLoginPhoneCode.setText("")
        binding.tvLoginGetCode.isEnabled = true
        binding.tvLoginGetCode.text = StringCipher.decode("", "")
        binding.llOnekeyPhoneInfo.visibility = View.GONE
        binding.clLoginPhone.visibility = View.VISIBLE
        binding.ivBtnLogin.setImageResource(R.mipmap.bg_ad_focused_user_draw_reward_login_btn_register_and_login)
    }

    class AgreementLinkSpan constructor(
        clickString: String,
        mContext: Context,
        currentFocus: View?,
    ) : ClickableSpan() {

        private val clickText: String = clickString

        private val focusView: View? = currentFocus

        private var contextRef: WeakReference<Context>? = WeakReference<Context>(mContext)

        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            if (clickText == StringCipher.decode("", "")) {
                contextRef?.get()?.let { context ->
                    KeyboardUtils.hideSoftInput(context, focusView)
                    ServiceLocator.getService(PageRouter::class.java)?.openUserAgreement(context)
                }
            } else if (clickText == StringCipher.decode("", "")) {
                contextRef?.get()?.let { context ->
                    KeyboardUtils.hideSoftInput(context, focusView)
                    ServiceLocator.getService(PageRouter::class.java)?.openPrivacyPolicy(context)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)

        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = Color.parseColor(StringCipher.decode("", ""))
        }

    }

    /**
     * 监听输入框变化处理获取验证码的状态
     */
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val textLength: Int? = binding.etLoginPhone.text?.length
            if (!binding.tvLoginGetCode.text.contains(StringCipher.decode("", ""))) {
                binding.tvLoginGetCode.isEnabled = textLength == 11
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }


}

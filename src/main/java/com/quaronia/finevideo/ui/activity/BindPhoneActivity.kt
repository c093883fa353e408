package com.quaronia.finevideo.ui.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.RegexUtils
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityBindPhoneBinding
import com.quaronia.finevideo.utils.DateTimeUtils
import com.quaronia.finevideo.vm.LoginVM
import unnamed.KeyboardUtils
import unnamed.NetworkHelper
import unnamed.SensorsEventReporter
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

@Route(path = "/com/BindPhoneActivity")
class BindPhoneActivity : BaseVBActivity<ActivityBindPhoneBinding, LoginVM>(), View.OnClickListener {

    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            try {
                if (!isFinishing()) {
                    val text = DateTimeUtils.formatCountdown(millisUntilFinished)
                    binding.tvLoginGetCode.text = text + StringCipher.decrypt("", "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFinish() {
            updateGetCodeButton(false)
        }
    }

    private fun updateGetCodeButton(updateBtn: Boolean) {
        if (updateBtn) {
            binding.tvLoginGetCode.isEnabled = false
        } else {
            binding.tvLoginGetCode.isEnabled = true
            binding.tvLoginGetCode.text = StringCipher.decrypt("", "")
        }
    }

    inner class PhoneCodeWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            val phoneLength = binding.etLoginPhone.text.length
            val phoneCodeLength = binding.etLoginPhoneCode.text.length
            binding.btnBind.isEnabled = phoneLength == 11 && phoneCodeLength == 6
            // While the countdown is running the code button stays disabled
            if (!binding.tvLoginGetCode.text.contains(StringCipher.decrypt("", ""))) {
                binding.tvLoginGetCode.isEnabled = phoneLength == 11
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }

    }

    private val inputWatcher: PhoneCodeWatcher = PhoneCodeWatcher()

    /** 已绑定过手机号、这次是换绑 */
    private var rebindMode = false

    override fun initView() {
        rebindMode = intent?.getBooleanExtra(StringCipher.decrypt("", ""), false) ?: false
        if (rebindMode) {
            binding.tvTitle.text = StringCipher.decrypt("", "")
            binding.btnBind.text = StringCipher.decrypt("", "")
            viewModel.pageTitle = StringCipher.decrypt("", "")
            viewModel.actionButtonText = StringCipher.decrypt("", "")
        } else {
            binding.tvTitle.text = StringCipher.decrypt("", "")
            binding.btnBind.text = StringCipher.decrypt("", "")
            viewModel.pageTitle = StringCipher.decrypt("", "")
            viewModel.actionButtonText = StringCipher.decrypt("", "")
        }
        SensorsTracker.trackLoginPopupShown(viewModel.pageTitle)
    }

    override fun initData() {
        binding.etLoginPhone.addTextChangedListener(inputWatcher)
        binding.etLoginPhoneCode.addTextChangedListener(inputWatcher)
        binding.ivLoginClose.setOnClickListener(this)
        binding.tvLoginGetCode.setOnClickListener(this)
        binding.btnBind.setOnClickListener(this)

        // 以下是在观察发送验证和登录返回数据
        viewModel.codeMessage.observe(
            this
        ) { error ->
            dismissLoading()
            KeyboardUtils.hideSoftInput(this, currentFocus)
            if (error.isNotNullOrEmpty()) {
                ToastUtils2.showToast(error, this)
            }
        }
        viewModel.bindErrorMessage.observe(
            this
        ) { error ->
            dismissLoading()
            if (error.isNotNullOrEmpty()) {
                ToastUtils2.showToast(error, this)
            }
        }
        viewModel.bindMessage.observe(
            this
        ) { message ->
            dismissLoading()
            KeyboardUtils.hideSoftInput(this, currentFocus)
            ToastUtils2.showToast(message, this)
            setResult(RESULT_OK)
            finish()
        }
        viewModel.loginResponse.observe(
            this
        ) { response ->
            dismissLoading()
            KeyboardUtils.hideSoftInput(this, currentFocus)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f)
                .transparentStatusBar().init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.iv_login_close -> {
                SensorsTracker.trackLoginPopupClick(
                    viewModel.pageTitle,
                    StringCipher.decrypt("", "")
                )
                finish()
            }
            R.id.tv_login_get_code -> {
                SensorsTracker.trackLoginPopupClick(
                    viewModel.pageTitle,
                    StringCipher.decrypt("", "")
                )
                // 点击发送验证码
                if (!RegexUtils.isMobileExact(binding.etLoginPhone.text)) {
                    ToastUtils2.showToastRes(
                        R.string.toast_login_input_correct_phone,
                        this
                    )
                    return
                }
                if (!NetworkHelper.isNetworkAvailable(AppContext.getInstance())) {
                    ToastUtils2.showToastRes(R.string.toast_network_error, this)
                    return
                }
                ToastUtils2.showToastRes(R.string.text_login_message_sended, this)
                updateGetCodeButton(true)
                countDownTimer.start()
                viewModel.getCode(binding.etLoginPhone.text.toString())

                SensorsEventReporter.reportTemplateAction(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", ""),
                    ""
                )
            }
            R.id.btn_bind -> {
                SensorsTracker.trackLoginPopupClick(viewModel.pageTitle, viewModel.actionButtonText)
                val phone = binding.etLoginPhone.text.toString()
                val smsCode = binding.etLoginPhoneCode.text.toString()
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils2.showToastRes(
                        R.string.toast_login_input_correct_phone,
                        this
                    )
                    return
                }
                if (smsCode.isNullOrEmpty()) {
                    ToastUtils2.showToastRes(
                        R.string.toast_login_input_correct_code,
                        this
                    )
                    return
                }
                if (!NetworkHelper.isNetworkAvailable(AppContext.getInstance())) {
                    ToastUtils2.showToastRes(R.string.toast_network_error, this)
                    return
                }

                showDefaultLoading()
                viewModel.bindPhone(phone, smsCode)

                SensorsEventReporter.reportTemplateAction(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", ""),
                    ""
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}

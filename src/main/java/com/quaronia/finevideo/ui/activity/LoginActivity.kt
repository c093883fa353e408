/*
 * Login by phone number and SMS code. The view model sends the code and performs the login. This
 * screen validates input, runs a 60-second resend countdown and reacts to three LiveData: login
 * messages, code messages and the login answer. A successful login hides the keyboard and finishes
 * with RESULT_OK, while closing the screen finishes without a result, so callers can tell the two
 * apart. The agreement checkbox keeps its state in the view model.
 */
package com.quaronia.finevideo.ui.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.RegexUtils
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityLoginBinding
import com.quaronia.finevideo.utils.DateTimeUtils
import com.quaronia.finevideo.vm.LoginVM
import unnamed.KeyboardUtils
import unnamed.NetworkHelper
import unnamed.SensorsTracker
import unnamed.ToastUtils2
import unnamed.isNotNullOrEmpty

/**
 * 手机号验证码登录页
 */
class LoginActivity : BaseVBActivity<ActivityLoginBinding, LoginVM>(), View.OnClickListener {

    companion object {
        /**
         * Returns the companion object itself, so launcher.start(...) is the same call as
         * start(...).
         */
        val launcher get() = this

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        fun start(fragment: Fragment) {
            // A fragment with no context starts nothing.
            fragment.context?.let { start(it) }
        }

        /**
         * launch is an alias of start for both kinds of caller.
         */
        fun launch(context: Context) = start(context)

        fun launch(fragment: Fragment) = start(fragment)
    }

    /**
     * Counts 60 s in ticks of 1 s, starting the moment a code request passes validation.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Skips the label update once the screen is finishing.
            if (!isFinishing) {
                binding.tvLoginGetCode.text = DateTimeUtils.formatCountdown(millisUntilFinished)
            }
        }

        override fun onFinish() {
            binding.tvLoginGetCode.isEnabled = true
            // Re-enables the button and restores the label that initView saved.
            binding.tvLoginGetCode.text = getCodeText
        }
    }

    /**
     * Holds the button's original label. It stays empty until initView copies it.
     */
    private var getCodeText: CharSequence = ""

    override fun initData() {
        // Any login message ends the loading. An empty message shows no toast.
        viewModel.loginMessage.observe(this) { message ->
            dismissLoading()
            if (message.isNotNullOrEmpty()) {
                ToastUtils2.showToast(message, this)
            }
        }
        // Code messages only show a toast and leave the countdown running.
        viewModel.codeMessage.observe(this) { message ->
            if (message.isNotNullOrEmpty()) {
                ToastUtils2.showToast(message, this)
            }
        }
        // The answer's value is not read, because its arrival alone counts as success.
        viewModel.loginResponse.observe(this) {
            dismissLoading()
            KeyboardUtils.hideSoftInput(this, currentFocus)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun initView() {
        // 一键登录不可用，直接用手机号验证码登录
        binding.llOnekeyPhoneInfo.visibility = View.GONE
        binding.clLoginPhone.visibility = View.VISIBLE
        binding.tvTitle.text = viewModel.pageTitle
        binding.tvConfirm.text = viewModel.actionButtonText
        // Saved before any countdown text replaces it.
        getCodeText = binding.tvLoginGetCode.text
        // Restores the checkbox from the view model, and the listener below keeps the two in step
        // from then on.
        binding.cbLoginBottomTips.isChecked = viewModel.agreementChecked
        binding.cbLoginBottomTips.setOnCheckedChangeListener { _, isChecked ->
            viewModel.agreementChecked = isChecked
        }
        binding.ivLoginClose.setOnClickListener(this)
        binding.mask.setOnClickListener(this)
        binding.tvLoginGetCode.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        SensorsTracker.trackLoginPopupShown(viewModel.pageTitle)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivLoginClose, binding.mask -> finish()
            binding.tvLoginGetCode -> {
                val phone = binding.etLoginPhone.text.toString()
                // The phone number's format is checked before any request is sent.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils2.showToastRes(R.string.toast_login_input_correct_phone, this)
                    return
                }
                if (!NetworkHelper.isNetworkAvailable(AppContext.getInstance())) {
                    ToastUtils2.showToastRes(R.string.toast_network_error, this)
                    return
                }
                // The toast, the disabled button and the countdown all come before the request, so
                // resending stays blocked for 60 s even when the request fails.
                ToastUtils2.showToastRes(R.string.text_login_message_sended, this)
                binding.tvLoginGetCode.isEnabled = false
                countDownTimer.start()
                viewModel.getCode(phone)
            }
            binding.tvConfirm -> {
                // Tracked before validation, so every tap is recorded, including taps that fail
                // the checks.
                SensorsTracker.trackLoginPopupClick(viewModel.pageTitle, viewModel.actionButtonText)
                val phone = binding.etLoginPhone.text.toString()
                val code = binding.etLoginPhoneCode.text.toString()
                // The checks run in the order agreement, phone, code, network, and the first
                // failure shows its toast and stops. For example, an unchecked box with an empty
                // phone number shows only the agreement toast.
                if (!viewModel.agreementChecked) {
                    ToastUtils2.showToast("请先阅读并同意用户协议和隐私政策", this)
                    return
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils2.showToastRes(R.string.toast_login_input_correct_phone, this)
                    return
                }
                // Only an empty code is rejected here.
                if (code.isEmpty()) {
                    ToastUtils2.showToastRes(R.string.toast_login_input_correct_code, this)
                    return
                }
                if (!NetworkHelper.isNetworkAvailable(AppContext.getInstance())) {
                    ToastUtils2.showToastRes(R.string.toast_network_error, this)
                    return
                }
                // The loading is dismissed by either the loginMessage observer or the
                // loginResponse observer.
                showDefaultLoading()
                viewModel.loginPhone(phone, code)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so that no tick or finish touches the views after the screen is gone.
        countDownTimer.cancel()
    }
}

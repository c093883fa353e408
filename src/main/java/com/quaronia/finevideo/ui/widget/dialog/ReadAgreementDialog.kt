/*
 * A bottom popup that asks the user to accept the service agreement and the privacy policy before
 * going on. The two protocol texts open their pages through a router taken from ServiceLocator.
 * Agree notifies the listener, records a click event and closes the popup. Cancel only records the
 * event and closes. The popup's appearance is recorded in onBeforeShow, and it slides in from the
 * bottom and leaves toward the bottom.
 */
package com.quaronia.finevideo.ui.widget.dialog

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogReadAgreementBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.PageRouter
import unnamed.SensorsTracker
import unnamed.ServiceLocator

/**
 * 请阅读相关协议弹窗
 */
class ReadAgreementDialog(context: Context, private val listener: Listener?) :
    BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated once the content view exists; the click handlers in init read it right after
     * the content is set.
     */
    lateinit var mBinding: DialogReadAgreementBinding

    init {
        // inflate the layout and use it as the popup content
        setContentView(createPopupById(R.layout.dialog_read_agreement))
        setOverlayNavigationBar(true)

        // Handlers are wired only after setContentView, because reading mBinding before
        // onViewCreated assigns it throws for a lateinit property.
        mBinding.tvServiceProtocol.setOnClickListener {
            // If the locator returns no router, the tap does nothing.
            ServiceLocator.get(PageRouter::class.java)?.openUserAgreement(context)
        }

        mBinding.tvPrivacyProtocol.setOnClickListener {
            ServiceLocator.get(PageRouter::class.java)?.openPrivacyPolicy(context)
        }

        mBinding.tvAgree.setOnClickListener {
            // The listener runs before tracking and dismiss, so its callback sees the popup still
            // showing; a null listener is skipped.
            listener?.onAgree()
            SensorsTracker.trackLoginPopupClick("登录页隐私协议弹窗", "同意")
            dismiss()
        }

        mBinding.tvCancel.setOnClickListener {
            // Cancel reports the same popup name as agree, with a different button label, and
            // gives no callback.
            SensorsTracker.trackLoginPopupClick("登录页隐私协议弹窗", "取消")
            dismiss()
        }
    }

    interface Listener {
        fun onAgree()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogReadAgreementBinding.bind(contentView)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toShow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackLoginPopupShown("登录页隐私协议弹窗")
        // The shown event is recorded before the base class decides whether to show.
        return super.onBeforeShow()
    }
}

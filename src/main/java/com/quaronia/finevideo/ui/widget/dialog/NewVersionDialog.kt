/*
 * Shows an app update popup built from a CheckVersionResponse.Config. The constructor sets the
 * layout, fills in the description, size and version name, and when forceUpdate is 1 hides cancel
 * and blocks outside-tap and back dismissal. Both buttons log a click with source and call the
 * optional listener, but neither dismisses the popup itself. onBeforeShow logs exposure and resets
 * the confirm button, and onBeforeDismiss notifies onDismiss2.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewVersionBinding
import com.quaronia.finevideo.mvp.model.bean.CheckVersionResponse
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker

class NewVersionDialog(
        context: Context,
        config: CheckVersionResponse.Config,
        private val source: String,
        private val listener: NewVersionListener?) : BasePopupWindow(context) {

    private lateinit var binding: DialogNewVersionBinding

    init {
        // binding is assigned in onViewCreated, which runs while the content view is set
        setContentView(createPopupById(R.layout.dialog_new_version))
        setOverlayNavigationBar(true)
        val needForceUpdate = config.forceUpdate == 1 // 1-强制更新
        val hasContent = !TextUtils.isEmpty(config.description)
        // A null or empty description leaves the layout's own text in place.
        if (hasContent) {
            binding.tvContent.text = config.description
        }
        // The size is shown as given, so a size of 25 reads "大约消耗：25M".
        binding.tvFilesize.text = "大约消耗：${config.size}M"
        binding.tvUpdateVersion.text = config.versionName
        // INVISIBLE rather than GONE keeps the cancel button's space in the layout.
        binding.tvCancel.visibility = if (needForceUpdate) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        setOutSideDismiss(!needForceUpdate)
        setBackPressEnable(!needForceUpdate)
        binding.tvConfirm.setOnClickListener {
            // Disabled after the first tap so a download is not started twice; onBeforeShow restores the
            // button each time the popup is shown.
            binding.tvConfirm.text = "正在下载..."
            binding.tvConfirm.isEnabled = false
            SensorsTracker.trackPopupClick("版本更新弹窗", "立即更新", source)
            listener?.onConfirm()
        }
        binding.tvCancel.setOnClickListener {
            SensorsTracker.trackPopupClick("版本更新弹窗", "关闭", source)
            // The force flag goes to the listener, which decides what to do; the popup stays open
            // here.
            listener?.onCancel(needForceUpdate)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNewVersionBinding.bind(contentView)
    }

    override fun onBeforeDismiss(): Boolean {
        listener?.onDismiss2()
        return super.onBeforeDismiss()
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown("版本更新弹窗", source)
        binding.tvConfirm.text = "立即更新"
        binding.tvConfirm.isEnabled = true
        return super.onBeforeShow()
    }

    interface NewVersionListener {
        fun onConfirm()

        fun onCancel(forceUpdate: Boolean)

        fun onDismiss2()
    }
}

/*
 * Shows a popup for one MaterialCarryDetail with its image, title, a make button and a close
 * button. The constructor sets the layout, which binds the views through onViewCreated, and only
 * then fills them and wires the clicks. Each button calls the optional listener, logs a click
 * event and dismisses. onBeforeShow logs an exposure event before each show.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.content.Context
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogMaterialCarryBinding
import com.quaronia.finevideo.module.main.main.bean.MaterialCarryDetail
import razerdp.basepopup.BasePopupWindow
import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker

class MaterialCarryDialog(context: Context, private val data: MaterialCarryDetail, private val listener: MaterialCarryListener?) : BasePopupWindow(context) {

    interface MaterialCarryListener {
        fun onMake(detail: MaterialCarryDetail)
        fun onClose(detail: MaterialCarryDetail)
    }

    /**
     * Reading this before onViewCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMaterialCarryBinding

    init {
        // binding is assigned in onViewCreated, which runs while the content view is set
        setContentView(createPopupById(R.layout.dialog_material_carry))
        setOverlayNavigationBar(true)
        // Runs after the layout is set, because binding only exists once onViewCreated has bound the content
        // view.
        ImageLoaderUtils.loadWebpRounded(context, data.img, binding.ivMaterialCarry, 9)
        binding.tvDialogTitle.text = data.title
        binding.ivDialogConfirm.setOnClickListener {
            // The listener may be null; the click is still logged and the popup still dismissed.
            listener?.onMake(data)
            SensorsTracker.trackPopupClickDetail("素材指引弹窗", "立即制作", null, data.title)
            dismiss()
        }
        binding.ivDialogClose.setOnClickListener {
            listener?.onClose(data)
            SensorsTracker.trackPopupClickDetail("素材指引弹窗", "关闭", null, data.title)
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogMaterialCarryBinding.bind(contentView)
    }

    override fun onBeforeShow(): Boolean {
        // A null title is logged as "unknown" here, while the click events pass the title through
        // unchanged.
        SensorsTracker.trackPopupShownWithTemplate("素材指引弹窗", data.title ?: "unknown", null)
        return super.onBeforeShow()
    }
}

package com.quaronia.finevideo.ui.activity

import android.view.View
import com.quaronia.finevideo.ui.widget.ImageEditView
import kotlin.jvm.internal.Ref
import unnamed.PopupManager
import unnamed.SensorsEventReporter
import unnamed.StringCipher

class ImageEditStepListener(
  private val view: View,
  private val activity: ImageEditActivity,
  private val lastProgress: Ref.IntRef
) : PopupManager.MaterialActionListener {
  override fun onProgressChanged(progress: Int) {
    if (progress == 0) {
      activity.saveCount += 1
      activity.vibrateTask()
    }
    if (view is ImageEditView) {
      // rotate by the change since the previously reported progress
      val diff = progress - lastProgress.element
      lastProgress.element = progress
      view.rotateWithCallback(diff.toFloat(), true)
      SensorsEventReporter.reportTemplateTry(
        activity.getTemplateDetail()?.id,
        4,
        activity.getTemplateDetail()?.name,
        activity.intent.getStringExtra(StringCipher.decrypt("", "")),
        activity.getTemplateType(),
        StringCipher.decrypt("", ""),
          activity.getTemplateDetail()?.templateLockType ?: 0,
      )
    }
  }

  override fun onHorizontalRotation() {
    if (view is ImageEditView) {
      activity.saveCount += 1
      view.flipHorizontal(false)
      SensorsEventReporter.reportTemplateTry(
        activity.getTemplateDetail()?.id,
        4,
        activity.getTemplateDetail()?.name,
        activity.intent.getStringExtra(StringCipher.decrypt("", "")),
        activity.getTemplateType(),
        StringCipher.decrypt("", ""),
          activity.getTemplateDetail()?.templateLockType ?: 0,
      )
    }
  }

  override fun onBigger() {
    if (view is ImageEditView) {
      activity.saveCount += 1
      view.zoomIn()
      SensorsEventReporter.reportTemplateTry(
        activity.getTemplateDetail()?.id,
        4,
        activity.getTemplateDetail()?.name,
        activity.intent.getStringExtra(StringCipher.decrypt("", "")),
        activity.getTemplateType(),
        StringCipher.decrypt("", ""),
          activity.getTemplateDetail()?.templateLockType ?: 0,
      )
    }
    SensorsEventReporter.reportTemplateAction(
      StringCipher.decrypt("", ""),
      StringCipher.decrypt("", ""),
      ""
    )
  }

  override fun onSmaller() {
    if (view is ImageEditView) {
      activity.saveCount += 1
      view.zoomOut()
      SensorsEventReporter.reportTemplateTry(
        activity.getTemplateDetail()?.id,
        4,
        activity.getTemplateDetail()?.name,
        activity.intent.getStringExtra(StringCipher.decrypt("", "")),
        activity.getTemplateType(),
        StringCipher.decrypt("", ""),
          activity.getTemplateDetail()?.templateLockType ?: 0,
      )
    }
    SensorsEventReporter.reportTemplateAction(
      StringCipher.decrypt("", ""),
      StringCipher.decrypt("", ""),
      ""
    )
  }

  override fun onReset() {
    if (view is ImageEditView) {
      activity.saveCount += 1
      view.resetImage()
      SensorsEventReporter.reportTemplateTry(
        activity.getTemplateDetail()?.id,
        4,
        activity.getTemplateDetail()?.name,
        activity.intent.getStringExtra(StringCipher.decrypt("", "")),
        activity.getTemplateType(),
        StringCipher.decrypt("", ""),
          activity.getTemplateDetail()?.templateLockType ?: 0,
      )
    }
  }

  override fun onMaterialChange() {
    activity.pickLocalMediaTask(view)
    SensorsEventReporter.reportTemplateAction(
      StringCipher.decrypt("", ""),
      StringCipher.decrypt("", ""),
      ""
    )
  }

  override fun onConfirm() {
    PopupManager.getInstance().dismissPopup()
  }

}

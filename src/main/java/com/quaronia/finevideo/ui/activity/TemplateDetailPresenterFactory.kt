package com.quaronia.finevideo.ui.activity

import com.quaronia.finevideo.mvp.presenter.ImageDetailPresenter

private object TemplateDetailPresenterFactory : Function0<ImageDetailPresenter> {
  override fun invoke(): ImageDetailPresenter {
    return ImageDetailPresenter()
  }
}

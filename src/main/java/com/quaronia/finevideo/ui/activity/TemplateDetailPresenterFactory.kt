package com.quaronia.finevideo.ui.activity

import com.quaronia.finevideo.mvp.presenter.ImageDetailPresenter
import unnamed.ValueProducer

private object TemplateDetailPresenterFactory : ValueProducer<ImageDetailPresenter> {
  override fun invoke(): ImageDetailPresenter {
    return ImageDetailPresenter()
  }
}

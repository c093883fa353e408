package com.quaronia.finevideo.ui.activity

import unnamed.Transformer

private object AlwaysTrueTransformer : Transformer<Boolean, Boolean> {
  override fun invoke(value: Boolean): Boolean = true
}

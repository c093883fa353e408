package com.quaronia.finevideo.ui.activity


private object AlwaysTrueTransformer : (Boolean) -> Boolean {
  override fun invoke(value: Boolean): Boolean = true
}

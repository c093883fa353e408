package com.quaronia.finevideo.ui.activity

private fun MainActivity.translateIconAdContainer() {
    try {
        binding.flIconAdContainer.getChildAt(0)
            ?.let {
                it.translationY = binding.root.height * 0.6f
            }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

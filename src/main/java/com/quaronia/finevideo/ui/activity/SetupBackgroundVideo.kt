package com.quaronia.finevideo.ui.activity

import android.view.View

internal suspend fun VipActivity.setupBackgroundVideo() {
    val videoView = binding.vvBg
    lifecycle.addObserver(playerObserver)
    videoView.setVideoPath(viewModel.getBackgroundVideoPath())
    videoView.start()
    videoView.setOnCompletionListener {
        videoView.start()
    }
    videoView.postDelayed({
        videoView.visibility = View.VISIBLE
    }, 500L)
}

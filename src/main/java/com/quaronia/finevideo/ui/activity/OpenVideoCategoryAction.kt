package com.quaronia.finevideo.ui.activity

import android.content.Intent
import unnamed.StringDecoder
import unnamed.ValueProducer

private class OpenVideoCategoryAction(
    private val activity: MainActivity
) : ValueProducer<Unit> {
    override fun invoke() {
        Intent().apply {
            putExtra(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
            putExtra(StringDecoder.decrypt("", ""), true)
        }.setClass(activity, VideoCategoryActivity::class.java)
            .also(activity::startActivity)
    }
}

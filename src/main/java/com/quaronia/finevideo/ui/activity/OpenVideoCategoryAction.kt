package com.quaronia.finevideo.ui.activity

import android.content.Intent
import unnamed.StringCipher

private class OpenVideoCategoryAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        Intent().apply {
            putExtra(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
            putExtra(StringCipher.decrypt("", ""), true)
        }.setClass(activity, VideoCategoryActivity::class.java)
            .also(activity::startActivity)
    }
}

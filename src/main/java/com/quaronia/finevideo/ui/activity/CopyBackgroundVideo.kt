package com.quaronia.finevideo.ui.activity

import com.blankj.utilcode.util.ResourceUtils
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.StringCipher

internal suspend fun VipActivity.copyBackgroundVideo(success: Ref.BooleanRef) {
    val bgDir = File(FileUtils.getRootPath() + File.separator + StringCipher.decrypt("", ""))
    if (!bgDir.exists()) {
        bgDir.mkdir()
    }
    success.element = ResourceUtils.copyFileFromAssets(
        StringCipher.decrypt("", ""),
        bgDir.absolutePath
    )
}

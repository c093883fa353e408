package unnamed

import android.content.Context
import android.text.TextUtils
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object ImageCompressor {
    fun compress(context: Context, sourcePath: String, listener: OnCompressListener) {
        if (TextUtils.isEmpty(sourcePath)) return
        val sourceFile = File(sourcePath)
        if (sourceFile.exists()) {
            Luban.with(context)
                .load(sourceFile)
                .ignoreBy(100) // 忽略不压缩图片的大小
                .setTargetDir(FileUtils.compressDir()) // 设置压缩后文件存储位置
                .setFocusAlpha(true)
                .setCompressListener(listener) // 设置回调
                .launch()
        }
    }
}

// Stand-in for Drake Net's ProgressListener (com.github.liangjingkanji:Net, served by no registry):
// told how far a download has come.
package com.drake.net.interfaces

import com.drake.net.component.Progress

abstract class ProgressListener {
    abstract fun onProgress(p: Progress)
}

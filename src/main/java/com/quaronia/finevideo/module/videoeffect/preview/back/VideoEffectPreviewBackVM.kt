package com.quaronia.finevideo.module.videoeffect.preview.back

import androidx.lifecycle.ViewModel

/** The back dialog's view model; the dialog calls no member of it. */
class VideoEffectPreviewBackVM : ViewModel()

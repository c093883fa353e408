package com.quaronia.finevideo.module.detail.face

import com.quaronia.finevideo.module.detail.face.adapter.SelectedLocalFaceAdapter

private object SelectedAdapterProvider : () -> SelectedLocalFaceAdapter {
    override fun invoke(): SelectedLocalFaceAdapter = SelectedLocalFaceAdapter(ArrayList())
}

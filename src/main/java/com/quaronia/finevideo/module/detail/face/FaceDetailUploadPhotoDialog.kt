package com.quaronia.finevideo.module.detail.face

import android.content.Context
import android.graphics.Color
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogFaceDetailUploadPhotoBinding
import razerdp.basepopup.BasePopupWindow

class FaceDetailUploadPhotoDialog(
    context: Context,
    private val listener: UploadPhotoListener?,
    private val translateBg: Boolean = false,
) : BasePopupWindow(context) {

    private lateinit var binding: DialogFaceDetailUploadPhotoBinding

    init {
        setContentView(createPopupById(R.layout.dialog_face_detail_upload_photo))
        setOutSideDismiss(false)
        binding.llBtnTakePhoto.setOnClickListener {
            listener?.onTakePhotoClicked()
        }
        binding.llBtnSelectFromAlbum.setOnClickListener {
            listener?.onSelectFromAlbumClicked()
        }
        binding.ivBtnClose.setOnClickListener {
            listener?.onCloseClicked()
            dismiss()
        }

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogFaceDetailUploadPhotoBinding.bind(contentView)
        if (translateBg) {
            binding.flBg.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    interface UploadPhotoListener {
        fun onTakePhotoClicked()
        fun onSelectFromAlbumClicked()
        fun onCloseClicked()
    }
}

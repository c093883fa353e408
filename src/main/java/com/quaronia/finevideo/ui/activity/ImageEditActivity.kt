/*
 * Face-photo editor for a picture template. The view model loads the template detail and fuses a
 * chosen face photo with it, and this screen shows the results through two LiveData observers.
 * Tapping an unfilled slot, or tapping make with no photo chosen, opens the album. Tapping a
 * chosen slot opens the material editor. facePath controls both whether make fuses and whether the
 * template cover may still be drawn into the edit view.
 */
package com.quaronia.finevideo.ui.activity

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityImageEditBinding
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.ui.widget.ImageEditView
import com.quaronia.finevideo.utils.EasyPhoto
import com.quaronia.finevideo.vm.ImageEditVM
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.ImageSelectorListener
import unnamed.PopupManager
import unnamed.StringCipher

/**
 * 图片模板编辑：选一张人脸照片，调整后与模板融合
 */
class ImageEditActivity : BaseVBActivity<ActivityImageEditBinding, ImageEditVM>() {

    /** 用户对素材的操作次数 */
    var saveCount = 0

    private lateinit var editView: ImageEditView

    /** 用户选的人脸照片 */
    private var facePath: String? = null

    /**
     * Delegates to the view model, which holds the loaded detail.
     */
    fun getTemplateDetail(): VideoDetailResponse? = viewModel.getTemplateDetail()

    /**
     * Read on every call from an extra whose key comes from StringCipher. A missing extra reads as
     * 0.
     */
    fun getTemplateType(): Int = intent.getIntExtra(StringCipher.decrypt("", ""), 0)

    override fun initView() {
        editView = ImageEditView(this)
        editView.scrollView = binding.scrollview
        binding.flContainer.addView(
            editView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        editView.setImageSelectorListener(object : ImageSelectorListener {
            override fun onImageClick(view: View, isChosen: Boolean) {
                // isChosen true opens the material editor for the tapped view. false opens the
                // album to fill it.
                if (isChosen) {
                    PopupManager.getInstance().showMaterialEditor(
                        this@ImageEditActivity, binding.rvMaterials, false,
                        ImageEditStepListener(view, this@ImageEditActivity, Ref.IntRef())
                    )
                } else {
                    pickLocalMediaTask(view)
                }
            }

            override fun onImageChanged(groupIndex: Long) {}

            override fun onItemClick(view: View, isChosen: Boolean) {}

            override fun onItemMoved(groupIndex: Long) {}

            override fun onPlayStateChanged(groupIndex: Long, isPlaying: Boolean) {}
        })
        binding.btnMake.setOnClickListener {
            // Copied to a local val so that the null check still holds for the fuse call, even
            // though facePath is a mutable property.
            val path = facePath
            if (path == null) {
                // With no face chosen yet, the album opens instead of the fuse.
                pickLocalMediaTask(editView)
            } else {
                showDefaultLoading()
                // Each run writes a new cache file named image_edit_ followed by the current
                // millis, so two runs never share a name within the same millisecond.
                viewModel.fuseFace(path, File(cacheDir, "image_edit_${System.currentTimeMillis()}.jpg"))
            }
        }
    }

    override fun initData() {
        viewModel.getTemplateDetailLiveData().observe(this) { detail ->
            binding.tvAuthor.text = detail?.userNickname
            // The cover is drawn only while no face is chosen, so a late detail answer does not
            // overwrite the user's photo.
            if (facePath == null) {
                Glide.with(this).load(detail?.coverUrl).into(editView)
            }
        }
        viewModel.getFusedPathLiveData().observe(this) { path ->
            dismissLoading()
            // A null path leaves the view unchanged. Loading is dismissed in either case.
            if (path != null) {
                editView.setImageFromFilePath(path)
            }
        }
        // The request is sent only after both observers are attached.
        viewModel.loadTemplateDetail(
            intent.getStringExtra(StringCipher.decrypt("", "")) ?: "",
            getTemplateType()
        )
    }

    /** 从相册选人脸照片放进素材位 */
    fun pickLocalMediaTask(view: View) {
        // Cropping is off, so the picked file is used as it is.
        EasyPhoto().setCropEnabled(false).setCallback { file ->
            facePath = file.absolutePath
            // Each pick counts as one operation on the material.
            saveCount += 1
            (view as? ImageEditView)?.setImageFromFilePath(file.absolutePath)
        }.pickFromAlbum(this)
    }

    fun vibrateTask() {
        // Gives a short haptic tick on the root view.
        binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}

/*
 * Shows one photo-sing template page and starts making from it. initData stores the template id in
 * PhotoSingDetailVM, wires the buttons, observes the detail and collect state, and then fetches
 * the detail. The Make button needs that detail and may first go through VipSubscribePlanDialog
 * before opening SelectMaterialActivity. The picked photo comes back through onActivityResult and
 * starts PhotoSingMakingActivity.
 */
package com.quaronia.finevideo.module.photosing.detail.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentPhotoSingDetailBinding
import com.quaronia.finevideo.module.photosing.detail.vm.PhotoSingDetailVM
import com.quaronia.finevideo.module.photosing.making.PhotoSingMakingActivity
import com.quaronia.finevideo.module.user.vip.ui.VipSubscribePlanDialog
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import unnamed.ImageLoaderUtils
import unnamed.LocalFace
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.isNotNullOrEmpty

/**
 * 照片唱歌模板详情的一页：封面、作者头像昵称、收藏；返回关闭详情页
 */
class PhotoSingDetailFragment : BaseVBFragment<FragmentPhotoSingDetailBinding, PhotoSingDetailVM>() {

    companion object {
        private const val KEY_TEMPLATE_ID = "templateId"

        /**
         * The template id travels in the arguments bundle, so a recreated fragment gets it back.
         */
        fun newInstance(templateId: String): PhotoSingDetailFragment {
            val arguments = Bundle()
            arguments.putString(KEY_TEMPLATE_ID, templateId)
            val fragment = PhotoSingDetailFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoSingDetailBinding {
        return FragmentPhotoSingDetailBinding.inflate(inflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // photoId is set before fetchVideoDetail runs at the end of this method, and both
        // observers are attached before that fetch.
        viewModel.photoId = arguments?.getString(KEY_TEMPLATE_ID)
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.ivCollect.setOnClickListener { viewModel.toggleCollect() }
        binding.tvBtnMake.setOnClickListener { onMakeClick() }
        // Each non-null detail redraws the page and counts one preview. A blank avatar URL leaves
        // the layout's image in place, and a blank nickname shows the app name.
        viewModel.videoDetailLiveData.observe(this) { detail ->
            if (detail == null) return@observe
            if (detail.userAvatarUrl.isNotNullOrEmpty()) {
                ImageLoaderUtils.loadCircleWithRes(
                    requireContext(), detail.userAvatarUrl, binding.ivAvatar,
                    R.mipmap.ic_mine_default_avatar, R.mipmap.ic_mine_default_avatar
                )
            }
            binding.tvNickname.text = if (detail.userNickname.isNotNullOrEmpty()) detail.userNickname else getString(R.string.app_name)
            ImageLoaderUtils.loadDefault(requireContext(), detail.coverUrl, binding.ivCover)
            showCollect()
            viewModel.addDetailPreviewNum()
        }
        // The collect icon is read from viewModel.isCollected, not from the emitted value.
        viewModel.collectLiveData.observe(this) { showCollect() }
        viewModel.fetchVideoDetail()
    }

    /** 制作：需解锁的模板先开通VIP或看广告试用，再选一张人脸照片 */
    private fun onMakeClick() {
        // Does nothing until the detail has loaded.
        val detail = viewModel.videoDetail ?: return
        if (viewModel.needsUnlock()) {
            // A successful purchase and a rewarded-ad trial both go on to face selection, but only
            // the trial marks the view model unlocked. Closing the dialog any other way does
            // nothing.
            VipSubscribePlanDialog.newInstance(
                vipLockType = detail.lockType,
                trackInfo = SensorsTracker.currentTrackInfo,
                validDays = null,
                entrance = null,
                callback = {
                    if (it.isCanceled) viewModel.isUnlocked = true
                    if (it.isSuccess || it.isCanceled) selectFace()
                }
            ).show(childFragmentManager, null)
            return
        }
        selectFace()
    }

    private fun selectFace() {
        // 1028 is the request code that onActivityResult checks.
        SelectMaterialActivity.startWithOptions(requireActivity(), 10, 1028)
    }

    /** PhotoSingDetailActivity hands the picked photo on; it becomes the face of the making job */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled picks and missing data are ignored, as are results
        // without a LocalFile or with an empty path.
        if (requestCode != 1028 || resultCode != Activity.RESULT_OK || data == null) return
        val file = data.getSerializableExtra(StringCipher.decrypt("", "")) as? LocalFile ?: return
        if (file.path.isNullOrEmpty()) return
        // The picked photo becomes the view model's cacheFile, stamped with the current time,
        // before the making JSON is built from the view model.
        viewModel.cacheFile = LocalFace(0, file.path, System.currentTimeMillis())
        PhotoSingMakingActivity.start(requireActivity(), viewModel.toFaceMakingJson())
    }

    private fun showCollect() {
        binding.ivCollect.setImageResource(
            if (viewModel.isCollected) R.mipmap.ic_face_detail_collected else R.mipmap.ic_face_detail_uncollect
        )
    }
}

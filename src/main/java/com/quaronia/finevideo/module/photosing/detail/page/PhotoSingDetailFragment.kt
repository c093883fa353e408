package com.quaronia.finevideo.module.photosing.detail.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentPhotoSingDetailBinding
import com.quaronia.finevideo.module.photosing.detail.vm.PhotoSingDetailVM
import unnamed.ImageLoaderUtils
import unnamed.isNotNullOrEmpty

/**
 * 照片唱歌模板详情的一页：封面、作者头像昵称、收藏；返回关闭详情页
 */
class PhotoSingDetailFragment : BaseVBFragment<FragmentPhotoSingDetailBinding, PhotoSingDetailVM>() {

    companion object {
        private const val KEY_TEMPLATE_ID = "templateId"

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
        viewModel.photoId = arguments?.getString(KEY_TEMPLATE_ID)
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.ivCollect.setOnClickListener { viewModel.toggleCollect() }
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
        viewModel.collectLiveData.observe(this) { showCollect() }
        viewModel.fetchVideoDetail()
    }

    private fun showCollect() {
        binding.ivCollect.setImageResource(
            if (viewModel.isCollected) R.mipmap.ic_face_detail_collected else R.mipmap.ic_face_detail_uncollect
        )
    }
}

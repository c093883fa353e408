package com.quaronia.finevideo.module.main.image_matting.gudie

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityImageMattingGuideBinding
import com.quaronia.finevideo.module.detail.image_matting.ImageMattingDetailActivity
import com.quaronia.finevideo.module.main.image_matting.gudie.adapter.MattingAdapter
import com.quaronia.finevideo.module.main.image_matting.gudie.view.MattingGuideIndicator
import com.quaronia.finevideo.module.main.image_matting.gudie.vm.ImageMattingGuideVM
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.SensorsTracker
import unnamed.StringCipher

class ImageMattingGuideActivity :  BaseVBActivity<ActivityImageMattingGuideBinding, ImageMattingGuideVM>() {

    companion object {
        @JvmField
        val EXTRA_KEY_1 =  StringCipher.decrypt("", "")
        @JvmField
        val EXTRA_KEY_2 =  StringCipher.decrypt("", "")
        @JvmField
        val EXTRA_KEY_3 =  StringCipher.decrypt("", "")
        @JvmField
        val EXTRA_KEY_4 =  StringCipher.decrypt("", "")

        /**
         * 开启抠图页
         * @param context Context
         */
        fun start(context: Context,
                  keyword: String,
                  classId: String,
                  categoryName: String,
                  templateTitle: String) {
            context.startActivity(Intent(context, ImageMattingGuideActivity::class.java).apply {
                putExtra(StringCipher.decrypt("", ""), keyword)
                putExtra(StringCipher.decrypt("", ""), classId)
                putExtra(StringCipher.decrypt("", ""), categoryName)
                putExtra(StringCipher.decrypt("", ""), templateTitle)
            })
        }
    }

    private val adapter = MattingAdapter()

    override fun initData() {
    }

    override fun initView() {
        viewModel.classId = intent.getStringExtra(EXTRA_KEY_1) ?: ""
        viewModel.keyword = intent.getStringExtra(EXTRA_KEY_2) ?: ""
        viewModel.categoryName = intent.getStringExtra(EXTRA_KEY_3) ?: ""
        viewModel.templateTitle = intent.getStringExtra(EXTRA_KEY_4) ?: ""
        SensorsTracker.trackPopupShown(StringCipher.decrypt("", ""), "")
        val indicator = MattingGuideIndicator(this)
        binding.banner
            .setCanLoop(false)
            .setLifecycleRegistry(lifecycle)
            .setIndicatorView(indicator)
            .setAdapter(adapter)
            .create()
        binding.banner.setOnPageClickListener { view, position -> onBannerItemClick(view, position) }
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                adapter.selectedPosition = position
                viewModel.sendTrackInfo(currentVideoItem)
            }
        })
        binding.tvMake.setOnClickListener { onMakeClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        viewModel.fetchImageMattingClassIds(viewModel.classId)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.image_matting_guide_bg).statusBarDarkFont(true,0.2f).transparentStatusBar().init()
    }

    private val currentVideoItem: VideoItem get() {
        val position = binding.banner.currentItem
        return viewModel.videoList.value[position]
    }

    private fun onMakeClick(view: View) {
        openDetail()
    }

    private fun onBannerItemClick(view: View, position: Int) {
        openDetail()
    }

    private fun openDetail() {
        val currentVideo = currentVideoItem
        // 当前条目没有 id 时改用下一个条目
        val videoItem: VideoItem = if (currentVideo.id != null) {
            currentVideo
        } else {
            var nextIndex = viewModel.videoList.value.indexOf(currentVideo)+1
            if (nextIndex >= viewModel.videoList.value.size) {
                nextIndex = 0
            }
            viewModel.videoList.value[nextIndex]
        }
        val currentTrackInfo = VideoEffectTrackInfo(videoItem.lockType,
            StringCipher.decrypt("", ""),viewModel.categoryName,videoItem.name?:"",viewModel.categoryName+"-"+videoItem.name,videoItem.id?:"")
        SensorsTracker.currentTrackInfo = currentTrackInfo
        ImageMattingDetailActivity.start(this,viewModel.keyword,videoItem.id,viewModel.classId,videoItem.coverUrl,videoItem.videoUrl,videoItem.uiJsonUrl,videoItem.extraJsonUrl,StringCipher.decrypt("", ""))
        SensorsTracker.trackPayPopupClick(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), null, null, SensorsTracker.currentTrackInfo)
    }

    private fun onBackClick(view: View) {
        SensorsTracker.trackPopupClick(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""),null)
        finish()
    }

    fun clickBack() {
        binding.ivBack.callOnClick()
    }

    override fun initListener() {
        lifecycleScope.launch {
            launch {
                viewModel.videoList.collect(object : FlowCollector<List<VideoItem>>{
                    override suspend fun emit(value: List<VideoItem>) {
                        handleVideoList(value)
                    }
                })
            }
        }
    }

    private suspend fun handleVideoList(videoList: List<VideoItem>){
        binding.banner.refreshData(videoList)
        if (videoList.isNotEmpty()) {
            val dummyPosition = (videoList.size - 1) / 2
            binding.banner.post { scrollToPosition(this, dummyPosition) }
            viewModel.sendTrackInfo(currentVideoItem)
        }
    }

    private fun scrollToPosition(activity: ImageMattingGuideActivity, position: Int) {
        activity.binding.banner.setCurrentItem(position, false)
    }
}

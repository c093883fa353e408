package com.quaronia.finevideo.module.fuseface.page

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.LongSparseArray
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityFuseFaceDetailBinding
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.fuseface.vm.FuseFaceDetailActivityVM
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import unnamed.ViewHelper
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

/**
 * 合成人脸模板详情页
 */
class FuseFaceDetailActivity : BaseVBActivity<ActivityFuseFaceDetailBinding, FuseFaceDetailActivityVM>() {
    private var adapter: FragmentPagerAdapter? = null
    private var currentIndex = 0
    private var currentTemplateId: String? = null
    private var currentResponse: VideoDetailResponse? = null
    private var previousTemplateId: String? = null
    private var previousResponse: VideoDetailResponse? = null
    private var nextTemplateId: String? = null
    private var nextResponse: VideoDetailResponse? = null
    private var sourceType: Int = -1
    private var sourceId: String = ""
    private var guideShown = false

    /**
     * 下一模板动画播放消息标识
     */
    private var nextMessageWhat = 1000
    private var templates: ArrayList<VideoTemplateItem> = arrayListOf()
    private var responseCache = LongSparseArray<VideoDetailResponse>()

    private fun getCachedResponse(index: Int): VideoDetailResponse? {
        return if (responseCache.indexOfKey(index.toLong()) >= 0) responseCache[index.toLong()] else null
    }

    private fun preloadNext(response: VideoDetailResponse) {
        val next = currentIndex + 1
        if (next < templates.size)
            nextResponse?.let {
                cacheResponse(next, it)
                val fragment = adapter?.getItem(next)
                if (fragment is FuseFaceDetailFragment && fragment.isAdded && fragment.isBindingInitialized) {
                    fragment.applyDetailOrId(nextTemplateId, nextResponse)
                }
            }
    }

    private fun preloadPrevious(response: VideoDetailResponse) {
        val prev = currentIndex - 1
        if (prev >= 0)
            previousResponse?.let {
                cacheResponse(prev, it)
                val fragment = adapter?.getItem(prev)
                if (fragment is FuseFaceDetailFragment && fragment.isAdded && fragment.isBindingInitialized) {
                    fragment.applyDetailOrId(previousTemplateId, previousResponse)
                }
            }
    }

    private fun showGuide() {
        val showGuide = MmkvStore.getBooleanOrDefault(
            StringCipher.decrypt("", ""),
            true
        )
        if (showGuide && currentIndex >= 0 && currentIndex < templates.size - 1 && !guideShown) {
            MmkvStore.putBoolean(StringCipher.decrypt("", ""), false)
            binding.flGuide.visibility = View.VISIBLE
            binding.flGuide.setOnClickListener {
                binding.vpTemplateDetail.stopScroll()
                binding.lavGuide.clearAnimation()
                binding.flGuide.visibility = View.GONE
            }
            binding.lavGuide.imageAssetsFolder =
                StringCipher.decrypt("", "")
            binding.lavGuide.setAnimation(
                StringCipher.decrypt("", "")
            )
            binding.lavGuide.addAnimatorUpdateListener {
                if (it.animatedFraction == 1f) {
                    binding.flGuide.visibility = View.GONE
                }
            }
            binding.lavGuide.playAnimation()
            binding.root.postDelayed({ binding.vpTemplateDetail.resumeScroll() }, 175)
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        private var isLastPageSelected = false
        private var wasLastPageWhenIdle = false
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                wasLastPageWhenIdle = currentIndex == templates.size - 1
            }
        }

        override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position >= templates.size - 1 &&
                positionOffset == 0f &&
                isLastPageSelected &&
                wasLastPageWhenIdle) {
                ToastUtils2.showToast(
                    StringCipher.decrypt("", ""),
                    this@FuseFaceDetailActivity
                )
                isLastPageSelected = false
            }
        }

        override fun onPageSelected(position: Int) {
            isLastPageSelected = position == templates.size - 1
            if (position in 0 until templates.size) {
                val templateName = templates[position].templateName
                currentTemplateId = templates[position].templateId
                currentIndex = position
                setToolbarTitle(templateName)
                val response = responseCache[currentIndex.toLong()]
                if (currentIndex < templates.size - 1) {
                    binding.lavNextTemplate.visibility = View.VISIBLE
                    binding.lavNextTemplate.imageAssetsFolder =
                        StringCipher.decrypt("", "")
                    binding.lavNextTemplate.setAnimation(
                        StringCipher.decrypt("", "")
                    )
                    binding.lavNextTemplate.repeatCount = ValueAnimator.INFINITE
                    handler.removeMessages(nextMessageWhat)
                    handler.sendEmptyMessageDelayed(nextMessageWhat, 6000L)
                } else {
                    binding.lavNextTemplate.visibility = View.INVISIBLE
                    handler.removeMessages(nextMessageWhat)
                }
                val previous = currentIndex - 1
                if (previous >= 0) {
                    previousTemplateId = templates[previous].templateId
                    val previousResponse = getCachedResponse(previous)
                    if (previousResponse != null) {
                        this@FuseFaceDetailActivity.previousResponse = previousResponse
                        preloadPrevious(previousResponse)
                    } else if (previousTemplateId.isNotNullOrEmpty()) {
                        viewModel.loadVideoDetail(previousTemplateId)
                    }
                } else {
                    previousTemplateId = null
                    previousResponse = null
                }
                val next = currentIndex + 1
                if (next < templates.size) {
                    nextTemplateId = templates[next].templateId
                    val nextResponse = getCachedResponse(next)
                    if (nextResponse != null) {
                        this@FuseFaceDetailActivity.nextResponse = nextResponse
                        preloadNext(nextResponse)
                    } else if (nextTemplateId.isNotNullOrEmpty()) {
                        viewModel.loadVideoDetail(nextTemplateId)
                    }
                } else {
                    nextTemplateId = null
                    nextResponse = null
                }
            }
        }
    }
    private val handler: Handler =
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == nextMessageWhat) {
                    playNextAnimation()
                }
            }
        }

    override fun initView() {
        currentIndex = intent.getIntExtra(StringCipher.decrypt("", ""), -1)
        sourceType = intent.getIntExtra(StringCipher.decrypt("", ""), -1)
        sourceId = intent.getStringExtra(StringCipher.decrypt("", "")).orEmpty()
        val list = intent.getSerializableExtra(
            StringCipher.decrypt("", "")
        ) as? ArrayList<VideoTemplateItem>
        if (list == null || list.isEmpty() || currentIndex < 0 || currentIndex >= list.size) {
            binding.root.post { ToastUtils2.showToast(getString(R.string.toast_template_error), this) }
            return
        }
        templates = list
        val templateName = templates[currentIndex].templateName
        currentTemplateId = templates[currentIndex].templateId
        setToolbarTitle(templateName)
        ViewHelper.applyStatusBarOffset(this, binding.tbToolbar, false)
        adapter = FragmentPagerAdapter(supportFragmentManager)
        templates.forEachIndexed { index, item ->
            val title = item.templateName.orEmpty()
            val fragment = FuseFaceDetailFragment.newInstance(sourceId, sourceType, index)
            fragment.applyDetailOrId(item.templateId, null)
            adapter?.addFragmentWithTitle(fragment, title)
        }
        binding.vpTemplateDetail.offscreenPageLimit = 3
        binding.vpTemplateDetail.adapter = adapter
        binding.vpTemplateDetail.overScrollMode = View.OVER_SCROLL_NEVER
        binding.vpTemplateDetail.setOnPageChangeListener(pageChangeListener)
        binding.vpTemplateDetail.currentItem = currentIndex
    }

    override fun initData() {
        setSupportActionBar(binding.tbToolbar)
        binding.tbToolbar.setNavigationOnClickListener {
            finish()
        }
        viewModel.getDetailLiveData().observe(this) { response ->
            if (response.videoTemplateId == previousTemplateId) {
                previousResponse = response
                previousTemplateId = response.videoTemplateId
                preloadPrevious(response)
                return@observe
            }
            if (response.videoTemplateId == nextTemplateId) {
                nextResponse = response
                nextTemplateId = response.videoTemplateId
                preloadNext(response)
                return@observe
            }
            if (response.videoTemplateId != currentTemplateId) return@observe
            currentResponse = response
            currentTemplateId = response.videoTemplateId
            if (currentIndex < 0 || currentIndex >= templates.size) return@observe
            val title = if (response.name.isNullOrEmpty()) {
                getString(R.string.app_name)
            } else {
                response.name
            }
            setToolbarTitle(title)
            cacheResponse(currentIndex, response)
            val fragment = adapter?.getItem(currentIndex)
            if (fragment is FuseFaceDetailFragment &&
                fragment.isAdded &&
                fragment.isBindingInitialized
            ) {
                fragment.applyDetailOrId(currentTemplateId, currentResponse)
            }
            if (currentIndex < templates.size - 1) {
                binding.lavNextTemplate.visibility = View.VISIBLE
                binding.lavNextTemplate.imageAssetsFolder =
                    StringCipher.decrypt("", "")
                binding.lavNextTemplate.setAnimation(
                    StringCipher.decrypt("", "")
                )
                binding.lavNextTemplate.repeatCount = ValueAnimator.INFINITE
                handler.removeMessages(nextMessageWhat)
                handler.sendEmptyMessageDelayed(nextMessageWhat, 6000L)
            } else {
                binding.lavNextTemplate.visibility = View.INVISIBLE
                handler.removeMessages(nextMessageWhat)
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
                .keyboardEnable(true).init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1026 && resultCode == RESULT_OK) {
            val fragment = adapter?.getItem(currentIndex)
            fragment?.onActivityResult(1026, RESULT_OK, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        SensorsTracker.currentTrackInfo?.run {
            SensorsTracker.trackMaterialStatus(
                StringCipher.decrypt("", ""),
                this
            )
        }
    }

    private fun setToolbarTitle(title: String?) {
        val titleView = binding.tbToolbar.findViewById<TextView>(com.dalnoto.mpx.R.id.tv_toolbar_title)
        titleView?.text = title
    }

    /**
     * 视频类型 2 或 3 时返回 3，否则返回 1
     */
    private fun getTemplateTypeValue(data: VideoDetailResponse?): Int {
        return if (isSpecialType(data)) 3 else 1
    }

    private fun isSpecialType(data: VideoDetailResponse?): Boolean {
        return data?.videoType == 2 || data?.videoType == 3
    }

    private fun cacheResponse(index: Int, response: VideoDetailResponse) {
        responseCache.put(index.toLong(), response)
    }

    private fun playNextAnimation() {
        binding.lavNextTemplate.playAnimation()
    }
}

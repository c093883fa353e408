package com.quaronia.finevideo.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityAiEffectPreviewDetailBinding
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.fragment.AIEffectPreviewDetailFragment
import com.quaronia.finevideo.vm.AIEffectPreviewDetailVM
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.ViewHelper
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

//com.quaronia.finevideo.ui.activity.AIEffectPreviewDetailActivity
class AIEffectPreviewDetailActivity :
    BaseVBActivity<ActivityAiEffectPreviewDetailBinding, AIEffectPreviewDetailVM>() {

    companion object {

        private val EXTRA_TEMPLATE_LIST =
            StringCipher.decrypt("", "")
        private val EXTRA_START_INDEX = StringCipher.decrypt("", "")

        /**
         * 开启模板预览页面
         *
         * @param list           全部模板列表，不能为空
         * @param startIndex     指定从列表中的某个位置开始展示
         */
        fun start(
            activity: Context,
            list: ArrayList<AIEffectClassifyInfoItem>,
            startIndex: Int
        ) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                StringCipher.decrypt(
                    "",
                    ""
                ), list
            )
            intent.putExtra(StringCipher.decrypt("", ""), startIndex)
            intent.setClass(activity, AIEffectPreviewDetailActivity::class.java)
            activity.startActivity(intent)
        }

    }

    private var pagerAdapter: FragmentPagerAdapter? = null

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun initView() {
        VipManager.markGuideShown()
        // 解析模板数据
        viewModel.classifyList = intent.getParcelableArrayListExtra(EXTRA_TEMPLATE_LIST)
        viewModel.position = intent.getIntExtra(EXTRA_START_INDEX, 0)
        if (viewModel.classifyList.isNullOrEmpty()) {
            binding.root.post {
                ToastUtils2.showToast(getString(R.string.toast_template_error), this)
            }
            return
        }
        viewModel.items = viewModel.classifyList ?: arrayListOf()
        setToolbarTitle(viewModel.items[viewModel.position].name)
        ViewHelper.applyStatusBarOffset(this, binding.tbToolbar, false)
        pagerAdapter = FragmentPagerAdapter(supportFragmentManager).apply {
            viewModel.items.forEach { item ->
                val name = item.name
                val fragment = AIEffectPreviewDetailFragment.newInstance(item)
                addFragmentWithTitle(fragment, name)
            }
        }
        binding.vpTemplateDetail.apply {
            offscreenPageLimit = 3
            adapter = pagerAdapter
            setOnPageChangeListener(mOnPageChangeListener)
            overScrollMode = View.OVER_SCROLL_NEVER
            currentItem = viewModel.position
        }
    }

    private val mOnPageChangeListener = object : ViewPager.OnPageChangeListener {

        /**
         * 是否到达了最后一页
         */
        private var atLastPage = false

        /**
         * 整个滑动结束后，是否停留在最后一页
         */
        private var settledOnLastPage = false

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            if (position >= viewModel.items.size - 1 && positionOffset == 0f && atLastPage && settledOnLastPage) {
                ToastUtils2.showToast(
                    StringCipher.decrypt(
                        "",
                        ""
                    ), this@AIEffectPreviewDetailActivity
                )
                atLastPage = false
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                settledOnLastPage = viewModel.position == viewModel.items.size - 1
            }
        }

        override fun onPageSelected(position: Int) {
            atLastPage = position == viewModel.items.size - 1
            if (position in viewModel.items.indices) {
                viewModel.position = position
                viewModel.selectedItem = viewModel.items[position]
                val lock = viewModel.selectedItem?.lockType ?: 0
                val position =
                    if (viewModel.selectedItem?.name.isNotNullOrEmpty()) {
                        "${viewModel.categoryName}-${viewModel.selectedItem?.name}"
                    } else {
                        viewModel.categoryName
                    }
                val tid = viewModel.selectedItem?.name ?: ""
                viewModel.trackInfo =
                    AIEffectTrackInfo(
                        lock,
                        position,
                        viewModel.categoryName,
                        tid
                    )
                setToolbarTitle(tid)
            }
        }
    }

    override fun initData() {
        setSupportActionBar(binding.tbToolbar)
        binding.tbToolbar.setNavigationOnClickListener {
            val info = viewModel.trackInfo
            SensorsTracker.trackMaterialStatus(
                StringCipher.decrypt(
                    "",
                    ""
                ), VideoEffectTrackInfo.fromAIEffectTrackInfo(info), null
            )
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment: Fragment? = pagerAdapter?.getItem(viewModel.position)
        if (fragment != null && fragment.isAdded && !fragment.isDetached) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val info = SensorsTracker.currentTrackInfo
        info?.let {
            SensorsTracker.trackMaterialStatus(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                it
            )
        }
    }

    private fun setToolbarTitle(tid: String?) {
        binding.tbToolbar.findViewById<TextView>(com.dalnoto.mpx.R.id.tv_toolbar_title)?.text = tid
    }

    fun showGuideIfNeeded() {
        if (MmkvStore.getBooleanOrDefault(
                StringCipher.decrypt(
                    "", ""
                )
                , true) && viewModel.position in 0 until viewModel.items.size - 1) {
            MmkvStore.putBoolean(StringCipher.decrypt(
                "", ""
            ), false)
            binding.flGuide.visibility = View.VISIBLE
            binding.flGuide.setOnClickListener {
                binding.vpTemplateDetail.scrollToNextPage()
                binding.lavGuide.clearAnimation()
                binding.flGuide.visibility = View.GONE
            }
            binding.lavGuide.imageAssetsFolder = StringCipher.decrypt(
                "", ""
            )
            binding.lavGuide.setAnimation(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
            binding.lavGuide.addAnimatorUpdateListener {
                if (it.animatedFraction == 1f) {
                    binding.flGuide.visibility = View.GONE
                }
            }
            binding.lavGuide.playAnimation()
            binding.root.postDelayed({
                binding.vpTemplateDetail.scrollToNextPageAfterGuide()
            }, 175)
        }
    }
}

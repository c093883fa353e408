package com.quaronia.finevideo.module.aieffect.hairstyle.page

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.Base64
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityAiEffectHairStyleEditBinding
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.consts.VolcEngineSaveState
import com.quaronia.finevideo.module.aieffect.hairstyle.vm.AIEffectHairStyleVM
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout

import unnamed.ImageLoader
import unnamed.StringCipher
import unnamed.ToastUtils2

/**
 *
 * Description:AI特效-换发型-编辑页面
 *
 */
class AIEffectHairStyleEditActivity : BaseVBActivity<ActivityAiEffectHairStyleEditBinding, AIEffectHairStyleVM>() {
    private var animator: ObjectAnimator? = null
    private val tabAdapter by lazy {
        FragmentPagerAdapter(supportFragmentManager)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun initData() {
        viewModel.initFromIntent(intent)
    }

    override fun initView() {
        viewModel.trackClick()
        initLoadingAnimator()
        setupPageListener()
        binding.ivBtnBack.setOnClickListener { 
            finish()
        }
        binding.tvBtnSave.setOnClickListener {
            viewModel.trackSelectedItem()
            if (viewModel.isLoading()) return@setOnClickListener
            viewModel.saveSelectedItem()
        }
        binding.ivBtnCompared.setOnTouchListener { v, event ->
            if (viewModel.isLoading()) return@setOnTouchListener true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> viewModel.togglePromptCache(true)
                MotionEvent.ACTION_UP -> {
                    viewModel.togglePromptCache(false)
                    v.performClick()
                }
            }
            true
        }
        viewModel.loadingLiveData.observe(this) { 
            showLoading(it)
        }
        viewModel.saveStateData.observe(this) {
            when (it) {
                VolcEngineSaveState.SUCCESS -> ToastUtils2.show(StringCipher.decrypt("", ""), this)
                VolcEngineSaveState.FAILED -> ToastUtils2.show(StringCipher.decrypt("", ""), this)
                VolcEngineSaveState.SAVED -> ToastUtils2.show(StringCipher.decrypt("", ""), this)
                else -> {}
            }
        }
        viewModel.messageLiveData.observe(this) {
            ToastUtils2.show(it, this)
        }
        viewModel.promptData.observe(this) {
            if (it.contains(StringCipher.decrypt("", "")) || it.contains(StringCipher.decrypt("", ""))) {
                ImageLoader.loadImage(this, it, binding.ivExhibitCanvas)
            } else {
                Glide.with(this)
                    .asDrawable().load(Base64.decode(it, Base64.NO_WRAP))
                    .into(binding.ivExhibitCanvas)
            }
        }
        viewModel.classifyListData.observe(this) {
            bindTabs(it)
        }
        viewModel.selectedItemData.observe(this) {
            if (it.second.id == StringCipher.decrypt("", "")) {
                binding.ivBtnCompared.visibility = View.GONE
            } else {
                binding.ivBtnCompared.visibility = View.VISIBLE
            }
        }
        viewModel.selectedIndexData.observe(this) {
            binding.vpVideoList.setCurrentItem(it, true)
        }
    }

    /**
     * 初始化加载动画
     */
    private fun initLoadingAnimator() {
        val barAnim = ObjectAnimator.ofInt(binding.pbLoading, StringCipher.decrypt("", ""), 0, 9900)
        barAnim.addUpdateListener {
            val value = it.animatedValue as Int / 100
            binding.tvLoadingProgress.text = "$value%"
        }
        barAnim.duration = 5000L
        barAnim.interpolator = AccelerateDecelerateInterpolator()
        animator = barAnim
    }

    /**
     * 绑定页签
     */
    private fun bindTabs(items: List<AIEffectClassifyInfoItem>) {
        val tabLayout = binding.tabLayout
        tabLayout.setTabTextSize(14f)
        items.forEach {
            tabAdapter.addFragmentWithTitle(
                AIEffectHairStyleChildFragment.newInstance(
                    categoryId = it.id ?: "",
                    classifyId = viewModel.classifyId,
                    imageUrl = viewModel.imageUrl,
                    faceShape = viewModel.faceShape,
                    pageSelected = items.first() == it
                ),
                fragmentTitle = it.name
            )
        }
        binding.vpVideoList.offscreenPageLimit = items.size - 1
        binding.vpVideoList.adapter = tabAdapter
        tabLayout.setTextSelectedColor(Color.parseColor(StringCipher.decrypt("", "")))
        binding.tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(TabSelectedListener())
        tabLayout.setupWithViewPager(binding.vpVideoList)
    }

    /**
     * 监听页码切换
     */
    private fun setupPageListener() {
        binding.vpVideoList.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.pendingIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * 显示加载
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.clLoading.visibility = View.VISIBLE
            animator?.start()
        } else if (!loading) {
            animator?.cancel()
            binding.clLoading.visibility = View.GONE
        }
    }

    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) =
            tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                setTextColor(Color.parseColor(StringCipher.decrypt("", "")))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }.run {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<TextView>(R.id.tv_tab_title)?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextColor(Color.parseColor(StringCipher.decrypt("", "")))
            }.run {}
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (viewModel.pendingIndex >= tabAdapter.count) return
        tabAdapter.getItem(viewModel.pendingIndex).let {
            if (it.isDetached) return
            it.onActivityResult(requestCode, resultCode, data)
        }
    }
}

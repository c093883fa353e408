package com.quaronia.finevideo.module.aieffect.hairstyle.page

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityAiEffectHairStyleGuideBinding
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.aieffect.hairstyle.AIEffectHairStyleGuideGalleryAdapter
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AIEffectNavigator
import unnamed.PermissionHelper
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager

class AIEffectHairStyleGuideActivity :
    BaseVBActivity<ActivityAiEffectHairStyleGuideBinding, ViewModel>() {

    private val animatorSet by lazy {
        AnimatorSet()
    }

    private val trackInfo = AIEffectTrackInfo(
        0,
        StringCipher.decrypt("", ""),
        StringCipher.decrypt("", ""),
        StringCipher.decrypt("", "")
    )

    companion object Launcher {

        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, AIEffectHairStyleGuideActivity::class.java)
            activity.startActivity(intent)
        }
    }


    override fun initView() {
        VipManager.markGuideShown()
        trackGuideScan()
    }

    override fun initData() {
        initStatusBar()
        initGallery()

        binding.ivBtnBack.setOnClickListener {
            trackClickBack()
            finish()
        }
        binding.ivBtnBottom.setOnClickListener {
            trackClickSelectMaterial()
            lifecycleScope.launch {
                if (checkPermission()) {
                    SelectMaterialActivity.start(this@AIEffectHairStyleGuideActivity, 7)
                }
            }
        }
        startButtonAnimation()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }


    private suspend fun checkPermission() = suspendCoroutine<Boolean> { cont ->
        PermissionHelper.requestPermissions(
            this@AIEffectHairStyleGuideActivity,
            listOf(StringCipher.decrypt("", "")),
            StringCipher.decrypt("", ""),
            {
                // 已授权
                cont.resume(true)
            },
            {
                // 拒绝
                cont.resume(false)
            },
            true
        )
    }


    private fun initGallery() {
        resources?.let { res ->
            res.getIntArray(R.array.aiEffectHairStyleGuideGalleryLine0).also {
                res.obtainTypedArray(R.array.aiEffectHairStyleGuideGalleryLine0)
                    .also { ta ->
                        val data = mutableListOf<Int>()
                        for (n in it.indices) {
                            data.add(ta.getResourceId(n, 0))
                        }
                        ta.recycle()
                        binding.rvGalleryLine0.apply {
                            adapter = AIEffectHairStyleGuideGalleryAdapter(data)
                            // 开始不停滚动
                            setScrollStep(2, 0)
                            startPolling()
                        }
                    }
            }

            res.getIntArray(R.array.aiEffectHairStyleGuideGalleryLine1).also {
                res.obtainTypedArray(R.array.aiEffectHairStyleGuideGalleryLine1)
                    .also { ta ->
                        val data = mutableListOf<Int>()
                        for (n in it.indices) {
                            data.add(ta.getResourceId(n, 0))
                        }
                        ta.recycle()
                        binding.rvGalleryLine1.apply {
                            adapter = AIEffectHairStyleGuideGalleryAdapter(data)
                            setScrollStep(-2, 0)
                            startPolling()
                        }
                    }
            }
        }
    }

    /**
     * 启动按钮动画
     */
    private fun startButtonAnimation() {
        val firstAnimator = ObjectAnimator.ofFloat(
            binding.ivBtnBottom,
            StringCipher.decrypt("", ""),
            .95f, 1f
        ).also {
            it.repeatMode = ObjectAnimator.REVERSE
            it.repeatCount = ObjectAnimator.INFINITE
            it.duration = 300
        }

        val secondAnimator = ObjectAnimator.ofFloat(
            binding.ivBtnBottom,
            StringCipher.decrypt("", ""),
            .95f, 1f
        ).also {
            it.repeatMode = ObjectAnimator.REVERSE
            it.repeatCount = ObjectAnimator.INFINITE
            it.duration = 300
        }

        animatorSet.playTogether(firstAnimator, secondAnimator)
        animatorSet.start()
    }

    private val mark = 1028

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mark) {
            if (resultCode == Activity.RESULT_OK) {
                data ?: return
                if (data.hasExtra(StringCipher.decrypt("", ""))) {
                    val localFile =
                        (data.getSerializableExtra(StringCipher.decrypt("", "")) as LocalFile)
                    AIEffectNavigator.startHairStyleEdit(
                        this@AIEffectHairStyleGuideActivity,
                        localFile,
                        AIEffectTrackInfo(
                            0,
                            StringCipher.decrypt("", ""),
                            StringCipher.decrypt("", ""),
                            StringCipher.decrypt("", "")
                        ),
                        "",
                        ""
                    )
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //按钮动画
        animatorSet.cancel()
    }

    private fun trackGuideScan() {
        SensorsTracker.trackMaterialStatus(
            StringCipher.decrypt("", ""),
            VideoEffectTrackInfo.fromAIEffectTrackInfo(trackInfo),
            null
        )
    }

    private fun trackClickSelectMaterial() {
        SensorsTracker.trackMaterialStatus(
            StringCipher.decrypt("", ""),
            VideoEffectTrackInfo.fromAIEffectTrackInfo(trackInfo),
            null
        )
    }

    private fun trackClickBack() {
        SensorsTracker.trackMaterialStatus(
            StringCipher.decrypt("", ""),
            VideoEffectTrackInfo.fromAIEffectTrackInfo(trackInfo),
            null
        )
    }
}

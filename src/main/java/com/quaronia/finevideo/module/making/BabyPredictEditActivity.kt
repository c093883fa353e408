package com.quaronia.finevideo.module.making

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityBabyPredictEditBinding
import com.quaronia.finevideo.module.babypredict.BabyPredictVipOrAdUnLockPageActivity
import com.quaronia.finevideo.module.completed.BabyPredictCompletedActivity
import com.quaronia.finevideo.module.making.vm.BabyPredictEditVM
import com.quaronia.finevideo.module.user.vip.ui.VipSubscribePlanDialog
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import com.quaronia.finevideo.ui.widget.BabyPredictToast
import com.quaronia.finevideo.ui.widget.dialog.BabyPredictLoadingDialog
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ClickThrottle
import unnamed.DensityUtil
import unnamed.ImageLoaderUtils
import unnamed.PermissionHelper
import unnamed.SensorsTracker
import unnamed.StringCipher.decrypt
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class BabyPredictEditActivity : BaseVBActivity<ActivityBabyPredictEditBinding, BabyPredictEditVM>(),
    View.OnClickListener {

    private val mLoadingDialog by lazy { BabyPredictLoadingDialog(this) }
    private val mBabyPredictToast: BabyPredictToast by lazy { BabyPredictToast(this) }
    private var predictAnimatorSet: AnimatorSet? = null
    companion object {
        fun start(context: Context, predictId: String) {
            context.startActivity(
                Intent().putExtra(
                    decrypt("", ""),
                    predictId
                ).setClass(
                    context,
                    BabyPredictEditActivity::class.java
                )
            )
        }
    }
    override fun initView() {
        viewModel.predictId = intent.getStringExtra(decrypt("", "")) ?: ""
        SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.createEmpty()
        SensorsTracker.trackPopupShownWithTemplate(viewModel.predictId, "", SensorsTracker.currentTrackInfo)
    }

    override fun initData() {
        mBinding.apply {
            ivBack.setOnClickListener(this@BabyPredictEditActivity)
            flFather.setOnClickListener(this@BabyPredictEditActivity)
            flMother.setOnClickListener(this@BabyPredictEditActivity)
            flGirl.setOnClickListener(this@BabyPredictEditActivity)
            flBoy.setOnClickListener(this@BabyPredictEditActivity)
            ivStartPredict.setOnClickListener(this@BabyPredictEditActivity)
        }

        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading && !mLoadingDialog.isShowing) {
                mLoadingDialog.showPopupWindow()
            } else if (!isLoading && mLoadingDialog.isShowing) {
                mLoadingDialog.dismiss()
            }
        }
        viewModel.toastLiveData.observe(this) {
            viewModel.setLoading(false)
            ToastUtils2.showToast(it, AppContext.context)
        }
        viewModel.resultLiveData.observe(this) { predictResult ->
            BabyPredictCompletedActivity.start(
                this,
                viewModel.buildResult(predictResult)
            )
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false).transparentStatusBar().keyboardEnable(true)
            .init()
    }

    private suspend fun checkPermission(): Boolean = suspendCoroutine { continuation ->
        PermissionHelper.requestPermissions(
            this,
            listOf(decrypt("", "")),
            decrypt("", ""),
            onAllGranted = { continuation.resume(true) },
            onGrantDenied = { continuation.resume(false) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1028 -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                if (data.hasExtra(decrypt("", ""))) {
                    val localFile =
                        data.getSerializableExtra(decrypt("", "")) as LocalFile
                    if (localFile.path.isNotNullOrEmpty() &&
                        FileUtils.isFileValid(localFile.path) &&
                        viewModel.isGenderMatch(localFile.gender)
                    ) {
                        if (viewModel.shouldFillFather()) {
                            viewModel.setFatherFile(localFile)
                            ImageLoaderUtils.loadRoundedBase(
                                this,
                                localFile.path,
                                mBinding.ivFather,
                                R.color.color_F6F5F7,
                                DensityUtil.dp2px(8, this),
                                0,
                                RoundedCornersTransformation.CornerType.LEFT
                            )
                            mBinding.flFather.setBackgroundColor(Color.TRANSPARENT)
                            mBinding.ivFatherAdd.visibility = View.GONE
                            startStartButtonAnimation()
                        } else if (!viewModel.shouldFillFather()) {
                            viewModel.setMotherFile(localFile)
                            ImageLoaderUtils.loadRoundedBase(
                                this,
                                localFile.path,
                                mBinding.ivMother,
                                R.color.color_F6F5F7,
                                DensityUtil.dp2px(8, this),
                                0,
                                RoundedCornersTransformation.CornerType.RIGHT
                            )
                            mBinding.flMother.setBackgroundColor(Color.TRANSPARENT)
                            mBinding.ivMotherAdd.visibility = View.GONE
                            startStartButtonAnimation()
                        }
                    } else {
                        mBabyPredictToast.showToast(decrypt("", ""))
                    }
                }
            }

            1031 -> {
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }

            1041 -> {
                if (resultCode != Activity.RESULT_OK) return
                val isVip = data?.getBooleanExtra(decrypt("", ""), false) ?: false
                val isNew7DayVip = data?.getBooleanExtra(
                    decrypt("", ""),
                    false
                ) ?: false
                if (isVip || isNew7DayVip) {
                    viewModel.startPredict()
                }
            }

            else -> {
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Ignore rapid repeated clicks
        if (ClickThrottle.tryAcquire()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        when (view?.id) {
            com.dalnoto.mpx.R.id.iv_back -> {
                finish()
                SensorsTracker.trackPayPopupClick(viewModel.predictId, decrypt("", ""), null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.fl_father -> {
                viewModel.selectParent(true)
                selectMaterial()
                SensorsTracker.trackPayPopupClick(viewModel.predictId, decrypt("", ""), null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.fl_mother -> {
                viewModel.selectParent(false)
                selectMaterial()
                SensorsTracker.trackPayPopupClick(viewModel.predictId, decrypt("", ""), null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.fl_girl -> {
                mBinding.flGirl.setBackgroundResource(R.drawable.bg_baby_predict_girl_selected)
                mBinding.tvGirl.setTextColor(Color.WHITE)
                mBinding.tvGirl.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_baby_predict_girl_selected, 0, 0, 0)
                mBinding.flBoy.setBackgroundColor(Color.TRANSPARENT)
                mBinding.tvBoy.setTextColor(ContextCompat.getColor(this, R.color.color_boy_unselect))
                mBinding.tvBoy.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_baby_predict_boy_unselect, 0, 0, 0)
                viewModel.setGirlSelected(true)
                SensorsTracker.trackPayPopupClick(viewModel.predictId, decrypt("", ""), null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.fl_boy -> {
                mBinding.flBoy.setBackgroundResource(R.drawable.bg_baby_predict_boy_selected)
                mBinding.tvBoy.setTextColor(Color.WHITE)
                mBinding.tvBoy.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_baby_predict_boy_selected, 0, 0, 0)
                mBinding.flGirl.setBackgroundColor(Color.TRANSPARENT)
                mBinding.tvGirl.setTextColor(ContextCompat.getColor(this, R.color.color_girl_unselect))
                mBinding.tvGirl.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_baby_predict_girl_unselect, 0, 0, 0)
                viewModel.setGirlSelected(false)
                SensorsTracker.trackPayPopupClick(viewModel.predictId, decrypt("", ""), null, "", SensorsTracker.currentTrackInfo)
            }
            R.id.iv_start_predict -> {
                if (viewModel.isInputValid()) {
                    if (VipManager.isVipNow() || viewModel.hasUsedFreeChance()) {
                        viewModel.startPredict()
                    } else {
                        BabyPredictVipOrAdUnLockPageActivity.start(this)
                    }
                } else {
                    mBabyPredictToast.showToast(decrypt("", ""))
                }
                SensorsTracker.trackPayPopupClick(viewModel.predictId, decrypt("", ""), null, "", SensorsTracker.currentTrackInfo)
            }
            else -> {

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        predictAnimatorSet?.cancel()
    }

    private fun showSubscribeVipDialog() {
        VipSubscribePlanDialog.newInstance(
            2, SensorsTracker.currentTrackInfo,
            decrypt("", ""),
            decrypt("", ""),
            { result ->
                if (result.isSuccess) {
                    SensorsTracker.currentTrackInfo?.let {
                        SensorsTracker.trackMaterialResult(decrypt("", ""), it) }
                    if (VipManager.isPhoneVerifiedVip(true)) {
                        LoginActivity.start(this@BabyPredictEditActivity)
                    }
                } else if (result.isCanceled) {
                    viewModel.startPredict()
                    SensorsTracker.currentTrackInfo?.let { SensorsTracker.trackMaterialResult(decrypt("", ""), it) }
                }
            }
        ).show(supportFragmentManager, decrypt("", ""))
    }

    private fun startStartButtonAnimation() {
        if (predictAnimatorSet?.isStarted == true) return
        val animScaleX = ObjectAnimator.ofFloat(mBinding.ivStartPredict, decrypt("", ""), 0.95f, 1.0f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 300L
        }
        val animScaleY = ObjectAnimator.ofFloat(mBinding.ivStartPredict, decrypt("", ""), 0.95f, 1.0f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 300L
        }
        predictAnimatorSet = AnimatorSet().apply {
            playTogether(animScaleX, animScaleY)
        }
        predictAnimatorSet?.start()
    }

    private fun selectMaterial() {
        lifecycleScope.launch {
            if (!checkPermission()) return@launch
            viewModel.reportEvent(decrypt("", ""))
            SelectMaterialActivity.start(this@BabyPredictEditActivity, 10)
        }
    }
}

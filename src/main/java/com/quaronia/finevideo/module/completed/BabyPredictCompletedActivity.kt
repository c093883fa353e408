package com.quaronia.finevideo.module.completed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityBabyPredictCompletedBinding
import com.quaronia.finevideo.module.babypredict.BabyPredictVipOrAdUnLockPageActivity
import com.quaronia.finevideo.module.completed.vm.BabyPredictCompletedVM
import com.quaronia.finevideo.module.user.vip.ui.VipSubscribePlanDialog
import com.quaronia.finevideo.ui.activity.LoginActivity
import com.quaronia.finevideo.ui.activity.MainActivity
import com.quaronia.finevideo.ui.widget.BabyPredictToast
import com.quaronia.finevideo.ui.widget.dialog.BabyPredictLoadingDialog
import com.quaronia.finevideo.utils.FileUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import unnamed.EventBus
import unnamed.DensityUtil
import unnamed.EventMessage
import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.SpecialEffectEvent
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class BabyPredictCompletedActivity :
    BaseVBActivity<ActivityBabyPredictCompletedBinding, BabyPredictCompletedVM>(),
    View.OnClickListener {
    val predictLoadingDialog by lazy { BabyPredictLoadingDialog(this) }
    val toast by lazy { BabyPredictToast(this) }

    override fun initView() {
        viewModel.loadFromIntent(intent)
        updateGenderSelection()
        SensorsTracker.trackPopupShownWithTemplate(viewModel.statusText, "", SensorsTracker.currentTrackInfo)
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)
        binding.ivBackToHome.setOnClickListener(this)
        binding.flGirl.setOnClickListener(this)
        binding.flBoy.setOnClickListener(this)
        binding.ivSave.setOnClickListener(this)
        viewModel.babyPredictInfoLiveData.observe(this) { info ->
            if (info != null) {
                ImageLoaderUtils.loadRoundedBase(
                    this,
                    info.completedFilePath,
                    binding.ivPreview,
                    R.color.color_F6F5F7,
                    DensityUtil.dp2px(8, this),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
                if (info.fatherFilePath.isNotNullOrEmpty() && FileUtils.isFileExists(info.fatherFilePath!!)) {
                    ImageLoaderUtils.loadAvatarWithColor(
                        this,
                        info.fatherFilePath,
                        binding.ivFatherPreview,
                        true
                    )
                    binding.ivFatherPreview.visibility = View.VISIBLE
                }
                if (info.motherFilePath.isNotNullOrEmpty() && FileUtils.isFileExists(info.motherFilePath!!)) {
                    ImageLoaderUtils.loadAvatarWithColor(
                        this,
                        info.motherFilePath,
                        binding.ivMotherPreview,
                        true
                    )
                    binding.ivMotherPreview.visibility = View.VISIBLE
                }
            } else {
                toast.showToast(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading && !predictLoadingDialog.isShowing) {
                predictLoadingDialog.showPopupWindow()
            } else if (!loading && predictLoadingDialog.isShowing) {
                predictLoadingDialog.dismiss()
            }
        }
        viewModel.errorMessageLiveData.observe(this) { message ->
            ToastUtils2.showToast(message, AppContext.instance)
            finish()
        }
        viewModel.resultImageLiveData.observe(this) { path ->
            updateGenderSelection()
            if (viewModel.isGirlSelected()) {
                // 如果女宝宝
                viewModel.setGirlCompletedFilePath(path)
            } else {
                viewModel.setBoyCompletedFilePath(path)
            }
            ImageLoaderUtils.loadRoundedBase(
                this,
                path,
                binding.ivPreview,
                R.color.color_F6F5F7,
                DensityUtil.dp2px(8, this),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1041) {
            if (resultCode != RESULT_OK) return
            val needResetAD =
                data?.getBooleanExtra(StringCipher.decrypt("", ""), false) == true
            val isLoginSuccess =
                data?.getBooleanExtra(StringCipher.decrypt("", ""), false) == true
            val isGirl = data?.getBooleanExtra(
                StringCipher.decrypt("", ""),
                false
            ) == true
            if (needResetAD || isLoginSuccess) {
                viewModel.requestImageFaceFusion(isGirl)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.iv_back -> {
                finish()
                SensorsTracker.trackPayPopupClick(
                    viewModel.statusText,
                    StringCipher.decrypt("", ""),
                    null,
                    "",
                    SensorsTracker.currentTrackInfo
                )
            }
            R.id.iv_back_to_home -> {
                AppContext.instance.registerActivity(MainActivity::class.java)
                EventBus.getDefault().post(EventMessage(10034, SpecialEffectEvent(4, 0, null)))
                SensorsTracker.trackPayPopupClick(
                    viewModel.statusText,
                    StringCipher.decrypt("", ""),
                    null,
                    "",
                    SensorsTracker.currentTrackInfo
                )
            }

            R.id.fl_girl -> {
                if (viewModel.girlCompletedFilePath.isNotNullOrEmpty() && FileUtils.isFileExists(viewModel.girlCompletedFilePath!!)) {
                    viewModel.setGirlSelected(true)
                    updateGenderSelection()
                    ImageLoaderUtils.loadRoundedBase(
                        this,
                        viewModel.girlCompletedFilePath,
                        binding.ivPreview,
                        R.color.color_F6F5F7,
                        DensityUtil.dp2px(8, this),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                } else if (VipManager.isVipNow()) {
                    viewModel.requestImageFaceFusion(true)
                } else {
                    BabyPredictVipOrAdUnLockPageActivity.startWithExtra(this, true)
                }
                SensorsTracker.trackPayPopupClick(
                    viewModel.statusText,
                    StringCipher.decrypt("", ""),
                    null,
                    "",
                    SensorsTracker.currentTrackInfo
                )
            }

            R.id.fl_boy -> {
                if (viewModel.boyCompletedFilePath.isNotNullOrEmpty() && FileUtils.isFileExists(viewModel.boyCompletedFilePath!!)) {
                    viewModel.setGirlSelected(false)
                    updateGenderSelection()
                    ImageLoaderUtils.loadRoundedBase(
                        this,
                        viewModel.boyCompletedFilePath,
                        binding.ivPreview,
                        R.color.color_F6F5F7,
                        DensityUtil.dp2px(8, this),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                } else if (VipManager.isVipNow()) {
                    viewModel.requestImageFaceFusion(false)
                } else {
                    BabyPredictVipOrAdUnLockPageActivity.startWithExtra(this, false)
                }
                SensorsTracker.trackPayPopupClick(
                    viewModel.statusText,
                    StringCipher.decrypt("", ""),
                    null,
                    "",
                    SensorsTracker.currentTrackInfo
                )
            }

            R.id.iv_save -> {
                if (viewModel.isGirlSelected() && viewModel.girlCompletedFilePath.isNotNullOrEmpty() && FileUtils.isFileExists(
                        viewModel.girlCompletedFilePath!!
                    )
                ) {
                    viewModel.saveGirlImage()
                    ToastUtils2.showToast(
                        StringCipher.decrypt("", ""),
                        AppContext.instance
                    )
                    setResult(Activity.RESULT_OK)
                    SensorsTracker.trackPayPopupClick(
                        viewModel.statusText,
                        StringCipher.decrypt("", ""),
                        null,
                        "",
                        SensorsTracker.currentTrackInfo
                    )
                    finish()
                } else if (!viewModel.isGirlSelected() && viewModel.boyCompletedFilePath.isNotNullOrEmpty() && FileUtils.isFileExists(
                        viewModel.boyCompletedFilePath!!
                    )
                ) {
                    viewModel.saveBoyImage()
                    ToastUtils2.showToast(
                        StringCipher.decrypt("", ""),
                        AppContext.instance
                    )
                    setResult(Activity.RESULT_OK)
                    SensorsTracker.trackPayPopupClick(
                        viewModel.statusText,
                        StringCipher.decrypt("", ""),
                        null,
                        "",
                        SensorsTracker.currentTrackInfo
                    )
                    finish()
                }
            }
        }
    }

    fun updateGenderSelection() {
        if (viewModel.isGirlSelected()) {
            binding.flGirl.setBackgroundResource(R.drawable.bg_baby_predict_girl_selected)
            binding.tvGirl.setTextColor(Color.WHITE)
            binding.tvGirl.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_baby_predict_girl_selected,
                0,
                0,
                0
            )
            binding.flBoy.setBackgroundColor(Color.TRANSPARENT)
            binding.tvBoy.setTextColor(ContextCompat.getColor(this, R.color.color_boy_unselect))
            binding.tvBoy.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_baby_predict_boy_unselect,
                0,
                0,
                0
            )
        } else {
            binding.flBoy.setBackgroundResource(R.drawable.bg_baby_predict_boy_selected)
            binding.tvBoy.setTextColor(Color.WHITE)
            binding.tvBoy.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_baby_predict_boy_selected,
                0,
                0,
                0
            )
            binding.flGirl.setBackgroundColor(Color.TRANSPARENT)
            binding.tvGirl.setTextColor(ContextCompat.getColor(this, R.color.color_girl_unselect))
            binding.tvGirl.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_baby_predict_girl_unselect,
                0,
                0,
                0
            )
        }
    }

    fun showSubscribeVipDialog(isGirl: Boolean) {
        VipSubscribePlanDialog.newInstance(
            2,
            SensorsTracker.currentTrackInfo,
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", ""),
            { vipResultInfo ->
                if (vipResultInfo.isSuccess) {
                    val trackInfo = SensorsTracker.currentTrackInfo
                    if (trackInfo != null) {
                        SensorsTracker.trackMaterialResult(
                            StringCipher.decrypt(
                                "",
                                ""
                            ),
                            trackInfo
                        )
                    }
                    if (VipManager.isPhoneVerifiedVip(true)) {
                        LoginActivity.start(this@BabyPredictCompletedActivity)
                    }
                } else if (vipResultInfo.isCanceled) {
                    viewModel.requestImageFaceFusion(isGirl)
                    val trackInfo = SensorsTracker.currentTrackInfo
                    if (trackInfo != null) {
                        SensorsTracker.trackMaterialResult(
                            StringCipher.decrypt(
                                "",
                                ""
                            ),
                            trackInfo
                        )
                    }
                }
            },
            false,
            false,
            11
        ).show(
            supportFragmentManager,
            StringCipher.decrypt("", "")
        )
    }

    companion object {
        @JvmField
        val TAG = StringCipher.decrypt("", "")

        fun start(
            context: Activity,
            completedFilePath: String
        ) {
            val intent = Intent()
            intent.putExtra(
                StringCipher.decrypt("", ""),
                completedFilePath
            )
            intent.setClass(context, BabyPredictCompletedActivity::class.java)
            context.startActivityForResult(
                intent,
                1031
            )
        }
    }
}

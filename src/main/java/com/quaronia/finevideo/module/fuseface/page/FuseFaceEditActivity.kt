/*
 * Takes a VideoDetailModel from the intent, shows its cover and lets the user pick a photo. The
 * view model converts that photo using the model's ui, config and extra JSON urls. Results come
 * back through LiveData. Loading and progress drive the overlay. A non-empty Base64 result is
 * decoded into the preview and swaps the select button for the make buttons. A result Intent opens
 * FuseFaceResultActivity and closes this page. The wallpaper button calls makeWork with true.
 */
package com.quaronia.finevideo.module.fuseface.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.view.View
import com.bumptech.glide.Glide
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityFuseFaceEditBinding
import com.quaronia.finevideo.module.fuseface.vm.FuseFaceEditVM
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.isNotNullOrEmpty

/**
 * 合成人脸编辑页：选一张照片与模板融合，预览结果，保存后打开结果页
 */
class FuseFaceEditActivity : BaseVBActivity<ActivityFuseFaceEditBinding, FuseFaceEditVM>() {

    companion object Launcher {
        private const val KEY_MODEL = "videoDetailModel"

        fun start(context: Context, model: VideoDetailModel) {
            val intent = Intent(context, FuseFaceEditActivity::class.java)
            intent.putExtra(KEY_MODEL, model)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // A missing or differently typed extra leaves model null; the cover is then not loaded and
        // picked photos are ignored.
        viewModel.model = intent.getSerializableExtra(KEY_MODEL) as? VideoDetailModel
        viewModel.loadingLiveData.observe(this) {
            binding.clLoading.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        // Progress is shown as a percentage; for example, 42 shows as 42%.
        viewModel.progressLiveData.observe(this) { binding.tvLoadingProgress.text = "$it%" }
        viewModel.filePathLiveData.observe(this) {
            val hasResult = it.isNotNullOrEmpty()
            binding.llBtnHandle.visibility = if (hasResult) View.VISIBLE else View.GONE
            binding.tvBtnSelectPictureToMake.visibility = if (hasResult) View.GONE else View.VISIBLE
            if (hasResult) {
                // The result is Base64 without line wraps, and Glide loads the decoded bytes.
                Glide.with(this).load(Base64.decode(it, Base64.NO_WRAP)).into(binding.ivPreview)
            }
        }
        viewModel.toast.observe(this) {
            if (it.isNotNullOrEmpty()) ToastUtils2.showToast(it, this)
        }
        viewModel.resultIntent.observe(this) {
            // The view model builds the Intent and its extras; only the target class is set here.
            it.setClass(this, FuseFaceResultActivity::class.java)
            startActivity(it)
            finish()
        }
    }

    override fun initView() {
        val model = viewModel.model
        if (model != null) {
            Glide.with(this).load(model.coverUrl).into(binding.ivPreview)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.tvBtnSelectPictureToMake.setOnClickListener { selectPicture() }
        binding.ivReplaceBtn.setOnClickListener { selectPicture() }
        binding.tvBtnMake.setOnClickListener { viewModel.makeWork() }
        binding.tvBtnSetWallpaper.setOnClickListener { viewModel.makeWork(true) }
    }

    private fun selectPicture() {
        // No new pick is started while a conversion is running.
        if (viewModel.isLoading()) return
        SelectMaterialActivity.start(this, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1028 with RESULT_OK and data is handled.
        if (requestCode != 1028 || resultCode != Activity.RESULT_OK || data == null) return
        val localFile = data.getSerializableExtra(StringCipher.decrypt("", "")) as? LocalFile ?: return
        val model = viewModel.model ?: return
        if (localFile.path.isNotNullOrEmpty()) {
            // Missing JSON urls are sent as empty strings.
            viewModel.requestConvert(
                localFile.path, model.uiJsonUrl.orEmpty(), model.configJsonUrl.orEmpty(),
                model.extraJsonUrl.orEmpty()
            )
        }
    }
}

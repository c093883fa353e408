/*
 * Shows an image-matting template over two horizontal lists, category tabs and backgrounds.
 * Picking a background makes that template the current one: its cover becomes the backdrop and its
 * detail is fetched for collecting and saving. The view model drives the page through LiveData.
 * The tab list triggers selectTab(0), which fetches the backgrounds, and the background list
 * re-selects the item whose id matches templateId. Adding a photo asks for storage permission and
 * opens the picker with request code 1028; the returned path goes to portrait segmentation, whose
 * output path is drawn as the foreground. Saving snapshots the flImage view into a public PNG and
 * opens the completed page.
 */
package com.quaronia.finevideo.module.detail.image_matting

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityImageMattingDetailBinding
import com.quaronia.finevideo.module.completed.CompletedActivity
import com.quaronia.finevideo.module.detail.image_matting.vm.ImageMattingDetailVM
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import com.quaronia.finevideo.utils.FileUtils
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import unnamed.ImageLoaderUtils
import unnamed.PermissionHelper
import unnamed.StringCipher
import unnamed.ToastUtils2
import unnamed.VipManager

/**
 * 抠图模板详情页：展示模板与背景列表，用户添加照片后由人像分割抠出人像，叠在所选背景上，保存后进入完成页。
 */
class ImageMattingDetailActivity : BaseVBActivity<ActivityImageMattingDetailBinding, ImageMattingDetailVM>() {

    /** Callers open it as `start`, `launcher.start` and `Launcher.start`: the one companion serves all three. */
    companion object Launcher {
        /**
         * Intent extra keys. start writes all eight, but initData reads only the template id and
         * the cover url.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEMPLATE_ID = "templateId"
        const val EXTRA_CLASS_ID = "classId"
        const val EXTRA_COVER_URL = "coverUrl"
        const val EXTRA_VIDEO_URL = "videoUrl"
        const val EXTRA_UI_JSON_URL = "uiJsonUrl"
        const val EXTRA_EXTRA_JSON_URL = "extraJsonUrl"
        const val EXTRA_FROM = "from"

        val launcher get() = this

        fun start(
            activity: Activity,
            title: String?,
            templateId: String?,
            classId: String? = null,
            coverUrl: String? = null,
            videoUrl: String? = null,
            uiJsonUrl: String? = null,
            extraJsonUrl: String? = null,
            from: String? = null
        ) {
            // Every argument is put even when null; getStringExtra then reads back null, so
            // omitted defaults leave those fields empty.
            val intent = Intent()
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TEMPLATE_ID, templateId)
            intent.putExtra(EXTRA_CLASS_ID, classId)
            intent.putExtra(EXTRA_COVER_URL, coverUrl)
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl)
            intent.putExtra(EXTRA_UI_JSON_URL, uiJsonUrl)
            intent.putExtra(EXTRA_EXTRA_JSON_URL, extraJsonUrl)
            intent.putExtra(EXTRA_FROM, from)
            intent.setClass(activity, ImageMattingDetailActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private val tabAdapter = TabAdapterProvider()

    private val imageAdapter = ImageAdapterProvider()

    override fun initData() {
        // collectionId starts equal to the template id and changes only when a background is
        // selected, so collecting acts on the template currently shown.
        viewModel.templateId = intent.getStringExtra(EXTRA_TEMPLATE_ID)
        viewModel.collectionId = viewModel.templateId
        // 当前模板在背景列表中的封面
        viewModel.sourceFilePath = intent.getStringExtra(EXTRA_COVER_URL)
    }

    override fun initView() {
        binding.rvTabList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvImageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter.bindToRecyclerView(binding.rvTabList)
        imageAdapter.bindToRecyclerView(binding.rvImageList)
        // A cover passed in shows at once; when none was passed, the detail observer fills in
        // detail.coverUrl later.
        ImageLoaderUtils.loadDefault(this, viewModel.sourceFilePath, binding.ivBackgroundImage)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivCollect.setOnClickListener { viewModel.updateCollectStatus() }
        binding.tvAddImage.setOnClickListener {
            // checkPermission suspends until a permission callback resumes it, so the picker opens
            // only after the answer; lifecycleScope cancels the wait when the page is destroyed.
            // 1028 is the request code matched in onActivityResult.
            lifecycleScope.launch {
                if (checkPermission()) {
                    SelectMaterialActivity.startWithOptions(this@ImageMattingDetailActivity, 12, 1028, false, viewModel.computeTabLabel())
                }
            }
        }
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
        tabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        imageAdapter.setOnItemClickListener { _, _, position -> selectImage(position) }
        // A null detail is ignored. Otherwise the collect icon is refreshed, and the detail's
        // cover becomes the background only when no cover was known yet.
        viewModel.detailLiveData.observe(this) { detail ->
            detail ?: return@observe
            showCollect()
            if (viewModel.sourceFilePath.isNullOrEmpty()) {
                viewModel.sourceFilePath = detail.coverUrl
                ImageLoaderUtils.loadDefault(this, detail.coverUrl, binding.ivBackgroundImage)
            }
        }
        viewModel.collectLiveData.observe(this) { showCollect() }
        viewModel.tabLiveData.observe(this) { tabs ->
            tabAdapter.setNewData(tabs)
            // An empty tab list selects no tab and so fetches no backgrounds.
            if (tabs.isNotEmpty()) selectTab(0)
        }
        viewModel.classLiveData.observe(this) { list ->
            imageAdapter.setDataAndSelect(list, list.indexOfFirst { it.id == viewModel.templateId })
        }
        viewModel.loadingLiveData.observe(this) { binding.llMaking.isVisible = it }
        viewModel.templateLiveData.observe(this) { path ->
            Glide.with(this).asBitmap().load(path).into(BitmapTarget { binding.ivForegroundImage.setImageBitmap(it) })
        }
        viewModel.toastLiveData.observe(this) { ToastUtils2.show(it, this) }
        // Both loads start after the observers above are registered; their results arrive through
        // tabLiveData, detailLiveData and classLiveData.
        viewModel.fetchDetail(viewModel.templateId)
        viewModel.loadLocalTabList()
    }

    private fun showCollect() {
        binding.ivCollect.setImageResource(if (viewModel.collected) R.mipmap.ic_detail_collected else R.mipmap.ic_detail_collect)
    }

    /**
     * Records the tab in the view model and fetches that category's backgrounds, which come back
     * through classLiveData. A position with no item does nothing.
     */
    private fun selectTab(position: Int) {
        val tab = tabAdapter.getItem(position) ?: return
        tabAdapter.setSelectedPosition(position)
        viewModel.tabPosition = position
        viewModel.selectedTabName = tab.name
        viewModel.fetchClassList(tab.id)
    }

    /** 选中背景即选中该模板：换背景，并取它的详情用于收藏与保存 */
    private fun selectImage(position: Int) {
        val item = imageAdapter.getItem(position) ?: return
        imageAdapter.setSelectedPosition(position)
        viewModel.selectedVideo = item
        viewModel.collectionId = item.id
        ImageLoaderUtils.loadDefault(this, item.coverUrl, binding.ivBackgroundImage)
        viewModel.fetchDetail(item.id)
    }

    /**
     * The outcome of the permission request reaches the caller through the continuation handed to
     * the granted and denied callbacks.
     */
    private suspend fun checkPermission(): Boolean = suspendCoroutine { continuation ->
        PermissionHelper.requestPermissions(
            this,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "权限仅用于获取相册图片进行抠图制作，请知悉",
            PermissionGrantedCallback(continuation),
            PermissionDeniedCallback(continuation),
            true
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picker started with request code 1028 and carrying
        // data is handled.
        if (requestCode != 1028 || resultCode != RESULT_OK || data == null) return
        // The picked file arrives as a serialized LocalFile under the key from
        // StringCipher.decrypt; a missing or differently typed extra ends the handling here.
        val localFile = data.getSerializableExtra(StringCipher.decrypt("", "")) as? LocalFile ?: return
        // The making overlay appears before the segmentation request. The loadingLiveData observer
        // also controls it.
        binding.llMaking.isVisible = true
        viewModel.requestSegmentPortraitPic(localFile.path ?: return)
    }

    /** 上锁的模板非会员需看完广告才能保存 */
    private fun onConfirmClick() {
        // A template whose detail has not loaded counts as lockType 0 and saves directly. For
        // example, lockType 1 for a non-VIP user shows the ad dialog first.
        if ((viewModel.videoDetail?.lockType ?: 0) == 0 || VipManager.isVipNow()) {
            saveImage()
            return
        }
        // saveImage runs only when the dialog reports the reward as earned.
        ImageMattingDetailAdDialog(this) { rewarded -> if (rewarded) saveImage() }.showPopupWindow()
    }

    /** 把背景与人像合成的画面存进相册，带着作品信息进入完成页 */
    private fun saveImage() {
        val path = FileUtils.generatePublicPath(".png")
        // drawToBitmap needs flImage to be laid out. The completed page opens only when saveBitmap
        // reports success; otherwise nothing visible happens.
        if (FileUtils.saveBitmap(binding.flImage.drawToBitmap(), path)) {
            CompletedActivity.start(this, viewModel.buildFaceMakingJson(path), false, false)
        }
    }
}

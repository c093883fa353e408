/*
 * Shows a finished work with share buttons and a two-column list of recommended templates, with
 * CompletedVM holding the data read from the launching intent. initView runs loadFromIntent first,
 * because the title, watermark button and cover all read from the view model after it. initData
 * records the make and saves the work only when the page is not a local preview, then observes
 * hasRecommendations and requests the list. Share clicks send the public output file straight to
 * WeChat or to the system chooser, and report the channel that was chosen.
 */
package com.quaronia.finevideo.module.completed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityCompletedBinding
import com.quaronia.finevideo.module.completed.vm.CompletedVM
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.ui.activity.MainActivity
import com.quaronia.finevideo.ui.adapter.VideoListAdapter
import unnamed.ImageLoaderUtils
import unnamed.ShareUtils
import unnamed.StringCipher

/**
 * 作品完成页：展示做好的作品，可分享、回首页，下面推荐相似模板。
 * 从制作流程进入时记一次制作次数并把作品存进“我的作品”；从我的作品打开（本地预览）时只展示
 */
class CompletedActivity : BaseVBActivity<ActivityCompletedBinding, CompletedVM>(), View.OnClickListener {

    companion object Launcher {

        /**
         * Used for both previews and fresh works; it carries the preview flag that initData
         * checks.
         */
        fun start(activity: Activity, faceMakingInfoJson: String, isVideo: Boolean, isLocalPreview: Boolean) {
            val intent = Intent(activity, CompletedActivity::class.java)
            intent.putExtra(StringCipher.decrypt("", ""), faceMakingInfoJson)
            intent.putExtra(StringCipher.decrypt("", ""), isVideo)
            intent.putExtra(StringCipher.decrypt("", ""), isLocalPreview)
            activity.startActivity(intent)
        }

        /**
         * Variant that carries free-trial flags instead of the preview flag.
         */
        fun launch(
            context: Context,
            faceMakingInfoJson: String,
            isVideo: Boolean,
            canUseFreeTrial: Boolean,
            hasUsedFreeTrial: Boolean
        ) {
            val intent = Intent(context, CompletedActivity::class.java)
            intent.putExtra(StringCipher.decrypt("", ""), faceMakingInfoJson)
            intent.putExtra(StringCipher.decrypt("", ""), isVideo)
            intent.putExtra(StringCipher.decrypt("", ""), canUseFreeTrial)
            intent.putExtra(StringCipher.decrypt("", ""), hasUsedFreeTrial)
            context.startActivity(intent)
        }
    }

    /**
     * Created on the first recommendation result and reused afterwards.
     */
    private var recommendAdapter: VideoListAdapter? = null

    override fun initView() {
        viewModel.loadFromIntent(intent)
        binding.ivBack.setOnClickListener(this)
        binding.ivCallHome.setOnClickListener(this)
        listOf(
            binding.tvShareWechat, binding.tvSharePyq, binding.tvShareQq, binding.tvShareWeibo,
            binding.tvShareDouyin, binding.tvShareKuaishou, binding.tvShareMore
        ).forEach { it.setOnClickListener(this) }
        binding.tvShareTitle.text = viewModel.shareTitle
        // The remove-watermark button shows only when the view model says the work still needs it.
        binding.ivRemoveWatermark.visibility = if (viewModel.needsWatermarkRemoval()) View.VISIBLE else View.GONE
        ImageLoaderUtils.loadDefault(this, viewModel.getPublicOutputPath(), binding.ivCover)
    }

    override fun initData() {
        // A local preview reopens a saved work, so it is neither counted nor saved again.
        if (!viewModel.isLocalPreview) {
            viewModel.launchAddMakeNum()
            viewModel.launchSaveUploadVideo()
        }
        // Hides the recommendation title when there is nothing to show; list data is pushed only
        // when the value is true.
        viewModel.hasRecommendations.observe(this) { has ->
            binding.tvRecommendTitle.visibility = if (has) View.VISIBLE else View.GONE
            if (has) showRecommendations()
        }
        viewModel.loadRecommendList()
    }

    private fun showRecommendations() {
        // The adapter, grid and click listener are set up once; later calls only replace the data
        // with a copy of recommendVideos.
        val adapter = recommendAdapter ?: VideoListAdapter(
            R.layout.item_video_list, ArrayList(), StringCipher.decrypt("", "")
        ).also { adapter ->
            recommendAdapter = adapter
            binding.rvRecommendList.layoutManager = GridLayoutManager(this, 2)
            adapter.setOnItemClickListener(object : VideoListAdapter.OnItemClickListener {
                override fun onItemChildClick(view: View?, position: Int) {
                    val item = adapter.getItem(position) ?: return
                    // The clicked video is matched to recommendTemplates by id, and the tap is
                    // dropped when nothing matches.
                    val itemIndex = viewModel.recommendTemplates.indexOfFirst { it.templateId == item.id }
                    if (itemIndex < 0) return
                    val intent = Intent(this@CompletedActivity, VideoDetailActivity::class.java)
                    // The detail page gets the whole list, the adapter position and the matching
                    // index in recommendTemplates.
                    intent.putExtra("videoList", viewModel.recommendTemplates)
                    intent.putExtra("templateIndex", position)
                    intent.putExtra("itemIndex", itemIndex)
                    startActivity(intent)
                }
            })
            adapter.bindToRecyclerView(binding.rvRecommendList)
        }
        adapter.setNewData(ArrayList(viewModel.recommendVideos))
    }

    override fun onClick(v: View?) {
        val path = viewModel.getPublicOutputPath()
        when (v?.id) {
            binding.ivBack.id -> finish()
            binding.ivCallHome.id -> {
                // CLEAR_TOP returns to an existing MainActivity instead of stacking another one,
                // and this page then finishes.
                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }
            binding.tvShareWechat.id -> {
                ShareUtils.shareViaWeixin(this, path, getString(R.string.text_share_video))
                viewModel.shareVideo(binding.tvShareWechat.text.toString())
            }
            else -> if (v != null) {
                // 其余渠道交给系统分享面板选择
                ShareUtils.shareViaChooser(this, path, getString(R.string.text_share_video))
                // The reported channel name is the clicked view's text, or empty when the view is
                // not a TextView.
                viewModel.shareVideo((v as? android.widget.TextView)?.text?.toString().orEmpty())
            }
        }
    }
}

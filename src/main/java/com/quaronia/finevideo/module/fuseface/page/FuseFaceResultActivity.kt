package com.quaronia.finevideo.module.fuseface.page

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityFuseFaceResultBinding
import com.quaronia.finevideo.http.bean.RecommendVideoResponse
import com.quaronia.finevideo.module.fuseface.vm.FuseFaceResultVM
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.ui.activity.MainActivity
import com.quaronia.finevideo.ui.activity.SimpleActivity
import com.quaronia.finevideo.ui.adapter.VideoListAdapter
import com.quaronia.finevideo.ui.widget.VideoListItemDecoration
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.DensityUtil
import unnamed.SensorsTracker
import unnamed.ShareUtils
import unnamed.StringCipher

class FuseFaceResultActivity : BaseVBActivity<ActivityFuseFaceResultBinding, FuseFaceResultVM>() {

    private val videoItems: ArrayList<VideoItem> = arrayListOf()
    private var adapter: VideoListAdapter? = null
    private var fromHome: Boolean = false
    private var templateItems = arrayListOf<VideoTemplateItem>()

    override fun initStatusBar() {
        ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(false)
            .statusBarColor(StringCipher.decrypt("", ""))
            .fitsSystemWindows(true)
            .init()

    }

    private fun initBottomList() {
        binding.rvBottom.layoutManager = GridLayoutManager(this, 2)
        val space = DensityUtil.dpToPx(16, this)
        val itemDecoration = VideoListItemDecoration(space, space, space)
        itemDecoration.setBottomSpacing(DensityUtil.dpToPx(4, this))
        binding.rvBottom.addItemDecoration(itemDecoration)
        binding.rvBottom.setHasFixedSize(true)
        binding.rvBottom.isNestedScrollingEnabled = false
        val videoListAdapter =
            VideoListAdapter(
                R.layout.item_video_list,
                videoItems,
                StringCipher.decrypt(
                    "",
                    ""
                ),
                1
            ).apply {
                isDarkTheme = true
            }
        videoListAdapter.bindToRecyclerView(binding.rvBottom)
        videoListAdapter.setOnItemClickListener(VideoItemClickListener(videoListAdapter, this))
        this.adapter = videoListAdapter
    }

    class VideoItemClickListener(
        private val adapter: VideoListAdapter,
        private val activity: FuseFaceResultActivity
    ) : VideoListAdapter.OnItemClickListener {
        override fun onItemChildClick(view: View?, position: Int) {
            if (position <= adapter.data.lastIndex) {
                val videoItem = adapter.data[position] as VideoItem
                activity.openDetail(videoItem)
            }
        }

    }

    private fun openDetail(item: VideoItem) {
        //排除广告
        val noAdList = arrayListOf<VideoTemplateItem>()
        templateItems.forEach { videoTemplateItem ->
            if (!videoTemplateItem.isAdItemType()) {
                noAdList.add(videoTemplateItem)
            }
        }
        val startIndex =
            noAdList.indexOfFirst { videoTemplateItem -> videoTemplateItem.templateId == item.id }

        startActivity(Intent().apply {
            putExtra(StringCipher.decrypt("", ""), noAdList)
            putExtra(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt(
                    "",
                    ""
                )
            )

            putExtra(StringCipher.decrypt("", ""), startIndex)

            setClass(this@FuseFaceResultActivity, FuseFaceDetailActivity::class.java)
        })
        SensorsTracker.currentTrackInfo = (
            VideoEffectTrackInfo.newInstance(
                item,
                StringCipher.decrypt(
                    "",
                    ""
                ), false
            )
        )
    }

    override fun initView() {
        val stringExtra = intent.getStringExtra(StringCipher.decrypt("", ""))
        if (stringExtra != null) {
            viewModel.faceId = stringExtra
            Glide.with(this).asBitmap().load(stringExtra).into(binding.ivResultCanvas)
        }

        val biz =
            intent.getStringExtra(StringCipher.decrypt("", ""))
                ?: ""
        viewModel.loadRecommendVideos(biz)
    }

    override fun initData() {
        fromHome = intent.getBooleanExtra(
            StringCipher.decrypt(
                "",
                ""
            ), false
        )
        binding.refreshLayout.setEnableRefresh(false)
        initBottomList()
        binding.ivCantFindCreation2.setOnClickListener { onCantFindCreationClick() }
        binding.ivCallHome.setOnClickListener { onCallHomeClick() }
        binding.ivBack.setOnClickListener { onBackClick() }
        binding.apply {

            if (intent.getBooleanExtra(
                    StringCipher.decrypt(
                        "",
                        ""
                    ), false
                )
            ) {
                tvExportSaveTip.text = StringCipher.decrypt(
                    "",
                    ""
                )
            }
            //-------------分享
            ivShareDouyin.setOnClickListener {
                onShareDouyinClick()
            }
            ivShareKuaishou.setOnClickListener {
                onShareKuaishouClick()
            }
            ivShareWechat.setOnClickListener {
                onShareWechatClick()
            }
            ivSharePyq.setOnClickListener {
                onSharePyqClick()
            }
            ivShareQq.setOnClickListener {
                onShareQqClick()
            }

            ivShareMore.setOnClickListener {
                onShareClick()
            }
        }


        viewModel.recommendLive.observe(this) {
            onRecommendVideosLoaded(it)
        }
        if (fromHome) {
            SensorsTracker.trackWallpaperSet(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
        }
    }

    private fun onRecommendVideosLoaded(response: RecommendVideoResponse) {
        val recommendVideos = response.videos
        if (recommendVideos.isNullOrEmpty().not()) {
            templateItems.clear()
            val arrayList = arrayListOf<VideoItem>()
            response.videos.forEach { videoBean ->
                if (videoBean.videoTemplates.isNullOrEmpty().not()) {
                    videoBean.videoTemplates.forEachIndexed { _: Int, item: VideoItem ->
                        arrayList.add(item)
                        if (item.itemType == 1 || item.itemType == 3) {
                            val elementItem = VideoTemplateItem()
                            elementItem.exchangeByVideoItem(item)
                            templateItems.add(elementItem)
                        }
                    }
                }
            }
            adapter?.setNewData(arrayList)
            binding.tvRecommendTitle.visibility = View.VISIBLE
            binding.rvBottom.visibility = View.VISIBLE
        } else {
            binding.rvBottom.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    private fun onCantFindCreationClick() {
        startActivity(Intent().apply {
            putExtra(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
            setClass(this@FuseFaceResultActivity, SimpleActivity::class.java)
        })
    }

    @SensorsDataInstrumented
    private fun onCallHomeClick() {
        AppContext.APP.registerActivity(MainActivity::class.java)
        if (fromHome) {
            SensorsTracker.trackPayPopupClick(
                StringCipher.decrypt(
                    "",
                    ""
                ), StringCipher.decrypt(
                    "",
                    ""
                ), null, "", SensorsTracker.currentTrackInfo
            )
        }

    }

    @SensorsDataInstrumented
    fun onShareClick() {
        shareImage()
    }

    @SensorsDataInstrumented
    fun onShareWechatClick() {
        shareImage(2001)
    }

    @SensorsDataInstrumented
    fun onSharePyqClick() {
        shareImage(2002)
    }

    @SensorsDataInstrumented
    fun onShareDouyinClick() {
        shareImage(2003)
    }

    @SensorsDataInstrumented
    fun onShareKuaishouClick() {
        shareImage(2004)
    }

    @SensorsDataInstrumented
    fun onShareQqClick() {
        shareImage(2005)
    }

    private fun shareImage(type: Int? = null) {
        val stringExtra = viewModel.faceId

        stringExtra?.let {
            if (type == null) {
                ShareUtils.shareViaChooser(
                    this,
                    it,
                    getString(R.string.text_share_video)
                )
            } else {
                shareToPlatform(type, it)
            }
        }
    }

    // type is the share target code passed by the share buttons
    private fun shareToPlatform(type: Int, image: String) {

        when (type) {
            2003 -> {
                ShareUtils.shareViaFourthApp(
                    this,
                    image,
                    getString(R.string.text_share_video)
                )
                trackShare(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            2002 -> {
                ShareUtils.shareViaWeixin(
                    this,
                    image,
                    getString(R.string.text_share_video)
                )
                trackShare(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            2001 -> {
                ShareUtils.shareViaWeixinAltComponent(
                    this,
                    image,
                    getString(R.string.text_share_video)
                )
                trackShare(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            2005 -> {
                ShareUtils.shareViaSecondApp(
                    this,
                    image,
                    getString(R.string.text_share_video)
                )
                trackShare(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            2007 -> {
                ShareUtils.shareViaThirdApp(
                    this,
                    image,
                    getString(R.string.text_share_video)
                )
                trackShare(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            2004 -> {
                ShareUtils.shareViaFifthApp(
                    this,
                    image,
                    getString(R.string.text_share_video)
                )
                trackShare(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            else -> {

            }
        }
    }

    private fun trackShare(shareType: String) {
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialShare(
                StringCipher.decrypt(
                    "",
                    ""
                ), it, shareType
            )
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick() {
        finish()
    }

}

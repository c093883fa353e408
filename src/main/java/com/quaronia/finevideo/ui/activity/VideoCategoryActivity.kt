package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.bean.VideoCategoryResponse
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.module.detail.face.FaceDetailActivity
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.photosing.detail.page.PhotoSingDetailActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResultSignIn
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.mvp.presenter.VideoPresenter
import com.quaronia.finevideo.ui.adapter.VideoListAdapter
import com.quaronia.finevideo.ui.widget.VideoListItemDecoration
import com.quaronia.finevideo.utils.ArithHelper

import kotlinx.android.synthetic.main.activity_video_category.*

import unnamed.ImageLoaderUtils
import unnamed.LoadMoreFooterView
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ScreenUtils
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TemplateTypes
import unnamed.VideoContract
import unnamed.ViewHelper
import unnamed.isNotNullOrEmpty

/**
 * 视频分类页面
 */
class VideoCategoryActivity : BaseActivity(), RequestLoadMoreListener, OnRefreshListener,
    VideoListAdapter.OnItemClickListener, VideoContract.HttpCallback {

    private var categoryId: String? = null
    private var adapter: VideoListAdapter? = null
    private var categoryName: String? = null
    private var adInfo: AdInfo? = null
    private var useListRequest = false
    private var pageIndex: Int = 1
    private val pageSize: Int = 40
    private val templateItems: ArrayList<VideoTemplateItem> = arrayListOf()

    private val videoPresenter by lazy {
        VideoPresenter()
    }

    private fun initViews() {
        findViewById<Toolbar>(R.id.tb_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.tb_toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val entryFlag = intent.getBooleanExtra(StringCipher.decrypt("", ""), false)
        adapter = VideoListAdapter(
            R.layout.item_video_list, ArrayList(), categoryName, 2,
            entryFlag
        )
        video_list.layoutManager = GridLayoutManager(this, 2)
        val spacing = ScreenUtils.dpToPx(16f).toInt()
        val itemDecoration =
            VideoListItemDecoration(spacing, spacing, spacing)
        itemDecoration.setBottomSpacing(ScreenUtils.dpToPx(4f).toInt())
        video_list.addItemDecoration(itemDecoration)
        video_list.animation = null
        video_list.setHasFixedSize(true)
        adapter?.setOnItemClickListener(this)
        adapter?.bindToRecyclerView(video_list)
        // 更改LoadMoreView
        adapter?.setLoadMoreView(LoadMoreFooterView())
        //设置前多少个预加载数据
        adapter?.setPreLoadNumber(15)
        adapter?.setPageInfo(18, getPageTitle(), 40)
        adapter?.setOnLoadMoreListener(this, video_list)
        refresh_layout?.run {
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setOnRefreshListener(this@VideoCategoryActivity)
            setEnableAutoLoadMore(false)
            setHeaderHeight(90f)
            setEnableLoadMore(false)
        }
        ViewHelper.applyStatusBarOffset(this, findViewById(R.id.tb_toolbar), false)
        app_layout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(this@VideoCategoryActivity, appBarLayout, verticalOffset)
        })
        if (entryFlag) {
            SensorsTracker.trackPageShown(StringCipher.decrypt("", ""))
        }
    }

    private fun loadData() {
        categoryId = intent.getStringExtra(StringCipher.decrypt("", ""))
        //是否使用新的请求模板接口
        useListRequest = intent.getBooleanExtra(StringCipher.decrypt("", ""), false)
        if (!isEmptyOrNull(categoryId)) {

            videoPresenter.attachView(this)
            if (!useListRequest) {
                videoPresenter.loadVideoCategoryV2(pageIndex, pageSize, categoryId!!)
            } else {
                videoPresenter.refreshVideoList(VideoListRequest(pageIndex, pageSize, categoryId!!, false))
            }
        } else {
            finish()
        }
    }

    override fun onLoadMoreRequested() {
        pageIndex++
        categoryId?.let {
            if (!useListRequest) {
                videoPresenter.loadVideoCategoryV2(pageIndex, pageSize, categoryId!!)
            } else {
                videoPresenter.refreshVideoList(VideoListRequest(pageIndex, pageSize, categoryId!!, false))
            }
        }
    }

    override fun showError(message: String) {
        super.showError(message)
        showTitle(message)
    }

    override fun showTitle(title: String) {
        hideLoading()
        if (pageIndex > 1) pageIndex--
        refresh_layout?.let {
            refresh_layout?.finishRefresh()
            adapter?.loadMoreFail()
        }
    }

    override fun showData(requestCode: Int, baseResponse: IHttpResult<*>) {
        when (requestCode) {
            1200,
            1600 -> {
                val videoResponse = baseResponse.data as VideoCategoryResponse
                if (pageIndex == 1) {
                    refresh_layout?.finishRefresh()
                }
                if (isListNotEmpty(videoResponse.videos) && videoResponse.videos[0] != null) {
                    val videos = videoResponse.videos[0]!!
                    categoryName = videos.classifyName
                    if (!isEmptyOrNull(videos.topicUrl)) {
                        ImageLoaderUtils.loadResPlaceholder(
                            this,
                            videos.topicUrl,
                            iv_category_bg,
                            R.color.color_9e9e9e
                        )
                    }
                    if (!isEmptyOrNull(videos.name)) {
                        tv_toolbar_title.text = videos.name
                        tv_category_title.text = videos.name
                    } else if (categoryName.isNotNullOrEmpty()) {
                        tv_toolbar_title.text = categoryName
                        tv_category_title.text = categoryName
                    }
                    if (!TextUtils.isEmpty(videos.topicColor)) {
                        try {
                            val colorInt = Color.parseColor(videos.topicColor)
                            tv_category_title.setTextColor(colorInt)
                            tv_category_desc_1.setTextColor(colorInt)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (!isEmptyOrNull(videos.count)) {
                        tv_make_count.text = ArithHelper.formatNumber(
                            videos.count!!.toFloat().toInt(),
                            ArithHelper.NumericFormatTypeEnum.CHINESE
                        ) + StringCipher.decrypt("", "")
                    }
                    ViewHelper.showIfInvisible(iv_category_bottom)
                    if (!isEmptyOrNull(videos.describe)) {
                        tv_category_desc_1.text = videos.describe
                    }
                    val templates = videos.videoTemplates
                    val realTemplates = templates.filter { it.itemType != 45 }
                    if (isListNotEmpty(realTemplates)) {
                        if (pageIndex == 1) {
                            templateItems.clear()
                            adapter?.setNewData(realTemplates)
                        } else {
                            adapter?.addData(realTemplates)
                        }
                        realTemplates.forEach {
                            if (it.itemType == 1 || it.itemType == 5 || it.itemType == 3) {
                                val templateItem = VideoTemplateItem()
                                templateItem.exchangeByVideoItem(it)
                                templateItems.add(templateItem)
                            }
                        }
                    }
                }
                if (videoResponse.isHasNext) {
                    adapter?.loadMoreComplete()
                } else {
                    adapter?.loadMoreEnd()
                }
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_new_video_category)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_new_video_category)
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_video_category
    }

    override fun initData(savedInstanceState: Bundle?) {
        initViews()
        loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onItemChildClick(view: View?, position: Int) {
        val relativePos = position - adapter!!.headerLayoutCount
        if (relativePos < 0) return
        val videoItem = adapter?.getItem(relativePos)
        videoItem?.apply {
            val photoSingTemplate = TemplateTypes.isPhotoSingTemplate(
                templateType ?: 1,
                videoType
            )
            val privateVideo = 1 == itemType
            if (privateVideo && photoSingTemplate) {
                SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.fromVideoItem(
                    this,
                    categoryName ?: "",
                    photoSingTemplate
                )
                val videoIds = templateItems.map { it.templateId }
                val videoIndex = videoIds.indexOfFirst { it == id }
                if (TemplateTypes.isPhotoSingVideo(
                        templateType ?: 1,
                        videoType
                    )
                ) {
                    PhotoSingDetailActivity.launch(
                        this@VideoCategoryActivity,
                        videoIndex,
                        categoryName,
                        videoIds as ArrayList<String>
                    )
                } else {
                    FaceDetailActivity.launch(
                        this@VideoCategoryActivity,
                        videoIndex,
                        categoryName,
                        videoIds as ArrayList<String>
                    )
                }
                SensorsTracker.currentTrackInfo?.run {
                    SensorsTracker.trackMaterialStatus(
                        StringCipher.decrypt("", ""),
                        this
                    )
                }
            } else if (1 == itemType) {
                SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.fromVideoItem(
                    this,
                    categoryName ?: "",
                    photoSingTemplate
                )
                val itemIndex = templateItems.indexOfFirst { it.templateId == this.id }
                val intent = Intent(
                    this@VideoCategoryActivity,
                    VideoDetailActivity::class.java
                )
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    templateItems
                )
                intent.putExtra(
                    StringCipher.decrypt("", ""),
                    2
                )
                intent.putExtra(StringCipher.decrypt("", ""), categoryName)
                intent.putExtra(StringCipher.decrypt("", ""), relativePos)
                intent.putExtra(StringCipher.decrypt("", ""), itemIndex)
                startIntent(intent)
                SensorsTracker.currentTrackInfo?.run {
                    SensorsTracker.trackMaterialStatus(
                        StringCipher.decrypt("", ""),
                        this
                    )
                }
            } else if (3 == itemType) {
                SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.fromVideoItem(
                    this,
                    categoryName ?: "",
                    photoSingTemplate
                )
                val videoIds = templateItems.map { it.templateId }
                val videoIndex = videoIds.indexOfFirst { it == id }
                FaceDetailActivity.launch(
                    this@VideoCategoryActivity, videoIndex, categoryName, videoIds as
                        ArrayList<String>
                )
                SensorsTracker.currentTrackInfo?.run {
                    SensorsTracker.trackMaterialStatus(
                        StringCipher.decrypt("", ""),
                        this
                    )
                }
            }
        }
    }

    /**
     * 打开图片转视频页面
     */
    private fun openImageEdit(videoItem: VideoItem, positon: Int) {
        val imageIntent =
            Intent(this@VideoCategoryActivity, ImageEditActivity::class.java)
        imageIntent.putExtra(StringCipher.decrypt("", ""), videoItem.id)
        imageIntent.putExtra(StringCipher.decrypt("", ""), videoItem.name)
        imageIntent.putExtra(StringCipher.decrypt("", ""), videoItem.templateType)
        imageIntent.putExtra(StringCipher.decrypt("", ""), 1)
        imageIntent.putExtra(StringCipher.decrypt("", ""), categoryName)
        imageIntent.putExtra(StringCipher.decrypt("", ""), positon + 1)
        startIntent(imageIntent)
    }

    fun onSignInResult(baseResponse: IHttpResultSignIn<*>) {
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        categoryId?.let {
            if (!useListRequest) {
                videoPresenter.loadVideoCategoryV2(pageIndex, pageSize, categoryId!!)
            } else {
                videoPresenter.refreshVideoList(VideoListRequest(pageIndex, pageSize, categoryId!!, false, 1))
            }
        }
    }

    /**
     * 根据偏移量设置toolbar透明度
     */
    private fun onAppBarOffsetChanged(
        context: Activity,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val offsetApha = Math.abs(verticalOffset)
        if (offsetApha <= appBarLayout.totalScrollRange) {
            val alpha = Math.abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            context.findViewById<Toolbar>(R.id.tb_toolbar).alpha = alpha
        }
    }

    override fun onBackPressed() {
        val entryFlag = intent.getBooleanExtra(StringCipher.decrypt("", ""), false)
        if (entryFlag) {
            SensorsTracker.currentTrackInfo?.run {
                SensorsTracker.trackMaterialStatus(
                    StringCipher.decrypt("", ""),
                    this
                )
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1009 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadData()
        }
    }
}

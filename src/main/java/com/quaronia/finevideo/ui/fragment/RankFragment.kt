/*
 * Shows a ranking screen: a pull-to-refresh list whose header holds an ad banner carousel and
 * three shortcut buttons into rank detail pages, followed by topic rows from RankAdapter. initView
 * builds the header, attaches RankPresenter and asks it for home data, and the presenter answers
 * through showResult or onLoadError. showResult feeds the banner first and the topic list second,
 * because the list step reads the banner's visibility to set its spacing. Clicks on the header,
 * the banner, topic rows and nested video items open other activities and send analytics events
 * through SensorsEventReporter and SensorsTracker. adList and templateList hold the data that
 * those click handlers index into.
 */
package com.quaronia.finevideo.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseFragment
import com.quaronia.finevideo.http.bean.RankHomeInfo
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.setting.SettingActivityNew
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.mvp.presenter.RankPresenter
import com.quaronia.finevideo.ui.activity.RankDesActivity
import com.quaronia.finevideo.ui.activity.VideoCategoryActivity
import com.quaronia.finevideo.ui.adapter.RankAdapter
import com.quaronia.finevideo.ui.adapter.RankFastItemAdapter
import com.quaronia.finevideo.ui.adapter.RankHotItemAdapter
import com.quaronia.finevideo.ui.widget.CreateBannerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_rank.*
import unnamed.ClickThrottle
import unnamed.RankContract
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.SensorsTracker

/**
 * Implements the presenter's view contract, the refresh callback and both click listener types, so
 * the fragment can register itself with the presenter, the refresh layout, the adapters and the
 * header buttons.
 */
class RankFragment : BaseFragment(), RankContract.View, OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Created on the first non-empty topic list and reused afterwards, so the header and click
     * listeners are attached only once.
     */
    private var rankAdapter: RankAdapter? = null
    private val presenter = RankPresenter()
    /**
     * Rebuilt from the clicked nested adapter's VideoItem entries on each item click and passed
     * whole to the detail screen.
     */
    private var templateList = arrayListOf<VideoTemplateItem>()
    private var headerView: View? = null
    private var banner: ConvenientBanner<AdInfo>? = null
    private var lineView: View? = null
    private var rankLayout: View? = null
    private var bannerContainer: View? = null
    private var tvRankTitle: TextView? = null
    private var tvBannerNum: TextView? = null
    /**
     * Mirrors the pages currently shown in the banner; null while the banner is hidden, which
     * makes the page and click callbacks do nothing.
     */
    private var adList: List<AdInfo>? = null
    /**
     * Banner positions whose exposure has already been reported; nothing in this class clears it,
     * so each position is reported at most once per fragment instance, even across refreshes.
     */
    private val exposedBannerPositions = HashMap<Int, Boolean>()

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_rank
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Only pull-to-refresh is enabled: load-more, auto load-more and overscroll are switched
        // off, with a 90 header height.
        refresh_layout.apply {
            setOnRefreshListener(this@RankFragment)
            setHeaderHeight(90f)
            setEnableAutoLoadMore(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setEnableLoadMore(false)
        }

        // The flag comes from newInstance; without arguments it defaults to false.
        val showRankSetting: Boolean =
            arguments?.getBoolean("showRankSetting", false) ?: false
        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        iv_rank_setting
            ?.setVisibility(if (showRankSetting) View.VISIBLE else View.INVISIBLE)
        iv_rank_setting?.setOnClickListener(this)

        // The header views must exist before any data arrives, because showResult writes into
        // them.
        initHeaderView()
        // The view is attached before the first load so the presenter has somewhere to deliver the
        // result.
        presenter.attachView(this)
        presenter.loadHomeData()
    }

    /**
     * The url argument is not used; the payload is cast straight to RankHomeInfo, so any other
     * data type fails here.
     */
    override fun showResult(url: String, result: IHttpResult<*>) {
        val homeInfo: RankHomeInfo = result.data as RankHomeInfo
        // The divider line is hidden when there are designer banners and shown when that list is
        // null or empty.
        if (homeInfo.listDesignerBanner != null && homeInfo.listDesignerBanner.size > 0) {
            lineView?.setVisibility(View.GONE)
        } else {
            lineView?.setVisibility(View.VISIBLE)
        }

        // Stops the refresh animation whether this call came from the initial load or from a pull.
        refresh_layout.finishRefresh()
        // Banner data is applied before the topic list because setRankList decides the header
        // spacing from the banner's visibility.
        setBannerData(homeInfo.listUpBanner)
        setRankList(homeInfo.hotTopicList)

    }

    private fun initHeaderView() {
        // Inflated without a parent; the view is attached to the list later through
        // RankAdapter.addHeaderView.
        headerView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_rank_list_heard, null)
        banner = headerView?.findViewById<ConvenientBanner<AdInfo>>(R.id.cb_banner)
        tvBannerNum = headerView?.findViewById<TextView>(R.id.tv_banner_num)
        headerView?.findViewById<View>(R.id.iv_hot)?.setOnClickListener(this)
        headerView?.findViewById<View>(R.id.iv_fast)?.setOnClickListener(this)
        headerView?.findViewById<View>(R.id.iv_share)?.setOnClickListener(this)
        tvRankTitle = headerView?.findViewById<TextView>(R.id.tv_rank_title)
        bannerContainer = headerView?.findViewById<View>(R.id.fl_banner)
        lineView = headerView?.findViewById<View>(R.id.view_line)
        rankLayout = headerView?.findViewById<View>(R.id.ll_ran_layout)
    }

    /**
     * Shows and fills the banner when hasItems accepts the list, otherwise hides the whole banner
     * area and clears adList.
     */
    private fun setBannerData(infoList: List<AdInfo>?) {
        if (hasItems(infoList?.toMutableList())) {
            bannerContainer?.setVisibility(View.VISIBLE)
            tvRankTitle?.setVisibility(View.VISIBLE)
            banner?.setVisibility(View.VISIBLE)
            adList = infoList
            (banner as ConvenientBanner<AdInfo>).setPages(object : CBViewHolderCreator {
                override fun getLayoutId(): Int {
                    return R.layout.item_create_banner_new
                }

                override fun createHolder(itemView: View): Holder<AdInfo> {
                    // Each page is bound through CreateBannerView, which receives the page
                    // subtitle and two fixed numbers.
                    return CreateBannerView(itemView, getSubtitle()!!, 11, 2)
                }
            }, infoList).setOnItemClickListener { onBannerClick(it) }
                .setOnPageChangeListener(object : OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // Positions outside adList are ignored for exposure reporting.
                        if (adList != null && position >= 0 && position < adList!!.size) {

                            // \u66dd\u5149\u57cb\u70b9\u5904\u7406
                            if (!exposedBannerPositions.contains(position)) {
                                exposedBannerPositions[position] = true

                                // Reported positions are 1-based: page 0 goes out as 1.
                                val adInfo = adList!![position]
                                // \u8c03\u7528\u6570\u636e\u57cb\u70b9\u4e0a\u62a5\u5de5\u5177\u7c7b\u4e0a\u62a5banner\u66dd\u5149\u4e8b\u4ef6
                                SensorsEventReporter.reportBannerExpose(
                                    getSubtitle(),
                                    adInfo.adName,
                                    position + 1,
                                    adInfo.redirectType,
                                    adInfo.redirectUrl,
                                    12,
                                    adInfo.id
                                )
                            }
                        }
                        if (adList != null) {
                            // The counter format gets the 1-based page and the total; selecting
                            // position 2 of 5 ads passes 3 and 5.
                            tvBannerNum?.text = String.format(
                                getString(R.string.text_home_video_num),
                                position + 1,
                                adList!!.size
                            )
                        }
                    }

                    override fun onScrolled(
                        recyclerView: RecyclerView?,
                        dx: Int,
                        dy: Int
                    ) {

                    }

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView?,
                        newState: Int
                    ) {

                    }

                })
            // Looping and auto-turning only make sense with two or more pages; the counter starts
            // at 1 because the first page is shown first.
            if (adList != null && adList!!.size > 1) {
                banner?.setCanLoop(true)
                banner?.startTurning()
                tvBannerNum?.text = String.format(
                    getString(R.string.text_home_video_num),
                    1,
                    adList!!.size
                )
                tvBannerNum?.setVisibility(View.VISIBLE)
            } else {
                // With a single page the carousel is held still and the counter hidden.
                banner?.setCanLoop(false)
                banner?.stopTurning()
                tvBannerNum?.setVisibility(View.GONE)
            }
        } else {
            bannerContainer?.setVisibility(View.GONE)
            tvRankTitle?.setVisibility(View.GONE)
            tvBannerNum?.setVisibility(View.GONE)
            banner?.setVisibility(View.GONE)
            // Turning is stopped only when the previous ad list had more than one page, which is
            // the only case in which it was started.
            if (adList != null && adList!!.size > 1) {
                banner?.stopTurning()
            }
            // Clearing adList makes the page and click callbacks ignore any events from the hidden
            // banner.
            adList = null
        }

    }

    companion object {
        /**
         * Builds the fragment with the flag that initView reads to show or hide the settings icon;
         * it defaults to false.
         */
        fun newInstance(showRankSetting: Boolean = false): RankFragment {
            val args = Bundle()
            args.putBoolean("showRankSetting", showRankSetting)
            val fragment = RankFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Each header shortcut opens RankDesActivity with its own category type, reports a template
     * action under a fixed page label and records an element click; the settings icon opens
     * SettingActivityNew instead.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_hot -> {
                openRankDetail(RankDesActivity.getTypeHot())
                SensorsEventReporter.reportTemplateAction(
                    "\u53d1\u73b0\u4e3b\u9875",
                    "\u5168\u7f51\u6700\u70ed",
                    ""
                )
                trackCategoryClick("\u5168\u7f51\u6700\u70ed")
            }

            R.id.iv_share -> {
                openRankDetail(RankDesActivity.getTypeMonth())
                SensorsEventReporter.reportTemplateAction(
                    "\u53d1\u73b0\u4e3b\u9875",
                    "\u5206\u4eab\u6700\u591a",
                    ""
                )
                trackCategoryClick("\u5206\u4eab\u6700\u591a")
            }

            R.id.iv_fast -> {
                openRankDetail(RankDesActivity.getTypeFast())
                SensorsEventReporter.reportTemplateAction(
                    "\u53d1\u73b0\u4e3b\u9875",
                    "\u4e0a\u5347\u6700\u5feb\u699c",
                    ""
                )
                trackCategoryClick("\u98d9\u5347\u6700\u5feb")
            }

            com.dalnoto.mpx.R.id.iv_rank_setting -> {
                val intent = Intent(_mActivity, SettingActivityNew::class.java)
                openIntent(intent)
                SensorsEventReporter.reportTemplateAction(
                    "\u53d1\u73b0\u4e3b\u9875",
                    "\u8bbe\u7f6e",
                    ""
                )
            } // \u8df3\u8f6c\u5230\u8bbe\u7f6e\u9875\u9762
        }
    }

    /**
     * Handles taps from two kinds of adapters: the nested video item adapters inside topic rows,
     * and RankAdapter itself for the topic rows.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Both nested adapters take the same path, differing only in the source name field, the
        // source type code (16 or 24) and the flag that picks the action label in openVideoDetail.
        if (adapter is RankFastItemAdapter || adapter is RankHotItemAdapter) {
            val sourceName: String?
            val sourceType: Int
            var categoryHotList: Boolean = false
            if (adapter is RankFastItemAdapter) {
                categoryHotList = true
                sourceName = adapter.sourceName
                sourceType = 16
            } else {
                categoryHotList = false
                sourceName = (adapter as RankHotItemAdapter).sourcePage
                sourceType = 24
            }


            // The list handed to the detail screen is rebuilt from the tapped adapter, so it holds
            // only that row's videos; entries that are not VideoItem are skipped.
            templateList.clear()
            adapter.getData().forEach { item ->
                if (item is VideoItem) {
                    val templateItem = VideoTemplateItem()
                    templateItem.exchangeByVideoItem(item)
                    templateList.add(templateItem)
                }
            }

            // The tapped item is cast to VideoItem, so a non-video entry at the tapped position
            // throws here.
            val videoInfo = adapter.getItem(position)
            if (videoInfo != null) {
                openVideoDetail(videoInfo as VideoItem, position, sourceName, categoryHotList, sourceType)
            }
        } else if (adapter is RankAdapter) {
            val item = adapter.getItem(position)
            if (item != null) {
                // Only taps on the row background are handled; other child views of a topic row do
                // nothing here.
                when (view?.id) {
                    R.id.ll_background -> {
                        // Type 4 rows open the category screen for their id with the
                        // key_ues_old_classify flag set; every other type opens the fast rank
                        // detail page.
                        if (item.currType == 4) {
                            val intent = Intent(_mActivity, VideoCategoryActivity::class.java)
                            intent.putExtra(
                                "classifyId", item.id.toString()
                            )
                            intent.putExtra("key_ues_old_classify", true)
                            openIntent(intent)
                            SensorsEventReporter.reportTemplateAction(
                                "\u53d1\u73b0\u4e3b\u9875",
                                "\u70ed\u95e8\u8bdd\u9898",
                                "\u67e5\u770b\u66f4\u591a"
                            )
                            trackCategoryClick(item.title.orEmpty())
                        } else {
                            openRankDetail(RankDesActivity.getTypeFast())
                            SensorsEventReporter.reportTemplateAction(
                                "\u53d1\u73b0\u4e3b\u9875",
                                "\u4e0a\u5347\u6700\u5feb\u699c",
                                "\u5168\u90e8"
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Does nothing when hasItems rejects the list, so an empty refresh leaves the previous rows on
     * screen.
     */
    private fun setRankList(list: List<RankHomeInfo.Hot>) {
        if (hasItems(list.toMutableList())) {
            // The rank header gets extra top spacing only while the banner is hidden
            if (banner?.visibility == View.GONE) {
                rankLayout?.apply {
                    val layoutParams = layoutParams
                    (layoutParams as LinearLayout.LayoutParams?)?.also {
                        it.topMargin = ScreenUtils.dp2px(20f)
                    }
                }
            } else {
                rankLayout?.apply {
                    val layoutParams = layoutParams
                    (layoutParams as LinearLayout.LayoutParams?)?.also { it.topMargin = 0 }
                }
            }

            // First load: creates the adapter, attaches the shared header and listeners, and binds
            // it to rv_rank with a vertical layout manager.
            if (rankAdapter == null) {
                rankAdapter = RankAdapter(list)
                rankAdapter?.setOnItemChildClickListener(this)
                rankAdapter?.addHeaderView(headerView)
                // The "more" action opens the same category screen as a type 4 row background tap,
                // but reports the item's name rather than a fixed label.
                rankAdapter?.setOnMoreListener { item: RankHomeInfo.Hot? ->
                    if (item != null) {
                        val intent = Intent(_mActivity, VideoCategoryActivity::class.java)
                        intent.putExtra(
                            "classifyId",
                            item.id.toString()
                        )
                        intent.putExtra("key_ues_old_classify", true)
                        openIntent(intent)
                        SensorsEventReporter.reportTemplateAction(
                            "\u53d1\u73b0\u4e3b\u9875",
                            "\u70ed\u95e8\u8bdd\u9898",
                            item.name
                        )
                    }
                }
                rv_rank.setLayoutManager(LinearLayoutManager(_mActivity))
                rankAdapter?.bindToRecyclerView(rv_rank)
            } else {
                // Later loads only swap the data; the header view and listeners stay attached.
                rankAdapter?.setNewData(list)
            }
        }
    }

    /**
     * The detail screen reads the type string under the categoryType key.
     */
    private fun openRankDetail(type: String) {
        val intent = Intent(_mActivity, RankDesActivity::class.java)
        intent.putExtra("categoryType", type)
        openIntent(intent)
    }

    /**
     * Starts the video detail screen for the tapped item and sends the click analytics;
     * templateList must already be rebuilt for the same adapter.
     */
    private fun openVideoDetail(
        videoInfo: VideoItem,
        position: Int,
        sourceName: String?,
        isHot: Boolean,
        sourceType: Int
    ) {
        // Finds the tapped video inside templateList by id; this can differ from position when the
        // adapter holds non-video entries, and it is -1 when no id matches.
        var itemIndex = 0
        var findItem = false
        for (index in templateList.indices) {
            val item = templateList[index]
            if (item.templateId == videoInfo.id) {
                itemIndex = index
                findItem = true
                break
            }
        }

        if (!findItem) {
            itemIndex = -1
        }
        val sourceNameNew = sourceName ?: ""
        val productName = videoInfo.name
        var productType = 0
        if (videoInfo.templateType != null) {
            productType = videoInfo.templateType!!
        }
        var productStatus = videoInfo.templateLockType
        // A true flag, which onItemChildClick sets for RankFastItemAdapter, selects the first
        // label; false selects the second.
        val actionName: String = if (isHot) {
            "\u4e0a\u5347\u6700\u5feb\u699c"
        } else {
            "\u70ed\u95e8\u8bdd\u9898"
        }

        // Track info is set before the detail screen launches and is read again below for the
        // material status event.
        SensorsTracker.currentTrackInfo = (
            VideoEffectTrackInfo.fromVideoItem(
                videoInfo,
                sourceName ?: "",
                false
            )
        )
        val intent = Intent(_mActivity, VideoDetailActivity::class.java)
        intent.putExtra("categoryName", "\u521b\u4f5c")
        intent.putExtra("videoList", templateList)
        // itemIndex locates the item within videoList, while templateIndex carries the raw adapter
        // position.
        intent.putExtra("itemIndex", itemIndex)
        intent.putExtra("templateIndex", position)
        intent.putExtra("templateSource", sourceType)
        openIntent(intent)
        // Template type 3 is reported as product type 4, type 5 as 6, and any other or missing
        // type as 1.
        if (videoInfo.templateType != null) {
            if (videoInfo.templateType == 3) {
                productType = 4
            } else if (videoInfo.templateType == 5) {
                productType = 6
            } else {
                productType = 1
            }
        } else {
            productType = 1
        }

        // AI templates, meaning videoType 2 or 3, are reported under a different event name from
        // other templates.
        SensorsTracker.currentTrackInfo?.let { trackInfo ->
            val eventName = if (isAiTemplate(videoInfo)) {
                "AI\u7279\u6548\u7d20\u6750\u70b9\u51fb"
            } else {
                "\u521b\u4f5c\u7279\u6548\u7d20\u6750\u70b9\u51fb"
            }
            SensorsTracker.trackMaterialStatus(
                eventName,
                trackInfo
            )
        }

        SensorsEventReporter.reportTemplateAction(
            "\u53d1\u73b0\u4e3b\u9875",
            actionName,
            sourceNameNew

        )
        // The position is reported 1-based, so the first item goes out as 1.
        SensorsEventReporter.reportTemplateDetail(
            videoInfo.id,
            productName,
            sourceNameNew,
            productType,
            position + 1,
            productStatus,
            sourceType
        )

    }



    /**
     * A pull simply repeats the initial load, and the result comes back through showResult.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.loadHomeData()
    }

    /**
     * On failure only the refresh animation stops; the banner and list keep their previous
     * content.
     */
    override fun onLoadError(errorMsg: String) {
        refresh_layout.finishRefresh()

    }

    /**
     * Analytics event id for this page, read from string resources.
     */
    override fun getTitle(): String? {
        return getString(R.string.sensor_event_id_discovery)
    }

    /**
     * Page title passed to the banner views and to banner exposure and click reports.
     */
    override fun getSubtitle(): String? {
        return getString(R.string.sensor_title_discovery)
    }

    fun isAiTemplate(videoItem: VideoItem): Boolean {
        return videoItem.videoType == 2 || videoItem.videoType == 3
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The event name is a fixed prefix, a hyphen, then the category label.
     */
    private fun trackCategoryClick(categoryName: String) {
        SensorsTracker.trackElementClick("\u699c\u5355-" + categoryName)
    }

    private fun onBannerClick(position: Int) {
        // Ignores taps while no banner data is shown, and also returns early whenever
        // ClickThrottle.tryAcquire returns true.
        if (adList == null || ClickThrottle.tryAcquire()) {
            return
        }
        if (position < 0 || position >= adList!!.size) {
            return
        }

        // When interceptAdClick returns true for the current list, the click is not reported from
        // here.
        if (interceptAdClick(adList)) return
        val adInfo = adList!!.get(position)
        // The clicked index is reported 1-based under the same page category code as the exposure
        // event.
        SensorsEventReporter.reportBannerClick(
            activityTitle = getSubtitle(),
            bannerTitle = adInfo.adName,
            bannerJumpType = adInfo.redirectType,
            bannerClickIdx = position + 1,
            bannerLinkUrl = adInfo.redirectUrl,
            pageCategory = 12,
            id = adInfo.id,

            )

    }


}

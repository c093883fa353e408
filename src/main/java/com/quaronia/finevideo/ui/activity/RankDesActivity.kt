package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.bean.RankListResponse
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.presenter.RankPresenter
import com.quaronia.finevideo.ui.adapter.RankDetailsAdapter
import com.quaronia.finevideo.ui.widget.ResizableImageView
import com.quaronia.finevideo.utils.DateTimeUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.RankContract
import unnamed.SensorsEventReporter
import unnamed.StringCipher
import unnamed.ViewHelper
import kotlin.math.abs

class RankDesActivity : BaseActivity(), RankContract.View, OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener {

    var adapter: RankDetailsAdapter? = null
    val templateItems = arrayListOf<VideoTemplateItem>()
    var rankType: String? = null

    companion object {
        private var typeHot = StringCipher.decrypt(
            "",
            ""
        )
        private var typeMonth = StringCipher.decrypt(
            "",
            ""
        )
        private var typeHistory = StringCipher.decrypt(
            "",
            ""
        )
        private var typeFast = StringCipher.decrypt(
            "",
            ""
        )
        fun updateToolbarAlpha(self: RankDesActivity, appBarLayout: AppBarLayout, offset: Int) {
            val totalScrollRange = appBarLayout.totalScrollRange
            if (abs(offset) <= totalScrollRange) {
                val alpha = abs(offset).toFloat() / appBarLayout.totalScrollRange.toFloat()
                self.findViewById<Toolbar>(R.id.tb_toolbar).alpha = alpha
            }
        }

        fun getTypeHot(): String {
            return typeHot
        }

        fun setTypeHot(type: String) {
            typeHot = type
        }

        fun getTypeMonth(): String {
            return typeMonth
        }

        fun setTypeMonth(type: String) {
            typeMonth = type
        }

        fun getTypeHistory(): String {
            return typeHistory
        }

        fun setTypeHistory(type: String) {
            typeHistory = type
        }

        fun getTypeFast(): String {
            return typeFast
        }

        fun setTypeFast(type: String) {
            typeFast = type
        }
    }

    override fun getContentLayoutId() = R.layout.activity_rank

    override fun getToolbarTitle() = null

    override fun getScreenName(): String? {
        val type = intent.getStringExtra(StringCipher.decrypt(
            "",
            ""
        ))
        return when (type) {
            typeHot -> getString(R.string.sensor_event_id_rank_hot)
            typeMonth -> getString(R.string.sensor_event_id_discovery_month)
            typeHistory -> getString(R.string.sensor_event_id_discovery_history)
            else -> getString(R.string.sensor_event_id_discovery_fast)
        }
    }

    val categoryTitle: String
        get() = when (rankType) {
            typeHistory -> StringCipher.decrypt(
                "",
                ""
            )
            typeHot -> StringCipher.decrypt(
                "",
                ""
            )
            typeFast -> StringCipher.decrypt(
                "",
                ""
            )
            else -> DateTimeUtils.getCurrentMonth() + StringCipher.decrypt(
                "",
                ""
            )
        }

    val categoryDescription: String
        get() = when (rankType) {
            typeHistory -> StringCipher.decrypt(
                "",
                ""
            )
            typeHot -> StringCipher.decrypt(
                "",
                ""
            )
            typeFast -> StringCipher.decrypt(
                "",
                ""
            )
            else -> DateTimeUtils.getCurrentMonth() + StringCipher.decrypt(
                "",
                ""
            )
        }

    override fun getPageTitle(): String? {
        val type = intent.getStringExtra(StringCipher.decrypt(
            "",
            ""
        ))
        return when (type) {
            typeHot -> getString(R.string.sensor_title_rank_title_host)
            typeMonth -> getString(R.string.sensor_title_discovery_month)
            typeHistory -> getString(R.string.sensor_title_discovery_share)
            else -> getString(R.string.sensor_title_discovery_fast)
        }
    }
    val titleColor: String
        get() = when (rankType) {
            typeHistory -> StringCipher.decrypt(
                "",
                ""
            )
            typeHot -> StringCipher.decrypt(
                "",
                ""
            )
            typeFast -> StringCipher.decrypt(
                "",
                ""
            )
            else -> StringCipher.decrypt(
                "",
                ""
            )
        }

    val bannerResource: Int
        get() = when (rankType) {
            typeHistory -> R.drawable.ic_rank_history_banner
            typeHot -> R.drawable.ic_rank_dou_banner
            typeFast -> R.drawable.ic_rank_fast_banner
            else -> R.drawable.ic_rank_hot_banner
        }

    override fun initData(savedInstanceState: Bundle?) {
        rankType = intent.getStringExtra(StringCipher.decrypt(
            "",
            ""
        ))
        findViewById<TextView>(R.id.tv_category_title).text = categoryTitle
        findViewById<TextView>(R.id.tv_category_desc_1).text = categoryDescription
        findViewById<TextView>(R.id.tv_toolbar_title).text = categoryTitle
        findViewById<Toolbar>(R.id.tb_toolbar).run {
            setTitle("")
        }
        findViewById<TextView>(R.id.tv_category_title).setTextColor(Color.parseColor(titleColor))
        findViewById<TextView>(R.id.tv_category_desc_1).setTextColor(Color.parseColor(titleColor))
        setSupportActionBar(findViewById(R.id.tb_toolbar))
        supportActionBar?.let {
            // 显示返回按钮
            it.setDisplayHomeAsUpEnabled(true)
            // 不显示 toolbar 上的标题
            it.setDisplayShowTitleEnabled(false)
        }
        findViewById<ResizableImageView>(R.id.iv_category_bg).apply {
            setImageResource(bannerResource)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).apply {
            setOnRefreshListener(this@RankDesActivity)
            setHeaderHeight(90F)
            setEnableAutoLoadMore(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
        }
        ViewHelper.applyStatusBarOffset(this, findViewById(R.id.tb_toolbar), false)
        findViewById<AppBarLayout>(R.id.app_layout).apply {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                updateToolbarAlpha(this@RankDesActivity, appBarLayout, verticalOffset)
            })
        }
        rankPresenter.attachView(this)
        rankPresenter.loadScaleRank(rankType!!)
    }

    fun showRankList(rankList: List<RankListResponse.RankListBean>) {
        if (isListNotEmpty(rankList)) {
            if (adapter == null) {
                adapter =
                    RankDetailsAdapter(rankList, rankType, R.layout.item_rank_details_dou).apply {
                        setOnItemChildClickListener(this@RankDesActivity)
                    }
                findViewById<RecyclerView>(R.id.rv_list).run {
                    layoutManager = LinearLayoutManager(this@RankDesActivity)
                    this@RankDesActivity.adapter?.bindToRecyclerView(this)
                }
            } else {
                adapter?.setNewData(rankList)
            }
            // The list handed to the detail page mirrors the currently shown ranking
            templateItems.clear()
            rankList.forEach {
                templateItems.add(VideoTemplateItem().apply {
                    templateId = it.id
                    coverUrl = it.coverUrl
                    templateName = it.name
                })
            }
        }
    }

    private val rankPresenter: RankPresenter = RankPresenter()

    override fun showResult(method: String, result: IHttpResult<*>) {
        val response = result.data as RankListResponse
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        showRankList(rankList = response.list ?: emptyList())
    }

    override fun onRefresh(qw: RefreshLayout) {
        rankPresenter.loadScaleRank(rankType!!)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is RankDetailsAdapter) {
            val item = adapter.getItem(position)
            item?.let {
                var rawPosition = -1
                run breaking@{
                    templateItems.forEachIndexed { index, videoTemplateItem ->
                        if (videoTemplateItem.templateId == item.id) {
                            rawPosition = index
                            return@breaking
                        }
                    }
                }
                val rankTypeId = adapter.getRankTypeId()
                val intent = Intent(this, VideoDetailActivity::class.java)
                intent.putExtra(StringCipher.decrypt(
                    "",
                    ""
                ), StringCipher.decrypt(
                    "",
                    ""
                ))
                intent.putExtra(StringCipher.decrypt(
                    "",
                    ""
                ), position)
                intent.putExtra(StringCipher.decrypt(
                    "",
                    ""
                ), templateItems)
                intent.putExtra(StringCipher.decrypt(
                    "",
                    ""
                ), rawPosition)
                intent.putExtra(StringCipher.decrypt(
                    "",
                    ""
                ), rankTypeId)
                startIntent(intent)
                SensorsEventReporter.reportTemplateClick(
                    item.id,
                    item.name,
                    adapter.getRankTitle(),
                    item.templateType,
                    position + 1,
                    0,
                    rankTypeId
                )
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black) // 修改flyme OS状态栏字体颜色
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()
    }
}

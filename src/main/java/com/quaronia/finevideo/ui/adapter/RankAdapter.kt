/*
 * Binds a multi-type list of ranking home rows: type 1 rows are section titles, type 2 rows hold
 * an ad banner, and type 4 rows are ranking cards with a gradient badge and a nested horizontal
 * video list. convert dispatches on currType. Type 4 rows build a RankHotItemAdapter the first
 * time a view is bound and afterwards only swap its data. They also wrap that list in a horizontal
 * pull layout whose load-more gesture hands the row to the callback set through setOnMoreListener.
 * Banner rows go through setupBanner, which wires click reporting and page-change exposure
 * reporting; exposures are deduplicated in exposedPages, which PageChangeListener reads and
 * writes.
 */
package com.quaronia.finevideo.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.RankHomeInfo
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.ui.widget.CreateBannerView
import com.quaronia.finevideo.ui.widget.HomeSortItemDecoration
import com.quaronia.finevideo.ui.widget.MoreListFooter
import com.quaronia.finevideo.utils.ArithHelper
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal
import unnamed.ClickThrottle
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class RankAdapter(data: List<RankHomeInfo.Hot>) :
    BaseMultiItemQuickAdapter<RankHomeInfo.Hot, BaseViewHolder>(data) {
    /**
     * Maps each currType value to the layout inflated for it; convert switches on the same codes.
     */
    init {
        addItemType(1, R.layout.item_create_layout_title)
        addItemType(2, R.layout.item_rank_banner_layout)
        addItemType(3, R.layout.item_create_layout)
        addItemType(4, R.layout.item_rank_home)
    }

    /**
     * Set through setOnMoreListener and null until then; in that case the pull gesture only
     * finishes its own animation.
     */
    private var loadMoreListener: ((RankHomeInfo.Hot) -> Unit)? = null
    /**
     * Index into allGradients for the next new badge background; nextGradientColors advances it
     * and wraps it back to 0 when it reaches the list size.
     */
    private var colorIndex = 0
    // 记录已曝光的轮播图索引，避免滚动时重复上报
    private var exposedPages = hashMapOf<Int, Boolean>()
    /**
     * Each pair is a start and end hex color; the first color of a pair also becomes the row
     * title's text color.
     */
    val blueGradient = arrayOf("#8DD3F2", "#65C2EC")
    val redGradient = arrayOf("#FFA5AB", "#FF8088")
    val greenGradient = arrayOf("#A5D4C6", "#8DBCAE")
    val pinkGradient = arrayOf("#EEA0D5", "#DB81BE")
    val purpleGradient = arrayOf("#D3A0EE", "#9081DB")

    /**
     * Order in which nextGradientColors hands out colors: blue, red, green, pink, purple, then
     * blue again.
     */
    private val allGradients = arrayListOf(
        blueGradient,
        redGradient, greenGradient, pinkGradient, purpleGradient
    )

    override fun convert(holder: BaseViewHolder, item: RankHomeInfo.Hot?) {
        item ?: return
        when(item.currType){
            1->{
                // Title rows drop the bottom margin; the cast requires the title's parent to be a
                // RelativeLayout.
                holder.getView<TextView>(com.quaronia.base.R.id.tv_title)?.layoutParams?.run {
                    (this as RelativeLayout.LayoutParams).bottomMargin = 0
                }
                holder.setText(com.quaronia.base.R.id.tv_title,item.name)
                // iv_more is visible only when showMore is 1.
                holder.setGone(R.id.iv_more,item.showMore == 1)
            }
            2->{
                val banner = item.adInfos
                val cbBanner = holder.getView<ConvenientBanner<AdInfo>>(R.id.cb_banner)
                val tvBannerNum = holder.getView<TextView>(R.id.tv_banner_num)
                setupBanner(banner, cbBanner, tvBannerNum)

            }
            4->{
                holder.setText(com.quaronia.base.R.id.tv_title,item.title)
                holder.setGone(R.id.iv_more,item.showMore == 1)
                holder.addOnClickListener(R.id.ll_background)
                // Here iv_more is used as text: the visit count formatted in the Chinese numeric
                // style, followed by a phrase saying that many people are watching.
                holder.setText(R.id.iv_more,"${ArithHelper.formatNumber(item.visitCount,ArithHelper.NumericFormatTypeEnum.CHINESE)}人正在围观")
                // The divider is hidden only on the adapter's last item.
                holder.setGone(R.id.view_line,holder.adapterPosition != itemCount-1)

                val bgView = holder.getView<View>(R.id.bg_view)
                // A recycled view keeps its earlier background, so a gradient and title color are
                // taken only for a view that has none. Each card view therefore keeps the color it
                // first received; for example, the sixth freshly inflated card gets blue again
                // once the index wraps.
                if ((bgView?.background) == null) {
                    val nextGradientColors = nextGradientColors()
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.RIGHT_LEFT,
                        nextGradientColors
                    )
                    drawable.shape = GradientDrawable.OVAL
                    drawable.cornerRadius = ScreenUtils.dp2px(8f).toFloat()
                    bgView?.background = drawable
                    holder.setTextColor(com.quaronia.base.R.id.tv_title, nextGradientColors[0])
                }


                val recyclerView = holder.getView<RecyclerView>(com.dalnoto.mpx.R.id.rv_list)
                if (recyclerView != null && item.videoList != null) {
                    // Adapter, decoration and layout manager are created only on the first bind of
                    // this view, since adding the decoration on every bind would stack spacing.
                    if (recyclerView.adapter == null && recyclerView.adapter !is RankHotItemAdapter) {
                        val adapter = RankHotItemAdapter(item.videoList!!)
                        adapter.sourcePage = item.name
                        adapter.setOnItemChildClickListener(onItemChildClickListener)
                        val mHotTopDecoration = ScreenUtils.dp2px(4f)
                        val mHotStartDecoration = ScreenUtils.dp2px(16f)
                        val mHotEndDecoration = ScreenUtils.dp2px(16f)
                        recyclerView.addItemDecoration(
                            HomeSortItemDecoration(
                                mHotTopDecoration,
                                mHotStartDecoration,
                                mHotEndDecoration
                            )
                        )
                        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                        adapter.bindToRecyclerView(recyclerView)

                    } else {
                        (recyclerView.adapter as RankHotItemAdapter).apply {
                            sourcePage = item.name
                            setOnItemChildClickListener(onItemChildClickListener)
                            setNewData(item.videoList)
                        }
                    }
                    val pullLayout = holder.getView<SmartRefreshHorizontal>(R.id.pull_layout)
                    if (pullLayout != null) {
                        // The pull layout's height is the inner list's itemHeight plus 25dp; for
                        // example, an itemHeight of 300 px on a density-3 screen gives 300 + 75 =
                        // 375 px.
                        val rvHeight = (recyclerView.adapter as RankHotItemAdapter).itemHeight + ScreenUtils.dp2px(25f)
                        pullLayout.layoutParams.height = rvHeight
                            // Only the load-more gesture is enabled. It finishes at once and
                            // passes this row to loadMoreListener, so pulling past the end acts as
                            // a "see more" trigger rather than paging.
                            pullLayout.setEnableRefresh(false)
                            pullLayout.setEnableAutoLoadMore(false)
                            pullLayout.setEnableLoadMore(true)
                            pullLayout.setOnLoadMoreListener {
                                it.finishLoadMore()
                                loadMoreListener?.invoke(item)
                            }
                            // A new footer is created on every bind and tagged with the row's
                            // current adapter position.
                            val view = MoreListFooter(pullLayout.context)
                            view.position = holder.adapterPosition
                            view.setTitleText(pullLayout.context.resources.getString(R.string.text_find_more))
                            pullLayout.setRefreshFooter(view)

                    }
                }
            }
        }
    }

    /**
     * 获取下一组渐变色
     * 循环使用预定义的5种渐变色
     */
    private fun nextGradientColors(): IntArray {
        // Wrapping before the read keeps the index within 0 to 4.
        if (colorIndex == allGradients.size) {
            colorIndex = 0
        }
        val colors = allGradients[colorIndex]
        val intArray = intArrayOf(
            Color.parseColor(colors[0]),
            Color.parseColor(colors[1])
        )
        colorIndex++
        return intArray
    }


    /**
     * Supplies the banner's page layout and wraps each page in a CreateBannerView built with fixed
     * page-name and numeric arguments.
     */
    private class BannerCreator : CBViewHolderCreator {
        override fun getLayoutId(): Int {
            return R.layout.item_create_banner_new
        }

        override fun createHolder(itemView: View): Holder<AdInfo> {
            return CreateBannerView(itemView, "发现页首页", 11, 2)
        }
    }

    fun setupBanner(
        list: List<AdInfo>?,
        cbBanner: ConvenientBanner<AdInfo>,
        tvBannerNum: TextView
    ) {
        // A null or empty list hides both the banner and its counter.
        if (list.isNullOrEmpty()) {
            tvBannerNum.visibility = View.GONE
            cbBanner.visibility = View.GONE
            if (list?.size ?: 0 > 1) {
                cbBanner.stopTurning()
            }
        } else {
            cbBanner.setPages(BannerCreator(), list)
                .setOnItemClickListener { position -> // 点击轮播图中的某一个
                    // 防止频繁点击
                    if (ClickThrottle.tryAcquire().not() &&
                        position  in list.indices
                    ) { // 判断索引是否有效
                        // The index is checked against list.indices before this read, so a stale
                        // position cannot throw.
                        val info = list[position]

                        SensorsEventReporter.reportBannerClick(
                            "发现页首页",
                            info.adName,
                            info.redirectType,
                            position + 1,
                            info.redirectUrl,
                            13,
                            info.id
                        )
                    }

                }
                .setOnPageChangeListener(PageChangeListener(list, this, tvBannerNum))
            // 只有在有多张的时候才需要开启循环
            if (list.size > 1) {
                // With more than one page the banner loops and auto-turns, and the counter starts
                // at page 1 of N using text_home_video_num. A single page neither loops nor turns,
                // and its counter stays hidden.
                cbBanner.setCanLoop(true)
                cbBanner.startTurning()
                tvBannerNum.text =
                    String.format(mContext.getString(R.string.text_home_video_num), 1, list.size)
                tvBannerNum.visibility = View.VISIBLE
            } else {
                cbBanner.setCanLoop(false)
                cbBanner.stopTurning()
                tvBannerNum.visibility = View.GONE
            }
        }
    }

    /**
     * Registers the callback fired when a ranking row's horizontal list is pulled past its end.
     */
    fun setOnMoreListener(l: (RankHomeInfo.Hot) -> Unit) {
        loadMoreListener = l
    }

    /**
     * Keeps the page list, the adapter (for its context and exposedPages) and the counter view
     * that each selection updates.
     */
    private class PageChangeListener(
        private val list: List<AdInfo>,
        private val adapter: RankAdapter,
        private val tvBannerNum: TextView
    ) : OnPageChangeListener {
        
        override fun onPageSelected(position: Int) { // 曝光上报：用户滚到某一页时曝光
            // 只在索引有效且首次滚到该页时上报曝光
            if (position in list.indices && !adapter.exposedPages.containsKey(position)) {
                adapter.exposedPages[position] = true
                val info = list[position]
                SensorsEventReporter.reportBannerExpose(
                    "发现页首页",
                    info.adName,
                    position + 1,
                    info.redirectType,
                    info.redirectUrl,
                    13,
                    info.id
                )
            }
            // The counter is refreshed on every selection, whether or not it was reported;
            // position 2 of a 5-page list shows 3 of 5.
            tvBannerNum.text = String.format(
                adapter.mContext.getString(R.string.text_home_video_num),
                position + 1, list.size
            )
        }
        
        override fun onScrolled(view: RecyclerView?, dx: Int, dy: Int) {
            // 什么都不做
        }
        
        override fun onScrollStateChanged(view: RecyclerView?, newState: Int) {
            // 什么都不做
        }
    }
}

package com.quaronia.finevideo.ui.activity

import android.os.Bundle
import android.support.rastermill.FrameSequenceDrawable
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.bean.AdResponse
import com.quaronia.finevideo.http.bean.DiySortResponse
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import com.quaronia.finevideo.mvp.model.bean.DiySortItem
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResultSignIn
import com.quaronia.finevideo.mvp.presenter.DiyPresenter
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.fragment.ExpressionListFragment
import kotlinx.android.synthetic.main.activity_expression_collection.*
import unnamed.AdClickTracker
import unnamed.ImageLoaderUtils
import unnamed.MmkvStore
import unnamed.DiyContract
import unnamed.SensorsEventReporter
import unnamed.StringCipher
import unnamed.VipManager

/**
 * 表情合集页面
 */
class ExpressionCollectionActivity : BaseActivity(), DiyContract.View,
    ViewPager.OnPageChangeListener,
    View.OnClickListener {

    private var pagerAdapter: FragmentPagerAdapter? = null
    private var hoverAd: AdInfo? = null
    private var currentPosition: Int = 0
    private var diyList: ArrayList<DiySortItem> = ArrayList()
    private var sortId: String? = ""
    private val diyPresenter by lazy { DiyPresenter() }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_expression_collection)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_expression_collection)
    }

    override fun getToolbarTitle(): String? {
        val title = intent.getStringExtra(StringCipher.decrypt("", ""))
        return if (title.isNullOrEmpty()) {
            getString(R.string.title_expression_collection)
        } else {
            title
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_expression_collection
    }

    override fun initData(savedInstanceState: Bundle?) {
        sortId = intent.getStringExtra(StringCipher.decrypt("", ""))
        initPresenter()
        loadHoverAd()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    private fun loadHoverAd() {
        val adResponse = MmkvStore.getObject(StringCipher.decrypt("", ""))
        if (!VipManager.isVipNow() && adResponse != null && adResponse is AdResponse) {
            if (!adResponse.emojiClassifyHover.isNullOrEmpty() && adResponse.emojiClassifyHover!![0] != null) {
                hoverAd = adResponse.emojiClassifyHover!![0]
                loadHoverImage(adResponse.emojiClassifyHover!![0]!!, iv_hover_ad)
                iv_hover_ad.setOnClickListener {
                    showAdDefault(hoverAd)
                    // 点击后延时重新加载悬浮广告图片
                    it.postDelayed(
                        {
                            hoverAd?.let { ad ->
                                loadHoverImage(ad, iv_hover_ad)
                            }
                        },
                        500
                    )
                }

                hoverAd?.let { ad ->
                    SensorsEventReporter.reportAdExposure(
                        pageName = getPageTitle(),
                        adName = ad.adName,
                        adPosition = 1,
                        redirectType = ad.redirectType,
                        contentId = ad.redirectUrl,
                        componentId = 34,
                        adId = ad.id
                    )
                }
            }
        }
    }

    private fun initPresenter() {
        if (!diyPresenter.isViewAttached()) {
            diyPresenter.attachView(this)
        }
        val sortId = intent.getStringExtra(StringCipher.decrypt("", ""))
        diyPresenter.loadSlidebar(sortId)
    }

    override fun showTitle(title: String) {
        showMessage(title)
    }

    override fun onResult(type: Int, httpResult: IHttpResult<*>) {
        if (type == 1003) {
            val response = httpResult.data as DiySortResponse
            if (response.list.isNotEmpty()) {
                diyList.addAll(response.list)
                setupViewPager()
            }
        }
    }

    fun onSignInResult(httpResult: IHttpResultSignIn<*>) {
    }

    private fun setupViewPager() {
        pagerAdapter = FragmentPagerAdapter(supportFragmentManager)
        val pageLimit = if (diyList.isNotEmpty()) diyList.size - 1 else 1
        vp_video_list.offscreenPageLimit = pageLimit

        diyList.forEachIndexed { index, diyItem ->
            if (!sortId.isNullOrEmpty() && diyItem.id == sortId) {
                currentPosition = index
            }
            if (!diyItem.name.isNullOrEmpty()) {
                pagerAdapter?.addFragmentWithTitle(
                    ExpressionListFragment.newInstance(diyItem.id.toString(), diyItem.name!!),
                    diyItem.name!!
                )
            }
        }

        vp_video_list.adapter = pagerAdapter
        vp_video_list.addOnPageChangeListener(this)
        val tabLayout =  tab_layout
        tabLayout.setupWithViewPager(vp_video_list)

        if (tabLayout.tabCount > 0 && tabLayout.getTabAt(currentPosition) != null) {
            tabLayout.getTabAt(currentPosition)!!.select()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        SensorsEventReporter.reportPageSelect(
            5,
            diyList[position].name,
            position + 1
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun loadHoverImage(ad: AdInfo, imageView: ImageView) {
        val imageUrl = AdClickTracker.pickPicUrl(ad.picUrlList, ad.picUrl)
        if (!imageUrl.isNullOrEmpty()) {
            if (imageUrl.startsWith(StringCipher.decrypt("", ""))) {
                Glide.with(
                    this@ExpressionCollectionActivity
                )
                    .`as`(FrameSequenceDrawable::class.java)
                    .load(imageUrl)
                    .into(imageView)
            } else {
                ImageLoaderUtils.loadRes(
                    this,
                    imageUrl,
                    imageView,
                    0,
                    R.color.color_9e9e9e
                )
            }
            imageView.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.iv_hover_ad -> {
                showAdDefault(hoverAd)

                SensorsEventReporter.reportAdClick(
                    pageName = getPageTitle(),
                    adName = hoverAd?.adName,
                    adPosition = hoverAd!!.redirectType,
                    redirectType = 0,
                    contentId = hoverAd?.redirectUrl,
                    componentId = 24,
                    adId = hoverAd?.id
                )
            }
        }
    }
}

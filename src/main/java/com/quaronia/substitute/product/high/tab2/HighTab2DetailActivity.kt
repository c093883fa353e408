/*
 * Shows a chosen image with a tabbed pager of list pages beneath it, and lets the user replace the
 * image or save the framed result. The image path arrives in the launching intent. The tab list
 * comes from HighTab2ViewModel, whose LiveData drives onTabsLoaded to build one
 * HighTab2ListFragment per tab and then style the tab strip. Replacing goes out to
 * SubstituteSelectMaterialActivity and comes back through onActivityResult into loadImage. Saving
 * hides the editing controls, captures flImage through DataParseModel, and restores the controls
 * in whichever callback the save ends in.
 */
package com.quaronia.substitute.product.high.tab2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.google.android.material.tabs.TabLayout
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteActivity
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.common.SubstituteSelectMaterialActivity
import com.quaronia.substitute.databinding.HighActivityTab2DetailBinding
import com.quaronia.substitute.product.high.DataParseModel
import com.quaronia.substitute.product.high.FragmentPagerAdapter
import com.quaronia.substitute.view.CenterToast
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import unnamed.DensityUtil
import unnamed.ImageLoader

class HighTab2DetailActivity : BaseSubstituteActivity<HighActivityTab2DetailBinding>() {

    companion object {
        /**
         * Intent key that start writes and setupViews reads; both sides must use this same string
         * for the path to arrive.
         */
        const val EXTRA_FILE_PATH = "filePath"

        fun start(activity: Activity, filePath: String) {
            val intent = Intent().apply {
                putExtra(EXTRA_FILE_PATH, filePath)
                setClass(activity, HighTab2DetailActivity::class.java)
            }
            activity.startActivity(intent)
        }
    }


    private val viewModel: HighTab2ViewModel by lazy { getActivityViewModel(HighTab2ViewModel::class.java) }
    private var pagerAdapter: FragmentPagerAdapter? = null

    override fun setupViews(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .keyboardEnable(true)
            .init()

        // This is null when the activity was started without the extra, and the value is passed to
        // ImageLoader as given.
        val filePath = intent.getStringExtra(EXTRA_FILE_PATH)
        ImageLoader.loadImage(this, filePath, binding.ivImage)

        binding.ivDetailBack.setOnClickListener { onBackClick(it) }
        binding.ivSave.setOnClickListener { onSaveClick(it) }
        binding.ivReplace.setOnClickListener { onReplaceClick(it) }

        // The observer is registered before loadTabList, and onTabsLoaded rebuilds the adapter
        // each time a list is delivered.
        viewModel.tabLiveData.observe(this) { tabs ->
            onTabsLoaded(tabs)
        }
        viewModel.loadTabList(this)
    }

    private fun onTabsLoaded(list: List<HighTab2TabItem>) {
        // Keeps every page alive once created: with 5 tabs the limit is 4, so switching tabs never
        // rebuilds a neighbouring page.
        binding.vpList.offscreenPageLimit = list.size - 1
        pagerAdapter = FragmentPagerAdapter(supportFragmentManager)
        for (tab in list) {
            val cname = tab.cname ?: ""
            val fragment = HighTab2ListFragment.newInstance(tab.cid, cname, true)
            pagerAdapter?.addFragmentWithTitle(fragment, cname)
        }
        binding.vpList.adapter = pagerAdapter
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // setupWithViewPager recreates the tabs from the adapter's page titles and adds its own
        // selection listener. Clearing all listeners right after removes that one too, so the
        // listener added below has to move the pager itself.
        binding.tlTabLayout.setupWithViewPager(binding.vpList)
        binding.tlTabLayout.clearOnTabSelectedListeners()
        val mCustomView = R.layout.high_tab_item
        for (i in 0 until binding.tlTabLayout.tabCount) {
            val tab: TabLayout.Tab = binding.tlTabLayout.getTabAt(i) ?: continue
            tab.let {
                // The root of high_tab_item must be a BLTextView or this cast throws. Inflating
                // with no parent leaves its layout params null for now.
                val view = LayoutInflater.from(this).inflate(mCustomView, null) as BLTextView
                view.text = it.text
                view.setTypeface(null, if (tab.isSelected) Typeface.BOLD else Typeface.NORMAL)
                // Only the tab that is selected at setup time starts with the gradient pill; the
                // rest get the grey pill. This matches what the listener below applies later.
                view.background = if (tab.isSelected) {
                    DrawableCreator.Builder()
                        .setGradientAngle(0)
                        .setGradientColor(Color.parseColor("#EC80FF"), Color.parseColor("#9D9DF8"))
                        .setCornersRadius(1000f)
                        .build()
                } else {
                    DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F2F4F7"))
                        .setCornersRadius(1000f)
                        .build()
                }
                view.setTextColor(if (tab.isSelected) Color.WHITE else Color.BLACK)

                // The view only receives layout params once the tab holds it, so the 28 dp height
                // must be set after this assignment. Before it, the let block would be skipped.
                it.customView = view
                it.customView?.layoutParams?.let { layoutParams ->
                    layoutParams.height = DensityUtil.dp2px(28, this)
                }
            }

        }
        binding.tlTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Sets the page directly because the pager's own tab listener was cleared above; a
                // null tab falls back to page 0.
                binding.vpList.currentItem = tab?.position ?: 0

                if (tab != null) {
                    // Tabs without a custom view are left unstyled rather than reaching the cast
                    // below.
                    if (tab.customView == null) {
                        return
                    }
                    val view = tab.customView as BLTextView
                    view.background = DrawableCreator.Builder()
                        .setGradientAngle(0)
                        .setGradientColor(Color.parseColor("#EC80FF"), Color.parseColor("#9D9DF8"))
                        .setCornersRadius(1000f)
                        .build()
                    view.setTypeface(null, Typeface.BOLD)
                    view.setTextColor(Color.WHITE)
                }
            }

            // Reverts the outgoing tab to the grey pill with normal weight and black text, so only
            // the new selection keeps the highlight.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.customView == null) {
                        return
                    }
                    val view = tab.customView as BLTextView
                    view.background = DrawableCreator.Builder()
                        .setSolidColor(Color.parseColor("#F2F4F7"))
                        .setCornersRadius(1000f)
                        .build()
                    view.setTypeface(null, Typeface.NORMAL)
                    view.setTextColor(Color.BLACK)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        saveImage()
    }

    private fun saveImage() {
        // Hide the editing controls so they are not part of the captured image
        binding.ivDetailBack.visibility = View.GONE
        binding.ivSave.visibility = View.GONE
        binding.ivReplace.visibility = View.GONE
        // The input's dotted background and its cursor are also kept out of the capture. Both
        // callbacks put back the high_bg_detail_dot_line drawable, not whatever background was set
        // before.
        binding.etInput.setBackgroundColor(Color.TRANSPARENT)
        binding.etInput.setCursorVisible(false)
        DataParseModel.apply {
            // flImage is the captured area. The file name is the current time in milliseconds, so
            // saves made at least a millisecond apart get different names.
            val bitmap = captureView(this@HighTab2DetailActivity, binding.flImage)
            requestSaveImage(this@HighTab2DetailActivity, bitmap, "${System.currentTimeMillis()}", {
                CenterToast(this@HighTab2DetailActivity).showToast("保存成功")
                binding.etInput.setBackgroundResource(R.drawable.high_bg_detail_dot_line)
                binding.ivDetailBack.visibility = View.VISIBLE
                binding.ivSave.visibility = View.VISIBLE
                binding.ivReplace.visibility = View.VISIBLE
                binding.etInput.setCursorVisible(true)
            }, {
                Toast.makeText(this@HighTab2DetailActivity, "请授予存储权限", Toast.LENGTH_SHORT).show()

                binding.etInput.setBackgroundResource(R.drawable.high_bg_detail_dot_line)
                binding.ivDetailBack.visibility = View.VISIBLE
                binding.ivSave.visibility = View.VISIBLE
                binding.ivReplace.visibility = View.VISIBLE
                binding.etInput.setCursorVisible(true)
            })
        }
    }

    private fun onReplaceClick(view: View) {
        SubstituteSelectMaterialActivity.start(this)
    }

    fun loadImage(url: String) {
        if (isDestroyed || isFinishing) {
            return
        }
        ImageLoader.loadImage(this, url, binding.ivImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying a LocalFile under the localFile key replaces the image. A
        // cancelled pick or an empty path keeps the current image.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("localFile")) {
                val localFile = data.getSerializableExtra("localFile") as LocalFile
                if (localFile.path.isEmpty()) {
                    return
                }
                loadImage(localFile.path)
            }
        }
    }
}

/*
 * Hosts a single ViewPager2 page under a tab strip, with a back button that closes the screen.
 * FragmentAdapter supplies the page, and TabLayoutMediator keeps tabs and pages in step, asking
 * setTabTitle for each tab's label.
 */
package com.quaronia.substitute.product.meili.tab4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaronia.substitute.base.BaseSubstituteActivity
import com.quaronia.substitute.databinding.MeiliActivityCollectLayoutBinding

class CollectActivity : BaseSubstituteActivity<MeiliActivityCollectLayoutBinding>() {
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, CollectActivity::class.java))
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.pageBack.setOnClickListener {
            finish()
        }
        binding.viewpager.adapter = FragmentAdapter(this)
        // The two true flags rebuild the tabs when the adapter's data changes and animate the page
        // switch when a tab is tapped.
        TabLayoutMediator(binding.topClassify, binding.viewpager, true, true, ::setTabTitle).attach()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = "偶遇诗词"
        }
    }
}

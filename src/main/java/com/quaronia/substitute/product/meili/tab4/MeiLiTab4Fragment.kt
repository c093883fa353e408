/*
 * Runs a two-level set of toggle buttons that chooses which collection fragment fills the
 * collect_fragment container. The top pair, collect and DIY, moves an index marker between them.
 * Under collect, the static and animated emoji pair picks Tab1 or Tab2, while DIY hides that pair
 * and shows Tab3. onCheckedChanged keeps each pair exclusive by unchecking the partner, and
 * switchCollectFragment does the swaps.
 */
package com.quaronia.substitute.product.meili.tab4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragmentTab4Binding
import com.quaronia.substitute.product.meili.tab1.Tab1CollectFragment
import com.quaronia.substitute.product.meili.tab2.Tab2CollectFragment
import com.quaronia.substitute.product.meili.tab3.Tab3CollectFragment
import unnamed.AppInfo

class MeiLiTab4Fragment : BaseSubstituteFragment<MeiliFragmentTab4Binding>(), CompoundButton.OnCheckedChangeListener {
    private val emojiList = mutableListOf<String>()

    /**
     * Tab1 is loaded up front, before any button changes state.
     */
    override fun initViews() {
        binding.collectBtn.setOnCheckedChangeListener(this)
        binding.diyBtn.setOnCheckedChangeListener(this)
        binding.staticEmojiBtn.setOnCheckedChangeListener(this)
        binding.aninEmojiBtn.setOnCheckedChangeListener(this)
        binding.settingBtn.setOnClickListener {
            SubstituteSettingActivity.start(requireContext())
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.collect_fragment, Tab1CollectFragment())
            .commitAllowingStateLoss()
    }

    /**
     * Setting isChecked inside this method calls it again only when the state actually changes, so
     * one tap can run several branches.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.collect_btn -> {
                if (isChecked) {
                    binding.diyBtn.isChecked = false
                    // If static was not yet checked, this runs the static branch, which unchecks
                    // animated and loads Tab1; the call below then loads Tab1 a second time.
                    binding.staticEmojiBtn.isChecked = true
                    binding.diyIndex.visibility = View.INVISIBLE
                    binding.collectIndex.visibility = View.VISIBLE
                    binding.staticEmojiBtn.visibility = View.VISIBLE
                    binding.aninEmojiBtn.visibility = View.VISIBLE
                    binding.space2.visibility = View.VISIBLE
                    switchCollectFragment(1)
                }
            }
            R.id.diy_btn -> {
                if (isChecked) {
                    // 针对 Diy 的时候，隐藏后面两个 Tab
                    binding.staticEmojiBtn.visibility = View.GONE
                    binding.aninEmojiBtn.visibility = View.GONE
                    binding.space2.visibility = View.GONE
                    binding.collectBtn.isChecked = false
                    // Static is checked while hidden so that going back to collect finds it
                    // already selected. If this runs the static branch and loads Tab1, the switch
                    // to Tab3 below must come after it to end up shown.
                    binding.staticEmojiBtn.isChecked = true
                    binding.collectIndex.visibility = View.INVISIBLE
                    binding.diyIndex.visibility = View.VISIBLE
                    switchCollectFragment(3)
                }
            }
            R.id.static_emoji_btn -> {
                if (isChecked) {
                    binding.aninEmojiBtn.isChecked = false
                    switchCollectFragment(1)
                }
            }
            R.id.anin_emoji_btn -> {
                if (isChecked) {
                    binding.staticEmojiBtn.isChecked = false
                    switchCollectFragment(2)
                }
            }
        }
    }

    /**
     * Each call replaces the container with a new instance, and an index other than 1, 2 or 3 does
     * nothing. commitAllowingStateLoss lets the swap go through even after state is saved, but the
     * swap may then be lost on restore.
     */
    private fun switchCollectFragment(index: Int) {
        when (index) {
            1 -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.collect_fragment, Tab1CollectFragment())
                    .commitAllowingStateLoss()
            }
            2 -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.collect_fragment, Tab2CollectFragment())
                    .commitAllowingStateLoss()
            }
            3 -> {
                childFragmentManager.beginTransaction()
                    .replace(R.id.collect_fragment, Tab3CollectFragment())
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun initData() {
        binding.versionText.text = AppInfo.versionName()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MeiliFragmentTab4Binding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return MeiliFragmentTab4Binding.inflate(inflater, container, false)
    }
}

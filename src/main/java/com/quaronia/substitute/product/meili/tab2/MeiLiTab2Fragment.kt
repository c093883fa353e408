/*
 * Fills three image lists (hot, like and dynamic) from DataParseModel and opens an EmojiDialog for
 * the tapped image. initData starts the load and observes the result. Each successful result
 * replaces the contents of the three backing lists in place and notifies their adapters. initViews
 * builds one StoreImgListAdapter over each of those same list objects. A tap passes the item's URL
 * and the model's current collect list to a new dialog.
 */
package com.quaronia.substitute.product.meili.tab2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragmentTab2Binding

class MeiLiTab2Fragment : BaseSubstituteFragment<MeiliFragmentTab2Binding>() {
    /**
     * Fetched lazily through getActivityViewModel on first use.
     */
    private val viewModel by lazy { getActivityViewModel(DataParseModel::class.java) }
    private var hotAdapter: StoreImgListAdapter? = null
    private var likeAdapter: StoreImgListAdapter? = null
    private var dynamicAdapter: StoreImgListAdapter? = null

    /**
     * These lists are never reassigned; onDataResult clears and refills them, so the object handed
     * to each adapter stays the same.
     */
    private val hotData: MutableList<String> = ArrayList()
    private val likeData: MutableList<String> = ArrayList()
    private val dynamicData: MutableList<String> = ArrayList()

    private fun onDataResult(isSuccess: Boolean) {
        // A failed load leaves the previous contents on screen.
        if (!isSuccess) return

        hotData.run {
            clear()
            addAll(viewModel.requireListInfo().hot)
            // The safe call lets the refill run even when initViews has not created this adapter.
            hotAdapter?.notifyDataSetChanged()
        }

        likeData.run {
            clear()
            addAll(viewModel.requireListInfo().like)
            likeAdapter?.notifyDataSetChanged()
        }

        dynamicData.run {
            clear()
            addAll(viewModel.requireListInfo().dynamicExpressionPack)
            dynamicAdapter?.notifyDataSetChanged()
        }
    }

    override fun initViews() {
        // One try covers all three adapters, so an exception while building one leaves it and
        // every later adapter null, and only prints the trace.
        try {
            // 热门数据
            hotAdapter = StoreImgListAdapter(R.layout.meili_item2_list_info_view_v_layout, hotData).apply {
                binding.hotImgList.run {
                    // Hot items use the vertical item layout in a three-column grid.
                    layoutManager = GridLayoutManager(this@MeiLiTab2Fragment.context, 3)
                    adapter = this@apply
                }
                setOnItemClickListener { adapter, _, position -> onHotItemClick(adapter, position) }
            }

            likeAdapter = StoreImgListAdapter(R.layout.meili_item2_list_info_view_h_layout, likeData).apply {
                binding.likeImgList.run {
                    // The like list scrolls horizontally and uses the horizontal item layout.
                    layoutManager = LinearLayoutManager(this@MeiLiTab2Fragment.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = this@apply
                }
                setOnItemClickListener { adapter, _, position -> onLikeItemClick(adapter, position) }
            }

            dynamicAdapter = StoreImgListAdapter(R.layout.meili_item2_list_info_view_v_layout, dynamicData).apply {
                // Dynamic expression packs are shown in the view named staticEmojiList, as a
                // three-column grid.
                binding.staticEmojiList.run {
                    layoutManager = GridLayoutManager(this@MeiLiTab2Fragment.context, 3)
                    adapter = this@apply
                }
                setOnItemClickListener { adapter, _, position -> onDynamicItemClick(adapter, position) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The position indexes the backing list directly. viewModel.getCollectList() decides the
        // dialog's initial collected state.
        val emojiDialog = EmojiDialog(requireContext(), hotData[position], viewModel.getCollectList())

        // The dialog is shown without an update listener, so collecting there does not refresh
        // these lists.
        emojiDialog.show()
    }

    private fun onLikeItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The collect list is read at tap time, so an item collected in an earlier dialog opens as
        // collected.
        val emojiDialog = EmojiDialog(requireContext(), likeData[position], viewModel.getCollectList())

        emojiDialog.show()
    }

    private fun onDynamicItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val emojiDialog = EmojiDialog(requireContext(), dynamicData[position], viewModel.getCollectList())

        emojiDialog.show()
    }

    override fun initData() {
        // Loading starts before the observer is attached; observing with the fragment as owner
        // ties delivery to its lifecycle.
        viewModel.loadData(requireContext())
        viewModel.getDataResult().observe(this, this::onDataResult)
    }

    /**
     * attachToParent is false, so the returned root is not added to the container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MeiliFragmentTab2Binding.inflate(inflater, container, false)
}

/*
 * Fills three image lists on a tab from the activity's DataParseModel: a three-column hot grid, a
 * horizontal liked row and a three-column static grid. initData starts the load and observes the
 * result. On success the three backing lists are refilled in place and their adapters notified.
 * Tapping any item opens an EmojiDialog for that URL together with the model's collected URLs at
 * that moment.
 */
package com.quaronia.substitute.product.meili.tab1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragmentTab1Binding

class MeiLiTab1Fragment : BaseSubstituteFragment<MeiliFragmentTab1Binding>() {

    private var hotAdapter: StoreImgListAdapter? = null
    private var likeAdapter: StoreImgListAdapter? = null

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): MeiliFragmentTab1Binding {
        return MeiliFragmentTab1Binding.inflate(inflater, container, false)
    }

    private var staticAdapter: StoreImgListAdapter? = null
    /**
     * Each adapter is built around one of these list objects, so they are cleared and refilled
     * rather than reassigned; a new list object would not reach its adapter.
     */
    private val hotList = mutableListOf<String>()
    private val likeList = mutableListOf<String>()
    val staticList = mutableListOf<String>()
    private val viewModel: DataParseModel by lazy {
        getActivityViewModel(DataParseModel::class.java)
    }

    /**
     * On failure the previous list contents stay as they are. Each adapter is notified after its
     * list changes.
     */
    private fun onListDataChanged(isSuccess: Boolean) {
        if (!isSuccess) {
            return
        }
        // The adapter calls are null-safe, so a result that arrives before initViews has built the
        // adapters only fills the lists.
        hotList.clear()
        hotList.addAll(viewModel.getListData().hot)
        hotAdapter?.notifyDataSetChanged()
        likeList.clear()
        likeList.addAll(viewModel.getListData().like)
        likeAdapter?.notifyDataSetChanged()
        // 静态表情内容读取
        staticList.clear()
        staticList.addAll(viewModel.getListData().staticExpressionPack)
        staticAdapter?.notifyDataSetChanged()
    }

    override fun initData() {
        viewModel.loadData(requireContext())
        // The fragment itself is the lifecycle owner, and every successful result replaces all
        // three lists.
        viewModel.mListDateResult.observe(this, this::onListDataChanged)
    }

    override fun initViews() {
        // Any exception during setup is only printed, and lists later in the block are left
        // without an adapter or layout manager.
        try {
            // The hot and static grids share this vertical item layout, while the liked row uses
            // the horizontal one.
            val itemLayout = R.layout.meili_item1_list_info_view_v_layout
            hotAdapter = StoreImgListAdapter(itemLayout, hotList)
            binding.hotImgList.layoutManager = GridLayoutManager(context, 3)
            binding.hotImgList.adapter = hotAdapter
            hotAdapter?.setOnItemClickListener { adapter, view, position ->
                onHotItemClick(adapter, view, position)
            }

            likeAdapter = StoreImgListAdapter(
                    R.layout.meili_item1_list_info_view_h_layout,
                    likeList
            )
            binding.likeImgList.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
            )
            binding.likeImgList.adapter = likeAdapter
            likeAdapter?.setOnItemClickListener { adapter, view, position ->
                onLikeItemClick(adapter, view, position)
            }
            staticAdapter = StoreImgListAdapter(itemLayout, staticList)
            binding.staticEmojiList.layoutManager = GridLayoutManager(context, 3)
            binding.staticEmojiList.adapter = staticAdapter
            staticAdapter?.setOnItemClickListener { adapter, view, position ->
                onStaticItemClick(adapter, view, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onHotItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the same list the adapter shows, and the collected URLs are fetched at
        // tap time because the dialog checks them only once, in its onCreate.
        EmojiDialog(requireContext(), hotList[position], viewModel.getCollectedUrls()).show()
    }

    private fun onLikeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EmojiDialog(requireContext(), likeList[position], viewModel.getCollectedUrls()).show()
    }

    private fun onStaticItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        EmojiDialog(requireContext(), staticList[position], viewModel.getCollectedUrls()).show()
    }
}

/*
 * Shows image paths in a three-column grid and keeps the fragment's imagePaths list in step with
 * the view model's collect list. The list is refilled when the data result turns true, or when a
 * dialog opened from a clicked item reports onUpdate.
 */
package com.quaronia.substitute.product.meili.tab2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragment2TabCollectBinding

class Tab2CollectFragment : BaseSubstituteFragment<MeiliFragment2TabCollectBinding>() {

    private val viewModel by lazy {
        getActivityViewModel(DataParseModel::class.java)
    }

    /**
     * The adapter is built over this same list instance, so every update clears and refills it in
     * place before calling notifyDataSetChanged.
     */
    var imagePaths = mutableListOf<String>()
    var adapter: StoreImgListAdapter? = null
    override fun createBinding(inflater: LayoutInflater,container: ViewGroup?) =
        MeiliFragment2TabCollectBinding.inflate(inflater,container, false)

    override fun initViews() {
        try {
            adapter = StoreImgListAdapter(R.layout.meili_item2_list_info_view_v_layout, imagePaths)
            binding.collectList.layoutManager = GridLayoutManager(context, 3)
            binding.collectList.adapter = adapter
            // Position i indexes imagePaths directly, which holds because the adapter displays
            // this very list.
            adapter?.setOnItemClickListener { _, _, i ->
                EmojiDialog(
                    requireContext(),
                    imagePaths[i],
                    viewModel.getCollectList()
                ).apply {
                    show()
                    markDeleted()
                    setUpdateListViewListener(object : EmojiDialog.UpdateListViewListener {
                        override fun onUpdate() {
                            imagePaths.clear()
                            imagePaths.addAll(viewModel.getCollectList()!!)
                            adapter?.notifyDataSetChanged()
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the adapter has not been created yet, the list is still filled, but no redraw is
     * requested.
     */
    override fun initData() {
        viewModel.loadData(requireContext())
        viewModel.getDataResult().observe(this) {
            // A false result leaves the current list untouched.
            if (!it) {
                return@observe
            }
            imagePaths.clear()
            imagePaths.addAll(viewModel.getCollectList()!!)
            adapter?.notifyDataSetChanged()
        }
    }

}

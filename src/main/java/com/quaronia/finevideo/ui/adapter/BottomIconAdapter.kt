/*
 * Draws a row of bottom tabs, each showing a name and either afterTabIcon or beforeTabIcon
 * depending on selection. Every selection change refreshes the old and new rows and then sets
 * lastSelectedPosition equal to selectedPosition. Taps, resetSelection and selectByTabType first
 * forward to the listener set through setItemChildClickListener, while updateSelectedPosition only
 * moves the highlight. A tap on a tab with tabType 6 is forwarded but does not move the highlight.
 */
package com.quaronia.finevideo.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.IconLayoutItemBinding
import com.quaronia.finevideo.mvp.model.bean.TagIconResponse.TabItemBean
import unnamed.ImageLoaderUtils

class BottomIconAdapter(data: List<TabItemBean>) :
    BaseMultiItemQuickAdapter<TabItemBean, BaseViewHolder>(data) {

    var selectedPosition = 0
    var lastSelectedPosition = 0
    private var itemChildClickListener: BaseQuickAdapter.OnItemChildClickListener? = null

    init {
        addItemType(0, R.layout.icon_layout_item)

        // The external listener runs before the selection changes, so it still sees the previous
        // selectedPosition.
        setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.getItem(position) as TabItemBean?
            itemData?.let {
                itemChildClickListener?.onItemChildClick(adapter, view, position)
                if(it.tabType != 6) {
                    selectedPosition = position
                    notifyItemChanged(lastSelectedPosition)
                    notifyItemChanged(selectedPosition)
                    lastSelectedPosition = selectedPosition
                }
            }
        }

    }

    override fun convert(holder:BaseViewHolder, item: TabItemBean) {
        val binding = IconLayoutItemBinding.bind(holder.itemView)
        holder.addOnClickListener(R.id.ll_tab_activity)
        binding.tvTabActivity.text = item.tabName
        // The text's selected state and the icon choice both compare with adapterPosition, so
        // calling notifyItemChanged on the old and new rows is enough to move the highlight.
        binding.tvTabActivity.isSelected = selectedPosition == holder.adapterPosition
        ImageLoaderUtils.loadDefault(binding.root.context
            ,if(selectedPosition == holder.adapterPosition) item.afterTabIcon else item.beforeTabIcon,binding.ivTabActivity)

    }


    /**
     * 重置为第一个 tab
     */
    fun resetSelection(){
        if (selectedPosition != 0){
            // The callback receives a null view here, so listeners cannot rely on it.
            itemChildClickListener?.onItemChildClick(this, null, 0)
            selectedPosition = 0
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
            lastSelectedPosition = selectedPosition
        }
    }

    /**
     * Selects the first tab whose tabType matches and returns true. It returns false without
     * calling the listener when nothing matches or when type is 6.
     */
    fun selectByTabType(type: Int):Boolean{
        if(type != 6) {
            data.forEachIndexed { index, tabItemBean ->
                if(type == tabItemBean.tabType){
                    itemChildClickListener?.onItemChildClick(this, null, index)
                    selectedPosition = index
                    notifyItemChanged(lastSelectedPosition)
                    notifyItemChanged(selectedPosition)
                    lastSelectedPosition = selectedPosition
                    return true
                }
            }
        }
        return false
    }

    /**
     * Moves only the highlight and does not notify the item child listener.
     */
    fun updateSelectedPosition(position:Int){
        if(selectedPosition != position){
            selectedPosition = position
            notifyItemChanged(lastSelectedPosition)
            notifyItemChanged(selectedPosition)
            lastSelectedPosition = selectedPosition
        }
    }

    fun setItemChildClickListener(ItemChildClickListener: BaseQuickAdapter.OnItemChildClickListener) {
        itemChildClickListener = ItemChildClickListener
    }

}

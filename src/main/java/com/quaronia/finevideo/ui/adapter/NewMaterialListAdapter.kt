/*
 * Shows daily-new sections, each a dated title above a non-scrolling two-column grid of material
 * cards. For each section, convert computes the grid height from the template count, sizes the
 * item to it, and attaches a fresh NewMaterialItemAdapter. A tap stores track info in
 * SensorsTracker, opens FaceDetailActivity with the card's id, and then reports the click from the
 * stored info.
 */
package com.quaronia.finevideo.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.detail.face.FaceDetailActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.NewMaterialList
import unnamed.SensorsTracker
import unnamed.dp2px

/**
 * Description: 每日上新列表适配器（多Section嵌套RecyclerView列表）
 */
class NewMaterialListAdapter(val isVideo: Boolean) : BaseQuickAdapter<NewMaterialList, BaseViewHolder>(
    R.layout.item_new_material, mutableListOf<NewMaterialList>()
) {
    // 每个item的宽度
    private val itemWidth: Int = 270.dp2px(AppContext.instance)
    // 间距
    private val itemSpace: Int = 10.dp2px(AppContext.instance)
    // padding
    private val itemPadding: Int = 25.dp2px(AppContext.instance)

    override fun convert(holder: BaseViewHolder, item: NewMaterialList) {
        val context = holder.itemView.context

        // This takes the ceiling of size/2: 5 templates give 3 rows and 4 give 2.
        val rowCount = if (item.videoTemplates.size % 2 == 0) {
            item.videoTemplates.size / 2
        } else {
            item.videoTemplates.size / 2 + 1
        } //2列布局
        // Each row counts itemWidth tall, plus a gap around every row and padding, so 3 rows give
        // 270*3 + 4*10 + 25 = 875dp, and no templates give 35dp.
        val height = itemWidth * rowCount + ((rowCount + 1) * itemSpace) + itemPadding
        holder.setText(R.id.tv_title, item.dayStr)
        val rvList = holder.getView<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = GridLayoutManager(context, 2)
        rvList.setHasFixedSize(true)
        rvList.isNestedScrollingEnabled = false
        val layoutParams = rvList.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = height
        // The params object that now holds the height is assigned to the item view too.
        holder.itemView.layoutParams = layoutParams

        // A new adapter on each bind starts with an empty exposure record, and templateSource 1
        // enables tracking.
        val adapter = NewMaterialItemAdapter(item.videoTemplates.toMutableList(), "每日上新", 1)
        rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val videoEntity = adapter.getItem(position)
            if (videoEntity != null) {
                val trackInfo = VideoEffectTrackInfo.build(videoEntity, "每日上新", isNewCategory = true)
                SensorsTracker.currentTrackInfo = trackInfo
                // A null id is sent as an empty string.
                FaceDetailActivity.start(context, 0, "每日上新", arrayListOf(videoEntity.id ?: ""))
                // 埋点：点击事件
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus("AI特效素材点击", it)
                }
            }
        }
    }

}

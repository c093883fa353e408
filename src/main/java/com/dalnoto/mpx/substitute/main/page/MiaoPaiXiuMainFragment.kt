/*
 * Shows wallpaper categories from MiaoPaiXiuResourceHelper in two lists. The first four categories
 * fill a fixed two-row horizontal grid, and the rest fill a vertical list. Each item in the
 * vertical list holds its own horizontal strip of the category's urls. Tapping a thumbnail stores
 * that choice in selectedUrlMap and refreshes the item at the position recorded in
 * selectedPositions, so the large image and the indicators redraw from the new choice. Both maps
 * are keyed by typeName, so two categories with the same name would share one selection.
 */
package com.dalnoto.mpx.substitute.main.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.quaronia.substitute.base.BaseSubstituteVBFragment
import com.dalnoto.mpx.substitute.R
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuFragmentMainBinding
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuItemFragmentMainListFootBinding
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuItemFragmentMainListFootSubBinding
import com.dalnoto.mpx.substitute.databinding.MiaopaixiuItemFragmentMainListHeadBinding
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuResourceHelper
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuWallpaperInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.GradientBorderDrawable
import unnamed.DensityUtil
import unnamed.ImageLoader

class MiaoPaiXiuMainFragment :
    BaseSubstituteVBFragment<MiaopaixiuFragmentMainBinding, ViewModel>() {

    // type name -> (selected position in the sub list, selected url)
    private val selectedUrlMap = HashMap<String, Pair<Int, String>>()
    // type name -> position of the item in the foot list
    private val selectedPositions = HashMap<String, Int>()

    override fun initData() {
    }

    override fun initViews() {
        // Two rows that lay out horizontally and cannot scroll. With the four models from take(4),
        // this makes a fixed two-by-two block.
        binding.rvListHead.grid(2, RecyclerView.HORIZONTAL, scrollEnabled = false)
            .divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(DensityUtil.dp2px(7, requireContext()), false)
            }
            .divider {
                orientation = DividerOrientation.HORIZONTAL
                setDivider(DensityUtil.dp2px(5, requireContext()), false)
            }
            .setup {
                addType<MiaoPaiXiuWallpaperInfo>(R.layout.miaopaixiu_item_fragment_main_list_head)
                onClick(R.id.csl_container) {
                    // Opens the category list for the tapped head item's model.
                    MiaoPaiXiuWallpaperListActivity.start(context, getModel())
                }
                onBind {
                    val model = getModel<MiaoPaiXiuWallpaperInfo>()
                    val headListBinding = getBinding<MiaopaixiuItemFragmentMainListHeadBinding>()
                    // first() throws on an empty urlList, so every category needs at least one
                    // url.
                    ImageLoader.load(
                        context,
                        model.urlList.first(),
                        headListBinding.image,
                        R.mipmap.ic_folder_arrow_right,
                        DensityUtil.dp2px(12, context),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                    headListBinding.titleLabel.text = model.typeName
                    headListBinding.border.background = GradientBorderDrawable()
                }
            }.models =
            MiaoPaiXiuResourceHelper.getWallpapers().take(4)
        binding.rvListFoot.linear()
            .divider {
                orientation = DividerOrientation.VERTICAL
                setDivider(DensityUtil.dp2px(10, requireContext()), false)
            }
            .setup {
                addType<MiaoPaiXiuWallpaperInfo>(R.layout.miaopaixiu_item_fragment_main_list_foot)

                // 点击查看详情
                onClick(R.id.tv_all, R.id.iv_arrow_right) {
                    MiaoPaiXiuWallpaperListActivity.start(context, getModel())
                }
                // Opens the preview with the url chosen in this item's strip. It falls back to the
                // first url when nothing has been stored yet.
                onClick(R.id.iv_img_select) {
                    val model = getModel<MiaoPaiXiuWallpaperInfo>()
                    val selectUrl = selectedUrlMap[model.typeName]?.second
                    MiaoPaiXiuWallpaperPreviewActivity.start(
                        context,
                        selectUrl ?: model.urlList.first()
                    )
                }

                onBind {
                    val model = getModel<MiaoPaiXiuWallpaperInfo>()
                    val footListBinding = getBinding<MiaopaixiuItemFragmentMainListFootBinding>()
                    // The large image follows the strip's selection, so it changes after a
                    // thumbnail tap refreshes this item.
                    ImageLoader.load(
                        context,
                        selectedUrlMap[model.typeName]?.second ?: model.urlList.first(),
                        footListBinding.selectImage,
                        R.mipmap.ic_folder_arrow_right,
                        DensityUtil.dp2px(12, context),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                    footListBinding.titleLabel.text = model.typeName
                    // Rebuilds the strip on every bind. This is also how the strip's indicators
                    // redraw after notifyItemChanged.
                    setupFootSubList(footListBinding.previewList, getModel())
                    // Only the first bind records the position, so later rebinds keep the stored
                    // position.
                    if (selectedPositions[model.typeName] == null) {
                        selectedPositions[model.typeName] = modelPosition
                    }
                }

            }.models =
            MiaoPaiXiuResourceHelper.getWallpapers().drop(4)
    }

    private fun setupFootSubList(view: RecyclerView, info: MiaoPaiXiuWallpaperInfo) {
        view.linear(RecyclerView.HORIZONTAL)
            .setup {
                addType<String>(R.layout.miaopaixiu_item_fragment_main_list_foot_sub)
                // Seeds selection index 0 before any strip item binds. The non-null assertion in
                // onBind depends on this entry being present.
                if (selectedUrlMap[info.typeName] == null) {
                    selectedUrlMap[info.typeName] = 0 to info.urlList.first()
                }
                onClick(R.id.fl_container) {
                    // Stores both the tapped index and its url. onBind compares the index, and the
                    // large image and the preview use the url.
                    selectedUrlMap[info.typeName] = modelPosition to getModel()
                    // 重新选中 去掉上一个选中的标记
                    val lastPosition = selectedPositions[info.typeName] ?: 0
                    // Rebinding the whole foot item reloads the large image and rebuilds the
                    // strip. This hides the old indicator and shows the new one.
                    this@MiaoPaiXiuMainFragment
                        .binding
                        .rvListFoot
                        .bindingAdapter
                        .notifyItemChanged(lastPosition)
                }
                onBind {
                    val subBinding = getBinding<MiaopaixiuItemFragmentMainListFootSubBinding>()
                    ImageLoader.load(
                        context,
                        getModel(),
                        subBinding.subImage,
                        R.mipmap.ic_folder_arrow_right,
                        DensityUtil.dp2px(5, context),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                    // Only the strip item whose position equals the stored index shows the
                    // indicator. For example, after a tap on item 2, only position 2 is VISIBLE.
                    subBinding.indicator.visibility =
                        if (selectedUrlMap[info.typeName]!!.first == modelPosition) View.VISIBLE else View.GONE
                }
            }.models = info.urlList
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MiaopaixiuFragmentMainBinding {
        // Inflates the root layout without attaching it to the container.
        return MiaopaixiuFragmentMainBinding.inflate(
            inflater,
            container,
            false
        )
    }
}

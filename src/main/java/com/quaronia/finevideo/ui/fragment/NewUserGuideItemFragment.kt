/*
 * Shows a list of materials as a horizontal grid with two rows and lets the user pick one, with
 * the first item selected by default. The host must call setMaterials before initData runs,
 * because initData copies the fragment's list into the adapter only once, and later calls never
 * reach the adapter. The adapter keeps the selected position and the image width itself, and
 * redraws every row when either changes. getSelectedMaterial reads the current selection back out
 * of the adapter.
 */
package com.quaronia.finevideo.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentNewUserItemBinding
import com.quaronia.finevideo.databinding.ItemGuideDialogBinding
import com.quaronia.finevideo.http.bean.MaterialCarryOneDto
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class NewUserGuideItemFragment : BaseVBFragment<FragmentNewUserItemBinding, ViewModel>() {
    /**
     * The adapter reads this list only in initData, so it must be set before the view is created.
     */
    private var materials: List<MaterialCarryOneDto> = emptyList()
    private val adapter by lazy {
        ItemAdapter()
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentNewUserItemBinding {
        return FragmentNewUserItemBinding.inflate(layoutInflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        adapter.setMaterials(materials)
        adapter.notifyDataSetChanged()
        binding.rvList.adapter = adapter
        binding.rvList.visibility = View.VISIBLE
        binding.rvList.layoutManager =
            GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        // Each cover is 34% of the screen width, so a 1080 px screen gives (1080 * 0.34).toInt() =
        // 367 px.
        val width = (ScreenUtils.getScreenWidth() * 0.34).toInt()
        adapter.setItemWidth(width)
        val spacing = ScreenUtils.dp2px(7f)
        binding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Odd adapter positions get a left gap and every item gets a bottom gap.
                // NO_POSITION (-1) gives -1 % 2 == -1 in Kotlin, so it gets no left gap.
                if (position % 2 == 1) {
                    outRect.left = spacing
                }
                outRect.bottom = spacing
            }
        })
    }

    fun getSelectedMaterial() = adapter.getSelectedMaterial()

    fun setMaterials(data: List<MaterialCarryOneDto>) {
        materials = data
    }

    class ItemAdapter() :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
        class ItemViewHolder(val binding: ItemGuideDialogBinding) :
            RecyclerView.ViewHolder(binding.root)

        private var materials: List<MaterialCarryOneDto> = emptyList()
        /**
         * Starting at 0 selects the first item. It can point past the list, for example when the
         * list is empty.
         */
        private var selectedPosition: Int = 0
        /**
         * -1 means no width has been set, and onBindViewHolder then keeps the width from the
         * layout.
         */
        private var itemWidth: Int = -1

        @SuppressLint("NotifyDataSetChanged")
        fun setItemWidth(width: Int) {
            itemWidth = width
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }


        fun setMaterials(data: List<MaterialCarryOneDto>) {
            materials = data
        }

        /**
         * Returns null when the position is past the end, so a list of 3 with position 3 gives
         * null instead of an exception.
         */
        fun getSelectedMaterial() =
            if (selectedPosition > (materials.size - 1)) null else materials[selectedPosition]

        fun getData() = materials

        override fun getItemCount() = materials.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                ItemGuideDialogBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = materials[position]
            with(holder.binding) {
                ImageLoaderUtils.loadWebpRounded(
                    context = ivImage.context,
                    url = item.coverUrl.takeIf { !it.isNullOrEmpty() } ?: item.coverGifUrl,
                    imageView = ivImage,
                    radius = 12
                )
                ivSelect.visibility =
                    if (selectedPosition == position) View.VISIBLE else View.GONE
                ivCheck.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
                // Uses the position captured at bind time. Resetting the selection redraws every
                // row, so only the chosen row shows the select and check marks.
                root.setOnClickListener {
                    setSelectedPosition(position)
                }
                val params = ivImage.layoutParams as ConstraintLayout.LayoutParams
                // Reassigning layoutParams makes the view apply the new width.
                params.width = if (itemWidth == -1) params.width else itemWidth
                ivImage.layoutParams = params
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

package com.quaronia.finevideo.module.main.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentTemplateListBinding
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.main.main.bean.TemplateListTabItem
import com.quaronia.finevideo.module.main.template.adapter.TemplateListAdapter
import com.quaronia.finevideo.module.main.template.vm.TemplateListVM
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.ui.activity.AIEffectPreviewDetailActivity
import com.quaronia.finevideo.ui.widget.StaggeredItemDecoration
import unnamed.DensityUtil
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.SpecialEffectEvent
import unnamed.StringCipher
import unnamed.StringUtil as StringUtils
import unnamed.SensorsTracker

class TemplateListFragment : BaseVBFragment<FragmentTemplateListBinding, TemplateListVM>(),
    BaseQuickAdapter.OnItemClickListener {
    companion object {
        private val ARG_ACTION_TYPE = StringCipher.decode("", "")
        private val ARG_CLASSIFY_ID = StringCipher.decode("", "")
        fun newInstance(actionType: Int, classifyId: String): TemplateListFragment {
            val arguments = Bundle()
            arguments.putInt(StringCipher.decode("", ""), actionType)
            arguments.putString(StringCipher.decode("", ""), classifyId)
            val fragment = TemplateListFragment()
            fragment.setArguments(arguments)
            return fragment
        }

    }

    private var classifyId: String = ""

    private var adapter: TemplateListAdapter? = null
    private var actionType: Int = 0
    override fun initData(savedInstanceState: Bundle?) {
        viewModel.templateListLiveData.observe(this) {
            updateAdapter(it)
        }
        actionType = arguments?.getInt(ARG_ACTION_TYPE) ?: 0
        classifyId = arguments?.getString(ARG_CLASSIFY_ID) ?: ""
        viewModel.loadData(actionType, classifyId)
    }

    private fun updateAdapter(list: List<AIEffectClassifyInfoItem>) {
        if (adapter == null) {
            adapter = TemplateListAdapter(list.toMutableList()).also {
                it.setOnItemClickListener(this)
            }
            val spanHorizontalMargin = resources.getDimension(R.dimen.dist_16)
            val spanVerticalMargin = resources.getDimension(R.dimen.dist_16)
            val contentMargin = resources.getDimension(R.dimen.dist_16)
            binding.rvList.addItemDecoration(
                StaggeredItemDecoration(
                    spanHorizontalMargin.toInt(),
                    spanVerticalMargin.toInt(),
                    contentMargin.toInt()
                ).apply {
                    setBottomSpace(DensityUtil.dp2px(4.0f, requireContext()))
                })
            binding.rvList.adapter = adapter
        } else {
            adapter?.setNewData(list)
        }
        EventBus.getInstance().post(EventMessage<Any>(20019, null))
    }

    fun reloadData() {
        viewModel.loadData(actionType, classifyId)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter is TemplateListAdapter && position >= 0 && position < adapter.itemCount) {
            val item = adapter.getItem(position)
            item?.let {
                when (item.itemType) {
                    45 -> {
                        dispatchRedirect(item)
                    }
                    46, 0 -> {
                        val curIndex = viewModel.templateList().indexOfFirst { item2 -> item2.id == item.id }
                        AIEffectPreviewDetailActivity.start(requireContext(), ArrayList(viewModel.templateList()), curIndex)
                    }
                }
                SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.fromItem(it)
                SensorsTracker.currentTrackInfo?.let {
                    SensorsTracker.trackMaterialStatus(
                        StringCipher.decode("", ""),
                        it
                    )
                }
            }

        }
    }

    private fun dispatchRedirect(it: AIEffectClassifyInfoItem) {
        // the redirect URL of such an item holds the target tab as JSON
        var item: TemplateListTabItem? = null
        try {
            item = Gson().fromJson<TemplateListTabItem>(it.redirectUrl, TemplateListTabItem::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (item != null && item.tabId > 0 && StringUtils.isNotEmpty(item.classifyId)) {
            EventBus.getInstance().post(EventMessage(10034, SpecialEffectEvent(item.tabId, -1, item.classifyId)))
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTemplateListBinding {
        return FragmentTemplateListBinding.inflate(inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

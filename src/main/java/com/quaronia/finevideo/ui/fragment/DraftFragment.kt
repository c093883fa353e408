/*
 * Shows a paged list of locally saved drafts. initList sets up the load-more layout, attaches the
 * presenter and asks for the current page, and onResult puts each REQUEST_LOCAL_DRAFT result into
 * the adapter and the paging state. A bus subscription reloads from page 1 whenever message 10018
 * arrives, and deleting a draft posts that message itself, so every confirmed delete also triggers
 * a reload. The subscription is kept in disposable and released when the view or fragment is
 * destroyed.
 */
package com.quaronia.finevideo.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseFlushFragment
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import com.quaronia.finevideo.mvp.presenter.MiVideoPresenter
import com.quaronia.finevideo.ui.adapter.DraftAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_creation.*

import unnamed.ClickThrottle
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.VideosContract
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ResultTransformer

class DraftFragment : BaseFlushFragment(), VideosContract.HttpResultListener,
    BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Whatever the message, both the refresh and load-more indicators are stopped so the list is
     * not left in a loading state.
     */
    override fun showTitle(errorMsg: String) {
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Requests whatever pageNumber the base class handler leaves behind.
        presenter.loadDrafts(pageNumber)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Like onRefresh, it loads the pageNumber left by the base class call just before it.
        presenter.loadDrafts(pageNumber)
    }

    /**
     * Holds the event bus subscription created in initList; it is disposed in both onDestroyView
     * and onDestroy.
     */
    var disposable: Disposable? = null

    companion object {
        fun newInstance(): DraftFragment {
            val args = Bundle()
            val fragment = DraftFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val presenter: MiVideoPresenter = MiVideoPresenter()
    /**
     * Starts empty; rows arrive only through setAdapterData in onResult.
     */
    private var adapter : DraftAdapter = DraftAdapter(ArrayList())
    override fun getLayoutId(): Int = R.layout.fragment_creation

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        initList()
    }

    /**
     * 初始化列表
     */
    fun initList() {
        refresh_layout.setOnLoadMoreListener(this)
        refresh_layout.setEnableAutoLoadMore(true)
        refresh_layout.setEnableRefresh(false)
        refresh_layout.setEnableLoadMore(true)
        rv_list.itemAnimator = null
        rv_list.setHasFixedSize(true)
        // The presenter is attached before the first loadDrafts so that its result can reach
        // onResult.
        presenter.attachView(this)
        presenter.loadDrafts(pageNumber)
        adapter.bindToRecyclerView(rv_list)
        // The adapter shows this view when it holds no drafts; its text is set here rather than in
        // the layout.
        val emptyView = View.inflate(requireContext(), R.layout.layout_mine_child_common_empty, null)
        val tvEmpty : TextView=emptyView.findViewById<TextView>(R.id.tv_empty)
        tvEmpty.text="暂无草稿"
        adapter.emptyView = emptyView
        adapter.setOnItemChildClickListener(this)
        // 10018: the draft list has to be reloaded from the first page
        disposable =  EventBus.getInstance().toObservable(EventMessage::class.java)
            .compose(ResultTransformer())
            .subscribe { mt ->
                if(mt.code==10018){
                    // Resetting to page 1 makes the reload start the list over instead of
                    // continuing from the current page.
                    pageNumber=1
                 presenter.loadDrafts(pageNumber)
                }
            }
    }

    override fun onResult(taskUrl: String, result: IHttpResult<*>) {
        if( taskUrl=="REQUEST_LOCAL_DRAFT"){
              // The casts assume this task delivers a list of DraftTemplate wrapped in an
              // HttpResultList that carries total.
              setAdapterData(adapter,result.data as List<DraftTemplate>)
             // Passes the number of rows now in the adapter and the reported total, for example 20
             // and 35.
             finishLoadingWithCount(refresh_layout, adapter.data.size, (result as HttpResultList<*>).total)
        }
    }
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Checked again here because onDestroyView may already have disposed the subscription.
        if(null!=disposable&&!disposable!!.isDisposed){
            disposable!!.dispose()
        }
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.iv_edit ->{
                // When tryAcquire returns true, the click is ignored.
                if(ClickThrottle.tryAcquire()){
                    return
                }
                // Reads from the fragment's own adapter, because the listener parameter of the
                // same name hides it here.
                val draftTemplate=this@DraftFragment.adapter.getItem(position)
                if(draftTemplate!=null){
                        VideoDetailModel(draftTemplate.templateId,
                            draftTemplate.templateName,
                            1,
                            "",
                            draftTemplate.templateSource,
                            draftTemplate.coverUrl,
                            "",
                            draftTemplate.coverUrl,
                            "",
                            "",
                            "",
                            draftTemplate.categoryName,
                            draftTemplate.materialPath.orEmpty(),
                            draftTemplate.musicPath.orEmpty(),
                            draftTemplate.templateLockType,
                            draftTemplate.templateIndex,
                            draftTemplate.replaceVideo.toLong(),
                            draftTemplate.replaceSeconds,
                            0,
                            0,
                            0,
                            draftTemplate.useDefaultBg,
                            0)

                    }
            }
            R.id.iv_delete ->{
                //删除
                if(ClickThrottle.tryAcquire()){
                    return
                }
                showDialogWithEmptyTitle( "是否要删除草稿", getString(R.string.confirm),
                    { di, which->
                        val draft=this@DraftFragment.adapter.getItem(position)
                        // The stored draft record is deleted before its row is removed; a null
                        // item skips only the record delete.
                        draft?.delete()
                        this@DraftFragment.adapter.remove(position)
                        // When the last row is removed, the empty view is made visible explicitly.
                        if(this@DraftFragment.adapter.data.size==0){
                            this@DraftFragment.adapter.emptyView?.visibility=View.VISIBLE
                        }
                        // 20018 is posted for other listeners. 10018 also reaches this fragment's
                        // own subscription, which resets to page 1 and reloads the list.
                        EventBus.getInstance().post(EventMessage<Any>(20018))
                        EventBus.getInstance().post(EventMessage<Any>(10018))
                        // Reports the dialog button press to the analytics helper after the delete
                        // work is done.
                        SensorsDataAutoTrackHelper.trackDialog(di, which);
                    },getString(R.string.cancel),null
                )
            }

        }
    }

}

package com.quaronia.finevideo.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.http.bean.DictResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback

class DictResponseCallback(private val adapter: BaseQuickAdapter<DictResponse.DictListBean, BaseViewHolder>) : HttpCallback<HttpResult<DictResponse>>() {
    override fun onSuccess(t: HttpResult<DictResponse>) {
        adapter.setNewData(t.data.dictList)
    }
}

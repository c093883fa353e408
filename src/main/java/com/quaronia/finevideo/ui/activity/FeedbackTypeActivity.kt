package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.DictResponse
import com.quaronia.finevideo.http.bean.FeedbackRequestList
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_feedback_type.*
import unnamed.StringCipher

/**
 * 选择反馈类型
 */
class FeedbackTypeActivity : BaseActivity() {
    var requestDisposable: Disposable? = null

    override fun onDestroy() {
        val disposable = requestDisposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = rv_list

        // 设置固定大小
        recyclerView.setHasFixedSize(true)

        // 创建线性布局管理器
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        // 创建 Adapter
        val adapter = object : BaseQuickAdapter<DictResponse.DictListBean, BaseViewHolder>(
                R.layout.layout_question_list_item, ArrayList()) {
            override fun convert(holder: BaseViewHolder, item: DictResponse.DictListBean?) {
                holder.setText(R.id.tv_question, item?.value)
                holder.addOnClickListener(R.id.tv_question)
            }

        }

        // 获取字典数据
        requestDisposable = RetrofitHelper.postRequest(
                StringCipher.decrypt("", ""),
                FeedbackRequestList(),
                DictResponseCallback(adapter))

        adapter.setOnItemChildClickListener { adapter, _, position ->
            val data = adapter.getItem(position) as DictResponse.DictListBean
            val intent = Intent()
            intent.putExtra(StringCipher.decrypt("", ""), data)
            setResult(RESULT_OK, intent)
            finish()
        }

        // 绑定 RecyclerView
        adapter.bindToRecyclerView(recyclerView)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_feedback_type
    }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_feedback_type)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_feedback_type)
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.title_feedback_type)
    }
}

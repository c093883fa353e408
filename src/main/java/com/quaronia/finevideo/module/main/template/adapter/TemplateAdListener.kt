package com.quaronia.finevideo.module.main.template.adapter

import android.app.Activity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.AdError
import unnamed.LogUtil
import unnamed.SimpleAdListener
import unnamed.StringDecoder

class TemplateAdListener(
    private val adId: String,
    private val adapter: TemplateListAdapter,
    private val item: BaseViewHolder,
    private val adContainer: FrameLayout,
    private val activity: Activity
) : SimpleAdListener() {

    override fun onAdLoaded() {
        LogUtil.d(StringDecoder.decode("", ""))
        val adView = adapter.adViewHolder[item.layoutPosition.toLong()]
        if (adView != null) {
            adContainer.removeAllViews()
            adView.show(activity)
        }
    }


    override fun onAdClosed() {
        if (item.layoutPosition in 0 until adapter.itemCount) {
            adapter.remove(item.layoutPosition)
            adapter.notifyItemRemoved(item.layoutPosition)
            adapter.adViewHolder.clear()
        }

    }

    override fun onAdError(error: AdError?) {
        adapter.trackTemplateEvent(
            StringDecoder.decode("", ""),
            adId,
            StringDecoder.decode("", "") + error?.errorCode() + StringDecoder.decode(
                "",
                ""
            ) + error?.errorMessage()
        )
    }

    override fun onAdFailed(msg: String?) {
        LogUtil.d(StringDecoder.decode("", "") + msg + StringDecoder.decode(
            "",
            ""
        ) + adId)
        adapter.trackTemplateEvent(
            StringDecoder.decode("", ""),
            adId,
            msg
        )
        // 此处简单处理失败情况直接删除广告条目，可根据具体业务需求进行修改
        if (item.layoutPosition in 0 until adapter.itemCount) {
            adapter.remove(item.layoutPosition)
            adapter.notifyItemRemoved(item.layoutPosition)
        }
    }
}

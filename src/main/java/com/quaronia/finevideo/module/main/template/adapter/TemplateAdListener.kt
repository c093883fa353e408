package com.quaronia.finevideo.module.main.template.adapter

import android.app.Activity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.AdError
import unnamed.LogUtil
import unnamed.SimpleAdListener
import unnamed.StringCipher

class TemplateAdListener(
    private val adId: String,
    private val adapter: TemplateListAdapter,
    private val item: BaseViewHolder,
    private val adContainer: FrameLayout,
    private val activity: Activity
) : SimpleAdListener() {

    override fun onAdLoaded() {
        LogUtil.d(StringCipher.decode("", ""))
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
            StringCipher.decode("", ""),
            adId,
            StringCipher.decode("", "") + error?.errorCode() + StringCipher.decode(
                "",
                ""
            ) + error?.errorMessage()
        )
    }

    override fun onAdFailed(msg: String?) {
        LogUtil.d(StringCipher.decode("", "") + msg + StringCipher.decode(
            "",
            ""
        ) + adId)
        adapter.trackTemplateEvent(
            StringCipher.decode("", ""),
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

package com.quaronia.finevideo.module.main.template.adapter

import android.app.Activity
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.AdErrorInfo
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.StringCipher

class TemplateAdListener(
    private val adId: String,
    private val adapter: TemplateListAdapter,
    private val item: BaseViewHolder,
    private val adContainer: FrameLayout,
    private val activity: Activity
) : NoOpAdListener() {

    override fun onAdLoaded() {
        Logger.d(StringCipher.decode("", ""))
        val adView = adapter.adViewHolder[item.layoutPosition.toLong()]
        if (adView != null) {
            adContainer.removeAllViews()
            adView.showDefault(activity)
        }
    }


    override fun onAdClosed() {
        if (item.layoutPosition in 0 until adapter.itemCount) {
            adapter.remove(item.layoutPosition)
            adapter.adViewHolder.clear()
        }

    }

    override fun onAdError(error: AdErrorInfo?) {
        adapter.trackTemplateEvent(
            StringCipher.decode("", ""),
            adId,
            StringCipher.decode("", "") + error?.code + StringCipher.decode(
                "",
                ""
            ) + error?.message
        )
    }

    override fun onAdFailed(msg: String?) {
        Logger.d(StringCipher.decode("", "") + msg + StringCipher.decode(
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
        }
    }
}

/*
 * Binds one share-target key per row of a share strip. Each recognised key gets a fixed label and
 * an icon above it, and every row is sized to an equal slice of the screen width. The adapter is
 * fed a list of keys, and convert does all of the work for each bound row.
 */
package com.quaronia.finevideo.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import unnamed.ScreenUtils

class ConfigShareAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_config_share, data) {

    /**
     * Read once at construction, so a later change in screen width, such as rotation, is not
     * picked up by this adapter instance.
     */
    private var screenWidth = ScreenUtils.getScreenWidth()

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(R.id.tv_config_share)
        // Splits the full screen width evenly across all rows: 1080 px with 5 keys gives 216 px
        // each, and integer division drops any remainder. convert only runs for a bound row, so
        // itemCount is at least 1 here.
        holder.itemView.layoutParams.width = screenWidth / itemCount
        // A key outside this set matches no branch, so a recycled row keeps the text and icon of
        // the key it showed before.
        when (item) {
            "wx" -> {
                textView.text = "微信"
                // Only the top drawable slot gets a resource, which places the icon above the
                // label; the zeros clear the other three slots.
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_completed_wechat,
                    0,
                    0
                )
            }
            "wxTimeline" -> {
                textView.text = "朋友圈"
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_completed_pyq,
                    0,
                    0
                )
            }
            "douyin" -> {
                textView.text = "抖音"
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_completed_douyin,
                    0,
                    0
                )
            }
            "qq" -> {
                textView.text = "QQ"
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_completed_qq,
                    0,
                    0
                )
            }
            "qqZone" -> {
                textView.text = "QQ空间"
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_copy_success_qzone,
                    0,
                    0
                )
            }
            "weibo" -> {
                textView.text = "微博"
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_completed_weibo,
                    0,
                    0
                )
            }
            "copy" -> {
                textView.text = "复制链接"
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_detail_share_link,
                    0,
                    0
                )
            }
        }
    }


}

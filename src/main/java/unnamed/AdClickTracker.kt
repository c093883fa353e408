package unnamed

import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.StatAdClickRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult

/**
 * 运营广告位：选取展示的图片，上报广告点击
 */
object AdClickTracker {

    /**
     * 有多张图时随机取一张，否则用单图
     */
    fun pickPicUrl(picUrlList: List<String>?, picUrl: String?): String? =
        if (picUrlList.isNullOrEmpty()) picUrl else picUrlList.random()

    /**
     * 上报广告点击，没有统计id时不上报
     */
    fun reportClick(statAdId: String?) {
        if (statAdId == null || statAdId.isEmpty()) return
        RetrofitHelper.postObject(ApiConfig.statAdClickPath, StatAdClickRequest(statAdId), object : HttpCallback<HttpResult<Any>>() {}, {})
    }
}

/*
 * Presenter declares detail, font, collect, unlock, invite and try-count requests, and
 * View.onResult receives every answer with an int code telling them apart.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Template detail contract; results reach the view keyed by a code. */
class VideoDetailContract {
    interface View : LoadingViewContract {
        fun onResult(code: Int, result: IHttpResult<*>)
    }

    interface Presenter : BaseView<View> {
        fun loadVideoDetail(id: String, type: Int)
        fun loadFontList()
        fun loadProductDetail()
        fun collectTemplate(templateId: String, isCollect: Int)
        fun notifyStart(videoTemplateId: String)
        /**
         * Arguments are positional; the several Int ones must keep this order, since swapping two
         * of them still compiles.
         */
        fun recordVideo(videoId: String, title: String, coverUrl: String, flag: Int, viewCount: String, status: Int,
                        isAttriteTemplate: Int, categoryName: String, videoIndex: Int, width: Int, height: Int)
        fun deblockTemplate(templateId: String)
        fun bindInvite()
        fun increaseTryTimes()
        fun loadInviteTime()
    }
}

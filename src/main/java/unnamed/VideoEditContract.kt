/*
 * Presenter requests a template's audios and a cover frame taken at coverTimeMs from the file;
 * both answers reach View.showResult with an int code.
 */
package unnamed

import com.quaronia.finevideo.mvp.model.bean.IHttpResult

/** Video editor contract: the template's audios and the exported cover, keyed by a code. */
class VideoEditContract {
    interface View : LoadingViewContract {
        fun showResult(code: Int, result: IHttpResult<*>)
        fun setTitle2(title: String)
    }

    interface Presenter : BaseView<View> {
        fun getVideoAudios(videoTemplateId: String)
        fun extractCover(filePath: String, videoWidth: Int, videoHeight: Int, coverTimeMs: Int)
    }
}

package com.quaronia.finevideo.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.ui.widget.paly.DesPlayView
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.actvity_full_start.*
import org.litepal.LitePal
import unnamed.HttpCallback
import unnamed.StringCipher

class FullPlayActivity : BaseActivity() {

    var disposable: Disposable? = null


    override fun onDestroy() {
        if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
        video_view.release()
        super.onDestroy()
    }

    override fun onPause() {
        video_view.pausePlayer()
        super.onPause()
    }


    override fun initData(savedInstanceState: Bundle?) {
        video_view.setPlayingCache(true, FileUtils.getPlayCacheDir(), 60 * 60, 50)
        video_view.setAutoPlay(true)

        val videoName = intent.getStringExtra(StringCipher.decode("", ""))
        val coverUrl = intent.getStringExtra(StringCipher.decode("", ""))
        val localFilePath = intent.getStringExtra(StringCipher.decode("", ""))
        video_view.mDesTopView?.clickListener = View.OnClickListener {
            finish()
        }
        video_view.mCurrentScreenMode = DesPlayView.ScreenMode.Full
        video_view.mBottomView?.mFullStateBtn?.visibility = View.GONE
        video_view.mBottomProgress?.visibility = View.GONE
        video_view.mBottomView?.visibility = View.VISIBLE
        video_view.mDesTopView?.setBackVisible(false)
        video_view.setCoverUrl(coverUrl)
        if (videoName == null) {
            if(!TextUtils.isEmpty(localFilePath)){
                val resData: List<UploadVideo> =
                    LitePal.where(StringCipher.decode("", ""), localFilePath!!)
                        .find(
                            UploadVideo::class.java
                        )
                if (resData.isNotEmpty()) {
                    video_view.prepareUrl(resData[0].filePath.orEmpty())
                } else {
                    showToastRes(R.string.toast_video_no_upload)
                    finish()
                }
            }
        } else {
            disposable = RetrofitHelper.post(
                StringCipher.decode("", ""),
                PlayRequest(videoName, localFilePath, 2),
                object : HttpCallback<HttpResult<PlayResponse>>() {
                    override fun onSuccess(t: HttpResult<PlayResponse>) {
                        val aliyunPlayAuthBuilder = AliyunPlayAuth.AliyunPlayAuthBuilder()
                        aliyunPlayAuthBuilder.setVid(t.data.videoMeta.videoId);
                        aliyunPlayAuthBuilder.setPlayAuth(t.data.playAuth);
                        video_view.prepareWithAuth(aliyunPlayAuthBuilder.build());
                    }
                })
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).reset().flymeOSStatusBarFontColor(R.color.white)
            .statusBarDarkFont(false,0.2f).init()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.actvity_full_start
    }


    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_my_play_full)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_my_play_full)
    }

    override fun getToolbarTitle(): String? {
        return null
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode("", "")
    }
}

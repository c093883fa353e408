/*
 * Keeps one shared player view and moves it between list items. playInFrame pulls it out of the
 * previous item's frame, adds it to the new frame, hides that item's cover view and requests a
 * play authorization over HTTP before preparing playback. currentPosition and currentPlayView
 * record which item holds the player, and detachPlayView gives it back. The scroll helpers read
 * visible positions from grid layout managers.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aliyun.vodplayer.media.AliyunPlayAuth
import com.aliyun.vodplayer.media.IAliyunVodPlayer
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.ui.widget.paly.HomeListPlayView
import com.quaronia.finevideo.utils.FileUtils
import com.dalnoto.mpx.R
import io.reactivex.disposables.Disposable

class VideoPagerHelper(val context: Context?) {
  var playView: HomeListPlayView? = null
  /**
   * -1 means no item holds the player; playInFrame sets it back to -1 to force a replay at the
   * same position.
   */
  var currentPosition: Int = -1
  /**
   * The item view hidden under the player; it is made visible again when the player leaves.
   */
  var currentPlayView: View? = null
  /**
   * Pending authorization request; startPlay disposes it before sending a new one, so a late reply
   * for an earlier video is not delivered.
   */
  var playAuthDisposable: Disposable? = null
  val logTag = "VideoPager"

  init {
    initPlayView()
  }

  /**
   * Returns true only when the player moves to a new position; a repeat call for the same position
   * restarts a stopped player but still returns false.
   */
  fun playInFrame(frameLayout: FrameLayout, position: Int, vid: String?, id: String?, imgUrl: String?, playView: View?): Boolean {
    if (vid == null) {
      return false
    }
    if (this.playView == null) {
      initPlayView()
    }
    if (currentPosition != position) {
      // The player's current parent is the previous item's frame, which is hidden and emptied
      // before the player is reused.
      val parent = this.playView?.parent
      if (parent != null) {
        val parentView = parent as ViewGroup
        stopPlayback()
        parentView.visibility = View.GONE
        parentView.removeAllViews()
        currentPlayView?.visibility = View.VISIBLE
      }

      // The player must be detached first, because addView throws when a child already has a
      // parent.
      frameLayout.removeAllViews()
      frameLayout.addView(this.playView)

      startPlay(vid, imgUrl, id)

      frameLayout.visibility = View.VISIBLE
      currentPosition = position

      // Hides the item's own cover view while the player covers it; detachPlayView, or a move to
      // another item, shows it again.
      if (playView != null) {
        playView.visibility = View.GONE
      }
      currentPlayView = playView
      return true
    }

    Logger.d(logTag, "相同的位置")
    val isStart = this.playView?.isStarted()
    // isStart is null when no player exists, so only a known non-started player triggers a replay.
    if (isStart != null && !isStart) {
      // Clearing the position makes the recursive call take the move branch, e.g. paused at 4,
      // reset to -1, then reattached and restarted at 4.
      currentPosition = -1
      playInFrame(frameLayout, position, vid, id, imgUrl, playView)
      Logger.d(logTag, "暂停状态，继续播放")
    }
    return false
  }

  fun initPlayView() {
    // playView is replaced only when inflation yields a view; callers retry initPlayView while it
    // is null.
    val view = View.inflate(context, R.layout.layout_videos_pager, null) as HomeListPlayView?
    if (view != null) {
      view.enablePlayingCache(true, FileUtils.getPlayCacheDir(), 3600, 50)
      view.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
      playView = view
    }
  }

  fun startPlay(vid: String?, imgUrl: String?, vodvId: String?) {
    if (vid == null) {
      return
    }

    // Cancels the previous authorization request so only the newest video gets prepared.
    playAuthDisposable?.let {
      if (!it.isDisposed) {
        it.dispose()
        Logger.d(logTag, "!!!!!dispose")
      }
    }

    if (imgUrl != null) {
      this.playView?.setCoverUrl(imgUrl)
    }

    val playRequest = PlayRequest(vid, vodvId, 1)
    playAuthDisposable = RetrofitHelper.request(
      "nice-finevideo-service/api/alivod/play_auth/get", playRequest,
      object : HttpCallback<HttpResult<PlayResponse>>() {
        // The returned video id and play authorization build the auth object; autoplay is set so
        // playback begins once preparation completes.
        override fun onSuccess(data: HttpResult<PlayResponse>) {
          val builder = AliyunPlayAuth.AliyunPlayAuthBuilder()
          builder.setVid(data.data.videoMeta.videoId)
          builder.setPlayAuth(data.data.playAuth)
          playView?.let {
            it.setAutoPlay(true)
            it.prepareWithAuth(builder.build())
          }
        }
      })
  }

  /**
   * Does nothing when the player is not attached; unlike the move branch of playInFrame it also
   * cancels a pending authorization, and currentPosition is left unchanged.
   */
  fun detachPlayView() {
    val parent = this.playView?.parent
    if (parent != null) {
      val parentView = parent as ViewGroup
      playAuthDisposable?.dispose()
      stopPlayback()
      parentView.visibility = View.GONE
      parentView.removeAllViews()
      currentPlayView?.visibility = View.VISIBLE
    }
  }

  /**
   * Pauses rather than releases, so the same player can be started again.
   */
  fun stopPlayback() {
    this.playView?.pausePlay()
  }

  /**
   * Returns the last visible index plus one, e.g. 7 gives 8; a non-grid layout manager fails the
   * cast and gives null.
   */
  fun getLastVisiblePosition(recyclerView: RecyclerView): Int? {
    var lastPosition: Int? = null
    try {
      val layoutManager = recyclerView.layoutManager as GridLayoutManager
      val pos = layoutManager.findLastVisibleItemPosition()
      lastPosition = pos + 1
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return lastPosition
  }

  /**
   * Assumes two spans; with fewer, index 1 throws, the exception is caught and null is returned.
   */
  fun getStaggeredScrollOffset(recyclerView: RecyclerView): Int? {
    if (playView == null) {
      initPlayView()
    }
    try {
      val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
      val lastCompletelyVisibleItemPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
      val firstVisibleItemPositions = (recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)

      // Orders each pair so index 0 holds the smaller position.
      if (firstVisibleItemPositions[0] > firstVisibleItemPositions[1]) {
        val third = firstVisibleItemPositions[0]
        firstVisibleItemPositions[0] = firstVisibleItemPositions[1]
        firstVisibleItemPositions[1] = third
      }

      if (lastCompletelyVisibleItemPositions[0] > lastCompletelyVisibleItemPositions[1]) {
        val third2 = lastCompletelyVisibleItemPositions[0]
        lastCompletelyVisibleItemPositions[0] = lastCompletelyVisibleItemPositions[1]
        lastCompletelyVisibleItemPositions[1] = third2
      }

      // Despite its name, this pair holds the first completely visible positions; the result is
      // their distance from the first visible item in the same span, e.g. 2 and 4 give 2.
      if (lastCompletelyVisibleItemPositions[0] > 0) {
        return lastCompletelyVisibleItemPositions[0] - firstVisibleItemPositions[0]
      } else if (lastCompletelyVisibleItemPositions[1] > 0) {
        return lastCompletelyVisibleItemPositions[1] - firstVisibleItemPositions[1]
      } else if (lastCompletelyVisibleItemPositions[0] == 0 && lastCompletelyVisibleItemPositions[1] == 0 && firstVisibleItemPositions[0] == 0 && firstVisibleItemPositions[1] == 0) {
        // All four positions at 0 means the list is at its top.
        return 1
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }

  /**
   * Single-span form of getStaggeredScrollOffset: e.g. first visible 3 and first completely
   * visible 5 give 2, both at 0 give 0, anything else null.
   */
  fun getGridScrollOffset(recyclerView: RecyclerView): Int? {
    if (playView == null) {
      initPlayView()
    }
    try {
      val layoutManager = recyclerView.layoutManager as GridLayoutManager
      val lastCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
      val firstVisibleItemPosition = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()

      if (lastCompletelyVisibleItemPosition > 0) {
        return lastCompletelyVisibleItemPosition - firstVisibleItemPosition
      } else if (lastCompletelyVisibleItemPosition > 0) {
        return lastCompletelyVisibleItemPosition - firstVisibleItemPosition
      } else if (lastCompletelyVisibleItemPosition == 0 && lastCompletelyVisibleItemPosition == 0 && firstVisibleItemPosition == 0 && firstVisibleItemPosition == 0) {
        return 0
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }
}

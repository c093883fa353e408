/*
 * Binds each free-ringtone row of the list, showing the song name and listen count, and wires its
 * buttons to download, preview or install the audio through QuLianRingtoneMgr. Two adapter-held
 * positions, ringtoneSetPosition and playingPosition, decide during convert whether a row shows
 * its set-ringtone panel and which play or pause icon it draws. Click handlers change these
 * positions and call notifyItemChanged so the affected rows rebind. Download, permission and
 * install steps run as coroutines in the host-supplied scope. On Huawei ROMs the install action
 * only copies the file to external storage.
 */
package com.quaronia.substitute.product.qulian.freeringtone.adapter

import android.Manifest
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.substitute.R
import com.quaronia.substitute.common.permission.PermissionGuideDialog
import com.quaronia.substitute.databinding.QulianItemFreeRingtoneBinding
import com.quaronia.substitute.product.qulian.freeringtone.QuLianRingtoneMgr
import com.quaronia.substitute.product.qulian.freeringtone.bean.QuLianFreeRingtoneInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.PermissionHelper

class QuLianFreeRingtoneListAdapter :
    BaseQuickAdapter<QuLianFreeRingtoneInfo, BaseViewHolder>(R.layout.qulian_item_free_ringtone) {

    /**
     * The host must assign both fields: with a null scope the download and install clicks do
     * nothing, and with a null activity both permission checks return false.
     */
    var scope: CoroutineScope? = null
    var activity: FragmentActivity? = null

    //记录当前设置铃声的子item
    var ringtoneSetPosition = -1

    //播放中的item
    var playingPosition = -1

    override fun convert(viewHolder: BaseViewHolder, info: QuLianFreeRingtoneInfo?) {
        val binding = QulianItemFreeRingtoneBinding.bind(viewHolder.itemView)
        val songName = info?.mp3_name ?: ""
        val mp3Url = info?.mp3_video_url ?: ""

        binding.tvSongName.text = songName
        // Integer division shows whole ten-thousands, so 25000 becomes "2w", a null count becomes
        // "1w", and anything under 10000 becomes "0w".
        val playNum = info?.listen_num ?: 10000
        binding.tvListenerNum.text = "${playNum / 10000}w"

        // Rows are matched by layoutPosition, so these markers refer to positions in the list, not
        // to particular songs.
        if (ringtoneSetPosition == viewHolder.layoutPosition) {
            binding.llSetRingtone.visibility = View.VISIBLE
        } else {
            binding.llSetRingtone.visibility = View.GONE
        }

        //如果当前是播放中
        if (playingPosition == viewHolder.layoutPosition) {
            binding.ivBtnPlay.setImageResource(R.mipmap.qulian_ic_free_ringtone_pause)
        } else {
            binding.ivBtnPlay.setImageResource(R.mipmap.qulian_ic_free_ringtone_play)
        }

        if (RomUtils.isHuawei()) {
            binding.tvSetRingtone.text = "下载铃声"
        }

        binding.ivSetRingtone.setOnClickListener {
            scope?.launch {
                val mgr = QuLianRingtoneMgr
                // The file is downloaded only when it is missing, and a null result from download
                // ends the action with a toast.
                if (!mgr.isDownloaded(songName)) {
                    //音频文件不存在，下载到本地
                    val ringtoneFile = mgr.download(mp3Url, songName)

                    //音频下载失败
                    if (ringtoneFile == null) {
                        ToastUtils.showShort("铃声下载失败, 请稍候重试")
                        return@launch
                    }
                }

                //华为手机只把铃声下载到本地
                if (RomUtils.isHuawei()) {
                    // This step suspends until the storage permission dialog answers, and the file
                    // is saved only when the permission is granted.
                    if (!checkStoragePermission()) return@launch
                    mgr.saveToExternalStorage(songName)
                    ToastUtils.showShort("铃声$songName" + "已下载到内部存储/Music")
                    return@launch
                }

                //判断是否有写入系统设置的权限
                if (!requestWriteSettings()) return@launch

                //设置系统铃声
                QuLianRingtoneMgr.setAsRingtone(songName)
                ToastUtils.showShort("设置铃声$songName" + "成功!")
            }
        }

        //试听铃声
        binding.ivBtnPlay.setOnClickListener {
            //播放过的item循环点击，正在试听取消试听
            if (QuLianRingtoneMgr.isCurrentSong( songName)) {
                QuLianRingtoneMgr.pausePlayer()
                playingPosition = -1
                notifyItemChanged(viewHolder.layoutPosition)
                return@setOnClickListener
            }

            //刷新上一个播放的条目
            val lastPos = playingPosition
            // The previous row is rebound so it goes back to the play icon before the new position
            // is recorded.
            if (lastPos != -1) notifyItemChanged(lastPos)
            playingPosition = viewHolder.layoutPosition

            scope?.launch {
                val mgr = QuLianRingtoneMgr
                if (!mgr.isDownloaded(songName)) {
                    //音频文件不存在，下载到本地
                    val ringtoneFile = mgr.download(mp3Url, songName)

                    //音频下载失败
                    if (ringtoneFile == null) {
                        ToastUtils.showShort("铃声下载失败, 请稍候重试")
                        return@launch
                    }
                }

                //播放铃声
               mgr.play(songName)
                ToastUtils.showShort("正在试听$songName")
            }

            // The pause icon is set straight away, without waiting for the download or playback in
            // the coroutine.
            binding.ivBtnPlay.setImageResource(R.mipmap.qulian_ic_free_ringtone_pause)
        }

        binding.root.setOnClickListener {
            toggleSelection(viewHolder.layoutPosition)
        }
    }

    /**
     * The coroutine suspends until PermissionHelper calls back, and it resumes true only when
     * every requested permission is granted.
     */
    private suspend fun checkStoragePermission(): Boolean = suspendCoroutine { continuation ->
        val ctx = activity
        if (ctx == null) {
            continuation.resume(false)
            return@suspendCoroutine
        }
        PermissionHelper.requestPermissions(
            ctx,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "权限仅用于将铃声下载到您的手机",
            onAllGranted = {
                continuation.resume(true)
            },
            onGrantDenied = {
                continuation.resume(false)
            },
            showDeniedToast = true
        )
    }

    /**
     * 申请写入系统设置的权限，设置铃声要用
     */
    private suspend fun requestWriteSettings(): Boolean = suspendCoroutine {
        val canWriteSettings = Settings.System.canWrite(Utils.getApp())
        // When the app can already write system settings, the check resumes true at once.
        if (canWriteSettings) {
             it.resume(true)
            return@suspendCoroutine
        }

        val ctx = activity
        if (ctx == null) {
            it.resume(false)
            return@suspendCoroutine
        }

        BrightnessUtils.getBrightness()
        PermissionGuideDialog.LAUNCHER.showWithDescription(
            ctx,
            listOf((Manifest.permission.WRITE_SETTINGS)),
            "开启系统设置权限后，App才能为您设置铃声哦"
        )

        // This resumes false without waiting for the user to answer the guide dialog.
        it.resume(false)
    }

    fun clearSelection() {
        // The old values are saved before both markers are reset, so notifyItemChanged rebinds the
        // rows that were marked.
        val ringSetPos = ringtoneSetPosition
        ringtoneSetPosition = -1
        val playingPos = playingPosition
        playingPosition = -1

        if (ringSetPos != -1) {
            notifyItemChanged(ringSetPos)
        }

        if (playingPos != -1) {
            notifyItemChanged(playingPos)
        }
    }

    fun toggleSelection(position: Int) {
        val lastPosition = ringtoneSetPosition
        // Tapping the row that shows the panel hides it. Tapping any other row moves the panel
        // there: with the panel at 2, tapping row 5 rebinds rows 2 and 5, and then row 5 shows the
        // panel.
        if (position == lastPosition) {
            ringtoneSetPosition = -1
            notifyItemChanged(position)
        } else {
            notifyItemChanged(lastPosition)
            notifyItemChanged(position)
            ringtoneSetPosition = position
        }
    }
}

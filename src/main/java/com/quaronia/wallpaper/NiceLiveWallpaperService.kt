package com.quaronia.wallpaper

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder

import unnamed.Logger
import unnamed.PushConfigHelper

/**
 * Video wallpaper: plays the stored wallpaper source (PushConfigHelper) in a loop on the wallpaper
 * surface, with sound as the stored mute setting says. `commands` tells a running service that the
 * source or the mute setting changed.
 */
class NiceLiveWallpaperService : WallpaperService() {
    companion object {
        const val TAG = "NiceLiveWallpaperService"
        const val ACTION_WALLPAPER_CHANGED = "com.quaronia.wallpaper.action.WALLPAPER_CHANGED"
        const val ACTION_MUTE_CHANGED = "com.quaronia.wallpaper.action.MUTE_CHANGED"

        val commands = Commands
    }

    object Commands {
        fun notifyWallpaperChanged(context: Context) = send(context, ACTION_WALLPAPER_CHANGED)

        fun notifyMuteChanged(context: Context) = send(context, ACTION_MUTE_CHANGED)

        private fun send(context: Context, action: String) {
            context.startService(Intent(context, NiceLiveWallpaperService::class.java).setAction(action))
        }
    }

    private val engines = ArrayList<LiveWallpaperEngine>()

    override fun onCreateEngine(): Engine = LiveWallpaperEngine()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_WALLPAPER_CHANGED -> engines.forEach { it.play() }
            ACTION_MUTE_CHANGED -> engines.forEach { it.applyMute() }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    inner class LiveWallpaperEngine : Engine() {
        private var player: MediaPlayer? = null
        private var holder: SurfaceHolder? = null
        private var prepared = false

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            this.holder = holder
            engines.add(this)
            play()
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            engines.remove(this)
            release()
            this.holder = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            val player = player ?: return
            if (!prepared) return
            if (visible) player.start() else if (player.isPlaying) player.pause()
        }

        override fun onDestroy() {
            engines.remove(this)
            release()
            super.onDestroy()
        }

        fun play() {
            release()
            val surface = holder?.surface ?: return
            val source = PushConfigHelper.getSource()
            if (source.isEmpty()) return
            try {
                player = MediaPlayer().apply {
                    setSurface(surface)
                    setDataSource(source)
                    isLooping = true
                    setOnPreparedListener {
                        prepared = true
                        applyMute()
                        if (isVisible) it.start()
                    }
                    prepareAsync()
                }
            } catch (e: Exception) {
                Logger.error(TAG, "play wallpaper failed. e = $e")
                release()
            }
        }

        fun applyMute() {
            val volume = if (PushConfigHelper.isMuted()) 0f else 1f
            player?.setVolume(volume, volume)
        }

        private fun release() {
            prepared = false
            player?.release()
            player = null
        }
    }
}

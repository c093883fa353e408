// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer), which no registry serves: it takes a local
// source or a play-auth, reports prepared, started and completed, and decodes no video. Only the members
// this app calls.
package com.aliyun.vodplayer.media;

/** The player's states, scaling modes and listeners. */
public interface IAliyunVodPlayer {
    enum PlayerState { Idle, Prepared, Started, Paused, Stopped, Replay, Completed, Released, Error }

    enum VideoScalingMode { VIDEO_SCALING_MODE_SCALE_TO_FIT, VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING }

    interface OnPreparedListener { void onPrepared(); }

    interface OnFirstFrameStartListener { void onFirstFrameStart(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    interface OnRePlayListener { void onReplaySuccess(); }

    interface OnAutoPlayListener { void onAutoPlayStarted(); }

    interface OnLoadingListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadProgress(int progress);
    }
}

// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer), which no registry serves: it takes a local
// source or a play-auth, reports prepared, started and completed, and decodes no video. Only the members
// this app calls.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

/**
 * Plays nothing: prepareAsync reports prepared (and starts when auto-play is on), start reports the
 * first frame and then completion once the media's duration has passed (at once when the duration
 * is unknown, as for a play-auth source). A local file's duration is read from its metadata.
 */
public class AliyunVodPlayer implements IAliyunVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable complete = this::onComplete;
    private PlayerState state = PlayerState.Idle;
    private AliyunMediaInfo mediaInfo;
    private boolean autoPlay;
    private boolean circlePlay;
    private long position;
    private long startedAt;
    private int videoWidth;
    private int videoHeight;

    private OnPreparedListener onPreparedListener;
    private OnFirstFrameStartListener onFirstFrameStartListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnRePlayListener onRePlayListener;
    private OnAutoPlayListener onAutoPlayListener;
    private OnLoadingListener onLoadingListener;

    public AliyunVodPlayer(Context context) {
    }

    /**
     * Reads only the file's metadata, for its size and duration. The file is never opened for
     * decoding, as it would be in the SDK's player.
     */
    public void prepareAsync(AliyunLocalSource source) {
        videoWidth = readInt(source.getSource(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        videoHeight = readInt(source.getSource(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        prepare(new AliyunMediaInfo(null, source.getTitle(), readDuration(source.getSource())));
    }

    public void prepareAsync(AliyunPlayAuth auth) {
        videoWidth = 0;
        videoHeight = 0;
        prepare(new AliyunMediaInfo(auth.getVid(), null, 0));
    }

    /** The local file's frame size from its metadata; 0 for a play-auth source or when unknown. */
    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    private void prepare(AliyunMediaInfo info) {
        handler.removeCallbacks(complete);
        mediaInfo = info;
        position = 0;
        handler.post(() -> {
            if (state == PlayerState.Released) return;
            // Loading is reported as start, 100 and end in a single step, with no network or
            // buffering behind it, unlike the SDK, whose progress follows the real load.
            if (onLoadingListener != null) {
                onLoadingListener.onLoadStart();
                onLoadingListener.onLoadProgress(100);
                onLoadingListener.onLoadEnd();
            }
            state = PlayerState.Prepared;
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (autoPlay) {
                if (onAutoPlayListener != null) onAutoPlayListener.onAutoPlayStarted();
                start();
            }
        });
    }

    private static int readDuration(String path) {
        return readInt(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    private static int readInt(String path, int key) {
        if (path == null) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void start() {
        if (state != PlayerState.Prepared && state != PlayerState.Paused && state != PlayerState.Completed) return;
        boolean first = state == PlayerState.Prepared || state == PlayerState.Completed;
        if (state == PlayerState.Completed) position = 0;
        state = PlayerState.Started;
        startedAt = SystemClock.uptimeMillis();
        if (first && onFirstFrameStartListener != null) onFirstFrameStartListener.onFirstFrameStart();
        handler.postDelayed(complete, Math.max(0, getDuration() - position));
    }

    private void onComplete() {
        if (state != PlayerState.Started) return;
        position = getDuration();
        state = PlayerState.Completed;
        if (onCompletionListener != null) onCompletionListener.onCompletion();
        if (circlePlay) replay();
    }

    public void pause() {
        if (state != PlayerState.Started) return;
        position = getCurrentPosition();
        handler.removeCallbacks(complete);
        state = PlayerState.Paused;
    }

    public void stop() {
        handler.removeCallbacks(complete);
        if (state != PlayerState.Released) state = PlayerState.Stopped;
        position = 0;
    }

    public void replay() {
        if (mediaInfo == null) return;
        handler.removeCallbacks(complete);
        state = PlayerState.Prepared;
        position = 0;
        start();
        if (onRePlayListener != null) onRePlayListener.onReplaySuccess();
    }

    public void release() {
        handler.removeCallbacks(complete);
        state = PlayerState.Released;
    }

    public void seekTo(int millis) {
        boolean playing = state == PlayerState.Started;
        if (playing) handler.removeCallbacks(complete);
        position = Math.max(0, Math.min(millis, getDuration()));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.postDelayed(complete, getDuration() - position);
        }
        if (onSeekCompleteListener != null) handler.post(onSeekCompleteListener::onSeekComplete);
    }

    public PlayerState getPlayerState() {
        return state;
    }

    public boolean isPlaying() {
        return state == PlayerState.Started;
    }

    public long getDuration() {
        return mediaInfo == null ? 0 : mediaInfo.getDuration();
    }

    public long getCurrentPosition() {
        if (state != PlayerState.Started) return position;
        // The position is elapsed uptime since start, capped at the duration, not the time of a
        // decoded frame as in the SDK.
        return Math.min(getDuration(), position + SystemClock.uptimeMillis() - startedAt);
    }

    /** Nothing streams: once prepared, the whole media counts as buffered. */
    public int getBufferingPosition() {
        return state == PlayerState.Idle ? 0 : (int) getDuration();
    }

    public AliyunMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    /**
     * The surface, scaling mode, mute and cache settings below are all ignored; the SDK's player
     * renders into the surface and applies the others.
     */
    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setMuteMode(boolean mute) {
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void enableNativeLog() {
    }

    public void disableNativeLog() {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener l) {
        onFirstFrameStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    public void setOnRePlayListener(OnRePlayListener l) {
        onRePlayListener = l;
    }

    public void setOnAutoPlayListener(OnAutoPlayListener l) {
        onAutoPlayListener = l;
    }

    public void setOnLoadingListener(OnLoadingListener l) {
        onLoadingListener = l;
    }
}

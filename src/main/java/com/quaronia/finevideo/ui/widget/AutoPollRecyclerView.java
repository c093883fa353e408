/*
 * Scrolls a RecyclerView on its own by posting a task that shifts it by a fixed step and reposts
 * itself every 16 ms. Two flags steer the loop: started records that polling was requested, and
 * running that the loop is active right now. A touch down pauses the loop, and lifting, cancelling
 * or an outside touch resumes it if it was ever started. Detaching from the window stops it, and
 * startPolling must be called once before anything moves.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * 自动滚动的 RecyclerView
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * At 16 ms and the default step of 2 px, the list moves about 125 px per second on each axis.
     */
    public static final long POLL_INTERVAL_MS = 16L;
    public static final int DEFAULT_SCROLL_STEP = 2;
    public int scrollStepX = DEFAULT_SCROLL_STEP;
    public int scrollStepY = DEFAULT_SCROLL_STEP;
    public boolean running;
    public boolean started;
    public PollTask pollTask;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollTask(this);
    }

    public void setScrollStep(int scrollPixelX, int scrollPixelY) {
        this.scrollStepX = scrollPixelX;
        this.scrollStepY = scrollPixelY;
    }

    /**
     * Clears running but leaves started set, so a later touch up or cancel starts polling again.
     */
    public void stopPolling() {
        this.running = false;
        this.removeCallbacks(this.pollTask);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopPolling();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Pauses the loop while the finger is down so the user's drag is not fought by the
                // automatic scroll.
                if (this.running) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                if (this.started) {
                    startPolling();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(e);
    }

    public void startPolling() {
        // Removing the pending post first keeps a single chain of the task, even when startPolling
        // is called twice.
        if (this.running) {
            this.stopPolling();
        }

        this.started = true;
        this.running = true;
        this.postDelayed(this.pollTask, POLL_INTERVAL_MS);
    }

    public class PollTask implements Runnable {
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView reference) {
            this.viewRef = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = this.viewRef.get();
            // The chain ends on the first run after running or started turns false, or once the
            // referenced view is gone.
            if (view != null && AutoPollRecyclerView.isRunning(view) && AutoPollRecyclerView.isStarted(view)) {
                // The steps are read at every tick, so setScrollStep takes effect without
                // restarting the loop.
                view.scrollBy(AutoPollRecyclerView.getScrollStepX(AutoPollRecyclerView.this), AutoPollRecyclerView.getScrollStepY(AutoPollRecyclerView.this));
                view.postDelayed(view.pollTask, POLL_INTERVAL_MS);
            }
        }
    }

    public static boolean isRunning(AutoPollRecyclerView recyclerView) {
        return recyclerView.running;
    }

    public static int getScrollStepX(AutoPollRecyclerView recyclerView) {
        return recyclerView.scrollStepX;
    }

    public static int getScrollStepY(AutoPollRecyclerView recyclerView) {
        return recyclerView.scrollStepY;
    }

    public static boolean isStarted(AutoPollRecyclerView recyclerView) {
        return recyclerView.started;
    }

}

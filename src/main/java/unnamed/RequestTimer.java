/*
 * Records request phase timestamps in milliseconds from SystemClock.elapsedRealtime, each set by
 * its mark method, and derives phase durations as differences between pairs of them. Every
 * timestamp starts at 0 until marked, and each duration is clamped at 0, so a pair whose start is
 * marked but whose end is unmarked or earlier reports 0 rather than a negative value.
 */
package unnamed;

import android.os.SystemClock;

public class RequestTimer {
    public long endTime;
    public long fallbackTime;
    public long lastTime;
    public long requestTime;
    public long responseTime;

    public long getEffectiveEnd() {
        // Prefers endTime and falls back to fallbackTime only while endTime is unmarked (0).
        return this.endTime != 0L ? this.endTime : this.fallbackTime;
    }

    public long getTotalDuration() {
        // E.g. start 1000 and end unmarked gives delta -1000, so fallback 1500 is used for 500;
        // with end 1800 the result is 800. A delta of exactly 0 also falls to the fallback.
        long delta = this.endTime - this.startTime;
        return Math.max(0L, delta > 0L ? delta : this.fallbackTime - this.startTime);
    }

    public long getWaitDuration() {
        // Measures from markResponse to markFirstByte; if only markResponse has run the result is
        // 0, while if markResponse never ran the result is the raw firstByteTime.
        return Math.max(0L, this.firstByteTime - this.responseTime);
    }

    public long getDoneDuration() {
        return Math.max(0L, this.doneTime - this.callbackTime);
    }

    public long getConnectDuration() {
        return Math.max(0L, this.connectTime - this.requestTime);
    }

    public long getReadyDuration() {
        return Math.max(0L, this.headersTime - this.readyTime);
    }

    public long getPauseDuration() {
        return Math.max(0L, this.lastTime - this.pauseTime);
    }

    public long getCloseDuration() {
        return Math.max(0L, this.closeTime - this.bodyTime);
    }

    public void markStart() {
        // Every mark overwrites its previous value, so calling it again moves the phase boundary
        // to the latest call.
        startTime = SystemClock.elapsedRealtime();
    }

    public void markDone() {
        doneTime = SystemClock.elapsedRealtime();
    }

    public void markConnect() {
        connectTime = SystemClock.elapsedRealtime();
    }

    public void markLast() {
        lastTime = SystemClock.elapsedRealtime();
    }

    public void markResponse() {
        responseTime = SystemClock.elapsedRealtime();
    }

    public void markHeaders() {
        headersTime = SystemClock.elapsedRealtime();
    }

    public void markFirstByte() {
        firstByteTime = SystemClock.elapsedRealtime();
    }

    public void markPause() {
        pauseTime = SystemClock.elapsedRealtime();
    }

    public void markClose() {
        closeTime = SystemClock.elapsedRealtime();
    }

    public void markBody() {
        bodyTime = SystemClock.elapsedRealtime();
    }

    public void markEnd() {
        endTime = SystemClock.elapsedRealtime();
    }

    public void markCallback() {
        callbackTime = SystemClock.elapsedRealtime();
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getExplicitDuration() {
        return this.explicitDuration;
    }
    /**
     * Set by markSend and markSent and read by getSendDuration.
     */
    public long sendTime = 0L;
    public long sentTime = 0L;

    public long getSendDuration() {
        return Math.max(0L, this.sentTime - this.sendTime);
    }

    public void markFallback() {
        fallbackTime = SystemClock.elapsedRealtime();
    }

    public void markSent() {
        sentTime = SystemClock.elapsedRealtime();
    }
    /**
     * Stored as given and returned by getExplicitDuration; no mark method changes it.
     */
    public void setExplicitDuration(long l) {
        explicitDuration = l;
    }

    public void markRequest() {
        requestTime = SystemClock.elapsedRealtime();
    }

    public void markReady() {
        readyTime = SystemClock.elapsedRealtime();
    }

    public void markSend() {
        sendTime = SystemClock.elapsedRealtime();
    }
    public long connectTime;
    public long connectSpan;
    public long callbackTime;
    public long bodyTime;
    public long closeTime;
    public long doneTime;
    public long explicitDuration;
    public long firstByteTime;
    public long headersTime;
    public long pauseTime;
    public long readyTime;
    public long startTime;
}

/*
 * Static hooks for media load lifecycle events, each taking the same leading context: the source,
 * a window index and a media period id. Load start, completion, error and cancel also take a
 * LoadEventInfo, while upstream discard and downstream format change take only the MediaLoadData.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.AN6;

import java.io.IOException;

public final class MediaLoadEvents {

    public static void notifyUpstreamDiscarded(final AN6 source, final int windowIndex, @Nullable final com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodId, final MediaLoadData mediaLoadData) {

    }

    public static void notifyLoadStarted(final AN6 source, final int windowIndex, @Nullable final com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {

    }

    public static void notifyLoadCompleted(final AN6 source, final int windowIndex, @Nullable final com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {

    }

    /**
     * The error variant also takes the IOException behind the failure and a wasCanceled flag.
     */
    public static void notifyLoadError(final AN6 source, final int windowIndex, @Nullable final com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData, final IOException error, final boolean wasCanceled) {

    }

    public static void notifyLoadCanceled(final AN6 source, final int windowIndex, @Nullable final com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodId, final LoadEventInfo loadEventInfo, final MediaLoadData mediaLoadData) {

    }

    /**
     * Unlike the other hooks, mediaPeriodId here carries no Nullable annotation.
     */
    public static void notifyDownstreamFormatChanged(final AN6 source, final int windowIndex, final com.google.android.exoplayer2.source.iwB.Y7Bw mediaPeriodId, final MediaLoadData mediaLoadData) {

    }




}

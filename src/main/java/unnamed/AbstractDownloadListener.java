/*
 * Abstract base for download listeners. It keeps the block-complete, block-progress and
 * overall-progress callbacks abstract. The connection, fetch, retry, error, resume, pending and
 * paused callbacks get empty bodies. A subclass must handle progress and overrides the other
 * events only as needed.
 */
package unnamed;

public abstract class AbstractDownloadListener extends TaskDownloadListener {

    public AbstractDownloadListener() {
    }

    /**
     * Passes its int straight to the TaskDownloadListener constructor, while the no-argument
     * constructor uses the parent's default one.
     */
    public AbstractDownloadListener(int i) {
        super(i);
    }

    public abstract void onBlockComplete(final DownloadTask task, final long blockIndex, final long instantSpeedBytesPerSecond);

    public abstract void onBlockProgress(final DownloadTask task, final long blockIndex, final long instantSpeedBytesPerSecond);

    public abstract void onProgress(DownloadTask task, final long totalBytesDownloaded, final long sizeInBytes);

    @Override
    public void onConnected(DownloadTask task, String etag, boolean isContinue, int blockCount, int fileLength) {
    }

    @Override
    public void onFetchProgress(DownloadTask task, int blockIndex, int currentOffset) {
    }

    @Override
    public void onRetry(DownloadTask task, Throwable cause, int retryingTimes, int currentBytes) {
    }

    public void onError(DownloadTask task, Throwable tr, int code, long currentOffset) {
    }

    public void onTaskResume(DownloadTask task, String etag, boolean isContinue, long currentOffset, long sumOffset) {
    }
    @Override
    public void onPending(DownloadTask task, int code, int count) {
    }

    @Override
    public void onPaused(DownloadTask task, int code, int count) {
    }
}

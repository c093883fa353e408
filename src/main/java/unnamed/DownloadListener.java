/*
 * Callbacks for a download's start, progress, warnings and errors, plus shouldRetry, whose result
 * decides whether a failed attempt is retried.
 */
package unnamed;

public interface DownloadListener {

    void onProgressDetail(com.liulishuo.filedownloader.download.DownloadRunnable task, long curOffset, long totalLength);

    void onStart();

    void onProgress(long progress);

    boolean shouldRetry(Exception error);

    void onWarning(Exception error);

    void onError(Exception error);
}

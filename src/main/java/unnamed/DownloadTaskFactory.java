/*
 * Maps an ExoPlayer download request to the Downloader that will carry it out.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.Downloader;

public interface DownloadTaskFactory {
    Downloader createTask(DownloadRequest downloadRequest);
}

/*
 * Contract for testing a FileDownloadModel for a match and computing an int task id from a URL and
 * int.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

public interface DownloadModelMatcher {
    boolean matches(FileDownloadModel model);

    int computeTaskId(String url, int pathAsDirectory);
}

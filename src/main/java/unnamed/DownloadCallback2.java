package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface DownloadCallback2 {

    void onDownloaded(@NonNull Uri uri, int formatType, int dataSource, int width, int height);

    void onError(@NonNull Throwable e);
}

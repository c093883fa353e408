package unnamed;

import android.net.Uri;

public final class UriUtils {

  // Returns the given URI unchanged.
  public static Uri resolveUri(com.google.android.exoplayer2.upstream.hKwVZ.Y7Bw dataSpec, Uri uri) {
    // The dataSpec argument is never read.
    return uri;
  }
}

/*
 * getResponseHeaders always returns an empty immutable map and ignores the data source it is
 * given.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class HeaderUtil {
  public static Map getResponseHeaders(com.google.android.exoplayer2.upstream.CJA dataSource) {
    return Collections.emptyMap();
  }
}

/*
 * Returns whatever the given HTTP data source factory's CJA_5 method produces, adding no wrapping
 * or configuration.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class DataSourceHelper {

  public static com.google.android.exoplayer2.upstream.CJA createUpstreamSource(HttpDataSource.Y7Bw dataSourceFactory) {
    return dataSourceFactory.CJA_5();
  }
}

/*
 * Receives the stages of a data transfer: start, completion, cancellation and error. Each callback
 * gets the source, the DataSpec and a flag for whether the transfer goes over the network; errors
 * also carry an int error value.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * A listener of data transfer events.
 */
public interface TransferEventListener {

  void onLoadStarted(
      com.google.android.exoplayer2.upstream.CJA source, DataSpec dataSpec, boolean isNetwork);

  void onLoadCompleted(
      com.google.android.exoplayer2.upstream.CJA source, DataSpec dataSpec, boolean isNetwork);

  void onLoadCanceled(
      com.google.android.exoplayer2.upstream.CJA source, DataSpec dataSpec, boolean isNetwork);

  void onLoadError(
      com.google.android.exoplayer2.upstream.CJA source,
      DataSpec dataSpec,
      boolean isNetwork,
      int error);
}

package unnamed;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * A base class for {@link com.google.android.exoplayer2.trackselection.FKavd} implementations.
 */
public abstract class BaseTrackSelection implements com.google.android.exoplayer2.trackselection.FKavd {

  /** The type of the selection. */
  public final int type;
  /** The {@link TrackGroup} to which the selected tracks belong. */
  public final TrackGroup group;
  /** {@code group}-relative indices of the selected tracks. */
  public final int[] tracks;
  /** The formats of the selected tracks. */
  public final com.google.android.exoplayer2.zzK8[] formats;
  /**
   * The {@link SystemClock#elapsedRealtime()} until which each entry in {@link #tracks} is
   * blacklisted, or 0 if the track has never been blacklisted.
   */
  public final long[] blacklistUntil;

  // Lazily initialized hashcode.
  public int cachedHash;
  /** Number of selected tracks. */
  public final int length;

  /**
   * @param group The {@link TrackGroup}. Must not be null.
   * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
   *     null or empty.
   */
  public BaseTrackSelection(TrackGroup group, int... tracks) {
    this(group, tracks, 0);
  }

  @Override
  public final int O2X() {
    return tracks[CJA()];
  }

  @Override
  public final int PFD(com.google.android.exoplayer2.zzK8 format) {
    for (int i = 0; i < length; i++) {
      // This compares by reference, so an equal but distinct format object gives -1.
      if (formats[i] == format) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final int zzK8(int rank) {
    for (int i = 0; i < length; i++) {
      // This searches by group-relative index and returns the position in the sorted selection, or
      // -1.
      if (tracks[i] == rank) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final int SBq9(int index) {
    return tracks[index];
  }

  @Override
  public final TrackGroup iwB() {
    return group;
  }

  @Override
  public final int length() {
    return tracks.length;
  }

  @Override
  public final com.google.android.exoplayer2.zzK8 rgk(int index) {
    return formats[index];
  }

  @Override
  public final com.google.android.exoplayer2.zzK8 FFxq() {
    return formats[CJA()];
  }

  @Override
  public final int getType() {
    return type;
  }

  public static int compareFormats(com.google.android.exoplayer2.zzK8 a, com.google.android.exoplayer2.zzK8 b) {
    // Sorts by descending h. With a.h=100 and b.h=200 the result is 100, so b comes first.
    return b.h - a.h;
  }

  @Override
  public void hKwVZ() {
    EmptyTrackSelectionHooks.onEnable(this);
  }

  @Override
  public void awV(float playbackSpeed) {
  }

  @Override
  public void vRWq() {
  }

  @Override
  public void Y7Bw() {
  }

  @Override
  public void AN6(boolean playWhenReady) {
    EmptyTrackSelectionHooks.onPlayingChanged(this, playWhenReady);
  }

  @Override
  public void BrqX() {
    EmptyTrackSelectionHooks.onDisable(this);
  }

  @Override
  public int DOCGr(long playbackPositionUs, List<? extends BaseMediaChunkLoad> queue) {
    // Returning the full queue size keeps every queued chunk.
    return queue.size();
  }

  @Override
  public boolean FKavd(long playbackPositionUs,ChunkQueue chunkQueue, List chunks) {
    return EmptyTrackSelectionHooks.shouldCancelChunkLoad(this, playbackPositionUs, chunkQueue, chunks);
  }

  /**
   * Blacklisting is refused when every other track is already blacklisted, so at least one track
   * stays usable. An index that is already blacklisted always succeeds.
   */
  @Override
  public boolean U9J(int index, long blacklistDurationMs) {
    long nowMs = SystemClock.elapsedRealtime();
    boolean canBlacklist = R45dU(index, nowMs);
    for (int i = 0; i < length && !canBlacklist; i++) {
      canBlacklist = i != index && !R45dU(i, nowMs);
    }
    if (!canBlacklist) {
      return false;
    }
    // Math.max ensures a shorter new duration never cuts an existing blacklist short.
    blacklistUntil[index] =
        Math.max(
            blacklistUntil[index], ByteUtil.addWithOverflowDefault(nowMs, blacklistDurationMs, Long.MAX_VALUE));
    return true;
  }

  @Override
  public boolean R45dU(int index, long nowMs) {
    return blacklistUntil[index] > nowMs;
  }

  // Object overrides.

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BaseTrackSelection other = (BaseTrackSelection) obj;
    // The group is compared by identity, which matches the identityHashCode used in hashCode.
    return group == other.group && Arrays.equals(tracks, other.tracks);
  }

  @Override
  public int hashCode() {
    // A hash that computes to 0 is recomputed on every call, with the same result.
    if (cachedHash == 0) {
      int result = System.identityHashCode(group);
      result = 31 * result + Arrays.hashCode(tracks);
      cachedHash = result;
    }
    return cachedHash;
  }

  /**
   * @param group The {@link TrackGroup}. Must not be null.
   * @param tracks The indices of the selected tracks within the {@link TrackGroup}. Must not be
   *     null or empty.
   * @param type The type of the selection.
   */
  public BaseTrackSelection(TrackGroup group, int[] tracks, int type) {
    // An empty array fails this check. A null array throws on .length first.
    Assertions.checkState(tracks.length > 0);
    this.type = type;
    this.group = Assertions.checkNotNull(group);
    length = tracks.length;
    // Set the formats, sorted in decreasing order.
    formats = new com.google.android.exoplayer2.zzK8[length];
    for (int i = 0; i < tracks.length; i++) {
      formats[i] = group.getFormat(tracks[i]);
    }
    // formats and tracks must stay index-aligned. For tracks {0,2} with h values 100 and 300,
    // formats becomes [f2,f0] and tracks becomes {2,0}.
    Arrays.sort(formats, (a, b) -> compareFormats(a, b));
    // Set the format indices in the same order.
    this.tracks = new int[length];
    for (int i = 0; i < length; i++) {
      this.tracks[i] = group.indexOf(formats[i]);
    }
    // An entry of 0 means never blacklisted, since elapsed time is never below 0.
    blacklistUntil = new long[length];
  }

}

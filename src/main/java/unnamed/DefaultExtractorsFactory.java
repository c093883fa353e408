/*
 * Builds the ordered list of media extractors used to try parsing a stream, one or more per file
 * type. createExtractors puts the type inferred from response headers first, then a different type
 * inferred from the uri, then every other type in DEFAULT_EXTRACTOR_ORDER, so no type is added
 * twice. addExtractorsForType maps each type value to concrete extractors configured from the
 * flags held in this factory. The setters and both createExtractors methods are synchronized on
 * the factory, so a build never sees a half-applied setter. Two types depend on optional extension
 * classes looked up by reflection through static ExtractorLoader instances.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.O2X;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.FileTypes;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Default {@link ExtractorsFactory} implementation. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  /** Loads extractor classes safely. */
  public static final class ExtractorLoader {
    /** Loads a constructor for extractor classes. */
    public interface ConstructorLoader {
      /**
       * May return null, as the FLAC lookup does when its native library reports unavailable; a
       * ClassNotFoundException tells getConstructor that the class is absent.
       */
      @Nullable
      Constructor<? extends Extractor> loadConstructor()
          throws InvocationTargetException,
              IllegalAccessException,
              NoSuchMethodException,
              ClassNotFoundException;
    }

    /**
     * Invoked on each getConstructor call until it throws ClassNotFoundException.
     */
    public final ConstructorLoader loader;

    /* Set once the extension class has been found to be missing. */
    public final AtomicBoolean extensionLoaded;
    /**
     * Read only under the extensionLoaded lock and returned instead of a new lookup once the class
     * has been found missing.
     */
    @GuardedBy("extensionLoaded")
    @Nullable
    public Constructor<? extends Extractor> constructor;

    /**
     * Starts with the extension not marked missing, so the first getConstructor call always asks
     * the loader.
     */
    public ExtractorLoader(ConstructorLoader loader) {
      this.loader = loader;
      this.extensionLoaded = new AtomicBoolean(false);
    }

    /**
     * Returns a new instance of {@link Extractor}, or null if the class or constructor cannot be
     * found.
     */
    @Nullable
    public Extractor createExtractor(Object... constructorParams) {
      // constructorParams must match the loaded constructor's parameter list: the FLAC path passes
      // one int flag word, the MIDI path passes none.
      Constructor<? extends Extractor> constructor = getConstructor();
      if (constructor != null) {
        try {
          return constructor.newInstance(constructorParams);
        } catch (Exception e) {
          // Any reflective failure while instantiating, including an exception thrown by the
          // extractor's own constructor, is rethrown unchecked rather than treated as an absent
          // extension.
          throw new IllegalStateException("Unexpected error creating extractor", e);
        }
      }
      // Reached when the class is missing or the loader returned null; callers then pick a
      // fallback or skip the type.
      return null;
    }

    @Nullable
    public final Constructor<? extends Extractor> getConstructor() {
      // Locking on the flag object serializes lookups from every factory sharing this static
      // loader, so checking and setting the missing flag happen together.
      synchronized (extensionLoaded) {
        if (extensionLoaded.get()) {
          // The extension class was not found on an earlier call.
          return constructor;
        }
        try {
          return loader.loadConstructor();
        } catch (ClassNotFoundException e) {
          // Expected if the dependency isn't present in the application.
          this.extensionLoaded.set(true);
          return constructor;
        } catch (Exception e) {
          // Only a missing class is tolerated; a missing constructor, an access error or a failure
          // inside the lookup, such as FlacLibrary.isAvailable throwing, aborts with an unchecked
          // exception.
          throw new RuntimeException("Error instantiating extension", e);
        }
      }
    }
  }

  /**
   * Fallback probing order for createExtractors, as FileTypes values; each of the 16 values has a
   * case in addExtractorsForType, and a value outside the list, such as 13, is tried only when
   * inferred and then adds nothing.
   */
  public static final int[] DEFAULT_EXTRACTOR_ORDER =
      new int[] {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

  /**
   * Static, so the FLAC extension lookup and its missing flag are shared by every factory
   * instance.
   */
  public static final ExtractorLoader flacLoader =
      new ExtractorLoader(() -> loadFlacExtractorConstructor());

  /**
   * Shared the same way for the MIDI extension, which has no built-in fallback.
   */
  public static final ExtractorLoader midiLoader =
      new ExtractorLoader(() -> loadMidiExtractorConstructor());

  // Shared flags.
  public boolean constantBitrateSeekingAlways;
  /**
   * Base flag words handed to each extractor's constructor; for AMR, MP3 and ADTS the two
   * constant-bitrate booleans are OR-ed in as values 1 and 2 when the extractor is built.
   */
  public int amrFlags;
  public int matroskaFlags;
  public int adtsFlags;
  public int tsPayloadFlags;
  /**
   * For example mp3Flags 4 with this set gives 5, and with constantBitrateSeekingAlways also set
   * gives 7.
   */
  public boolean constantBitrateSeeking;
  public int fragmentedMp4Flags;
  public int mp4Flags;
  public int mp3Flags;
  public int flacFlags;

  // TS extractor flags.
  public int tsMode = 1;

  /**
   * Default search window for the first TS timestamp, passed as the last TsExtractor argument and
   * overridable through setTimestampSearchBytes.
   */
  public int tsTimestampSearchBytes = 112800;

  // Closed caption formats passed to the TS payload reader factory.
  public ImmutableList<com.google.android.exoplayer2.zzK8> closedCaptionFormats = ImmutableList.of();

  /** @see MatroskaExtractor#MatroskaExtractor(int) */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setMatroskaFlags(int flags) {
    // Like every setter here, this takes effect only for extractors created after the call;
    // instances already returned keep the flags they were built with.
    matroskaFlags = flags;
    return this;
  }

  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setMp4Flags(int flags) {
    // Used only for the plain MP4 extractor; the fragmented MP4 extractor built alongside it reads
    // fragmentedMp4Flags.
    mp4Flags = flags;
    return this;
  }

  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setFragmentedMp4Flags(int flags) {
    fragmentedMp4Flags = flags;
    return this;
  }

  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setFlacFlags(int flags) {
    // Passed to the extension FLAC extractor when it is available, otherwise to the built-in one.
    flacFlags = flags;
    return this;
  }

  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setMp3Flags(int flags) {
    mp3Flags = flags;
    return this;
  }

  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setAdtsFlags(int flags) {
    // The constant-bitrate values are OR-ed on top, so a 1 or 2 bit set here stays set whatever
    // the booleans say.
    adtsFlags = flags;
    return this;
  }

  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setAmrFlags(int flags) {
    // The same OR rule as for ADTS applies to this value.
    amrFlags = flags;
    return this;
  }

  /** @see DefaultTsPayloadReaderFactory#DefaultTsPayloadReaderFactory(int, List) */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setTsPayloadFlags(int flags) {
    // Combined with closedCaptionFormats into a new DefaultTsPayloadReaderFactory for each
    // TsExtractor.
    tsPayloadFlags = flags;
    return this;
  }

  /**
   * Sets the number of bytes to search when looking for the first timestamp in a TS file.
   */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setTimestampSearchBytes(
      int timestampSearchBytes) {
    this.tsTimestampSearchBytes = timestampSearchBytes;
    return this;
  }

  /** Sets the mode passed to {@link TsExtractor}. */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setTsMode(int tsMode) {
    // Passed unchanged as TsExtractor's first argument; the field starts at 1.
    this.tsMode = tsMode;
    return this;
  }

  /**
   * Sets whether constant bitrate seeking should be enabled for MP3, ADTS and AMR.
   */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setConstantBitrateSeeking(
      boolean constantBitrateSeekingEnabled) {
    // Stored as a boolean and turned into value 1 of the AMR, MP3 and ADTS flag words inside
    // addExtractorsForType.
    constantBitrateSeeking = constantBitrateSeekingEnabled;
    return this;
  }

  /** Sets whether the second seeking flag is passed to the MP3, ADTS and AMR extractors. */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setConstantBitrateSeekingAlways(
      boolean constantBitrateSeekingAlwaysEnabled) {
    // Turned into value 2 of the same three flag words; it is independent of
    // setConstantBitrateSeeking, so either or both may be set.
    constantBitrateSeekingAlways = constantBitrateSeekingAlwaysEnabled;
    return this;
  }

  /**
   * Creates instances for each container format.
   */
  @Override
  public synchronized Extractor[] createExtractors() {
    // Delegates with an empty uri and an empty header map, so the order comes from what FileTypes
    // infers for those plus DEFAULT_EXTRACTOR_ORDER.
    return createExtractors(Uri.EMPTY, new HashMap<String, List<String>>());
  }

  /**
   * Sets the closed caption formats to be injected for use in extractors.
   *
   * @param closedCaptionFormats The closed caption formats.
   */
  @CanIgnoreReturnValue
  public synchronized DefaultExtractorsFactory setClosedCaptionFormats(
      List<com.google.android.exoplayer2.zzK8> closedCaptionFormats) {
    // Copies into an immutable list so later changes to the caller's list do not reach extractors
    // built afterwards; copyOf throws on a null list or null element.
    this.closedCaptionFormats = ImmutableList.copyOf(closedCaptionFormats);
    return this;
  }

  /**
   * Creates extractors for an uri and an optional response headers map.
   *
   * <p>The types inferred from the response headers and from the uri are added first, followed by
   * the remaining types in the default order.
   */
  @Override
  public synchronized Extractor[] createExtractors(
      Uri uri, Map<String, List<String>> responseHeaders) {
    // Sized for one entry per default type; case 8 adds two extractors, so the list can grow past
    // this.
    List<Extractor> extractors = new ArrayList<>(DEFAULT_EXTRACTOR_ORDER.length);

    // -1 means no type was inferred; then nothing is added here and, since -1 is not in the
    // default order, no default entry is skipped for it.
    int responseHeadersInferredFileFormat = FileTypes.Y7Bw(responseHeaders);

    if (responseHeadersInferredFileFormat != -1) {
      addExtractorsForType(responseHeadersInferredFileFormat, extractors);
    }
    int uriInferredFileFormat = FileTypes.FKavd(uri);

    // A uri type equal to the header type is skipped so that type's extractors are not added
    // twice.
    if (uriInferredFileFormat != -1
        && uriInferredFileFormat != responseHeadersInferredFileFormat) {
      addExtractorsForType(uriInferredFileFormat, extractors);
    }

    // For example, headers giving 8 and uri giving 7 yield the two MP4 extractors, then the MP3
    // extractor, then types 5, 4, 12, 3 and onward with 8 and 7 left out.
    for (int fileType : DEFAULT_EXTRACTOR_ORDER) {
      if (fileType != responseHeadersInferredFileFormat && fileType != uriInferredFileFormat) {
        addExtractorsForType(fileType, extractors);
      }
    }

    // The array keeps insertion order: inferred types first, then the default order.
    return extractors.toArray(new Extractor[extractors.size()]);
  }

  // fileType is a file type value as returned by FileTypes.
  public final void addExtractorsForType(int fileType, List<Extractor> extractors) {
    // Unknown values fall to the default case and add nothing, and a type whose optional extension
    // is missing may also add nothing.
    switch (fileType) {
      case 6:
        extractors.add(new MatroskaExtractor(matroskaFlags));
        break;
      case 3:
        extractors.add(new AmrExtractor(amrFlags
                | (constantBitrateSeeking ? 1 : 0)
                | (constantBitrateSeekingAlways ? 2 : 0)));
        break;
      // Adds two extractors, fragmented first, each with its own flag word.
      case 8:
        extractors.add(new FragmentedMp4Extractor(fragmentedMp4Flags));
        extractors.add(new Mp4Extractor(mp4Flags));
        break;
      case 7:
        extractors.add(new Mp3Extractor(mp3Flags
                | (constantBitrateSeeking ? 1 : 0)
                | (constantBitrateSeekingAlways ? 2 : 0)));
        break;
      case 2:
        extractors.add(
            new AdtsExtractor(
                adtsFlags
                    | (constantBitrateSeeking ? 1 : 0)
                    | (constantBitrateSeekingAlways ? 2 : 0)));
        break;
      case 1:
        extractors.add(new com.google.android.exoplayer2.extractor.ts.FKavd());
        break;
      case 5:
        extractors.add(new FlvFormatExtractor());
        break;
      case 9:
        extractors.add(new OggFormatExtractor());
        break;
      case 10:
        extractors.add(new O2X());
        break;
      case 12:
        extractors.add(new WavFormatExtractor());
        break;
      case 0:
        extractors.add(new com.google.android.exoplayer2.extractor.ts.CJA());
        break;
      case 11:
        // Each TsExtractor gets a new TsTimestampAdjuster built with 0L and a new payload reader
        // factory, so extractors built here share no timestamp adjuster.
        extractors.add(
            new TsExtractor(
                tsMode,
                new TsTimestampAdjuster(0L),
                new DefaultTsPayloadReaderFactory(tsPayloadFlags, this.closedCaptionFormats),
                tsTimestampSearchBytes));
        break;
      case 4:
        // Prefers the extension FLAC extractor when its class exists and the native library
        // reports available; otherwise falls back to the built-in FlacExtractor with the same
        // flags.
        @Nullable Extractor extractor = flacLoader.createExtractor(flacFlags);
        if (extractor != null) {
          extractors.add(extractor);
        } else {
          extractors.add(new FlacExtractor(flacFlags));
        }
        break;
      case 15:
        // No built-in fallback exists here, so this type adds nothing when the extension class is
        // absent.
        extractor = midiLoader.createExtractor();
        if (extractor != null) {
          extractors.add(extractor);
        }
        break;
      case 16:
        extractors.add(new AviFormatExtractor());
        break;
      case 14:
        extractors.add(new JpegFormatExtractor());
        break;
      default:
        break;
    }
  }

  @Nullable
  public static Constructor<? extends Extractor> loadFlacExtractorConstructor()
      throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
          IllegalAccessException {
    // invoke with a null target requires isAvailable to be static; Boolean.TRUE.equals counts a
    // null or non-Boolean result as unavailable.
    boolean isFlacNativeLibraryAvailable =
        Boolean.TRUE.equals(
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(/* obj= */ null));
    if (isFlacNativeLibraryAvailable) {
      return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
          .asSubclass(Extractor.class)
          .getConstructor(int.class);
    }
    // Returning null instead of throwing leaves the extension unmarked, so the availability check
    // runs again on the next lookup.
    return null;
  }

  public static Constructor<? extends Extractor> loadMidiExtractorConstructor()
      throws ClassNotFoundException, NoSuchMethodException {
    // A missing class throws ClassNotFoundException, which getConstructor records so later calls
    // return the stored field without retrying; the no-argument constructor is required.
    return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
        .asSubclass(Extractor.class)
        .getConstructor();
  }

}

/*
 * Merges the given sources by wrapping all of them in one CompositeSequenceableLoader.
 */
package unnamed;

import com.google.android.exoplayer2.source.WrrR;

public final class MergingMediaSourceFactory implements SequenceableLoaderMerger {


  @Override
  public WrrR merge(WrrR... mediaSources) {
    return new CompositeSequenceableLoader(mediaSources);
  }
}

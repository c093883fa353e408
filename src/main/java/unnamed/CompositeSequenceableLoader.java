/*
 * Combines several ExoPlayer SequenceableLoader children into one, reporting the earliest position
 * across them and driving loading so the furthest-behind children advance first. A child returning
 * Long.MIN_VALUE has finished and is left out of the minimums. If every child has finished, the
 * composite returns Long.MIN_VALUE too. The loaders array is stored as given, not copied.
 */
package unnamed;

import com.google.android.exoplayer2.source.SequenceableLoader;

public class CompositeSequenceableLoader implements SequenceableLoader {

    public final SequenceableLoader[] loaders;

    public CompositeSequenceableLoader(SequenceableLoader[] loaders) {
        this.loaders = loaders;
    }

    @Override
    public boolean isLoading() {
        for (SequenceableLoader loader : loaders) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Starts at MAX_VALUE so any unfinished child lowers it; if it is still MAX_VALUE at the
        // end, every child finished or the array was empty.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long rendererBufferedPositionUs = loader.getNextLoadPositionUs();
            if (rendererBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, rendererBufferedPositionUs);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        // Repeats passes until no child reports progress. Example: with children at 5s and 8s and
        // position 3s, only the 5s child loads first. The 8s child joins once the minimum reaches
        // 8s.
        do {
            madeProgressThisIteration = false;
            long bufferedPositionUs = getNextLoadPositionUs();
            if (bufferedPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (SequenceableLoader loader : loaders) {
                long loaderBufferedPositionUs = loader.getNextLoadPositionUs();
                // A child at or before the playback position loads even when it is not the
                // minimum.
                boolean isLoaderBehind = loaderBufferedPositionUs != Long.MIN_VALUE && loaderBufferedPositionUs <= positionUs;
                if (loaderBufferedPositionUs == bufferedPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (SequenceableLoader loader : loaders) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : loaders) {
            long rendererNextLoadPositionUs = loader.getBufferedPositionUs();
            if (rendererNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, rendererNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

}

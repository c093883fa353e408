/*
 * Checks which loader the ecpm comparator reports a shown ad against, both before the show and at
 * show time. RecordingLoader replaces both reporting hooks with a list append, so the order and
 * identity of the entries show exactly which loader, or null, each call passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdEcpmComparatorTest {

    @Before
    public void bindServices() {
        // the SDK's start binds its services (SceneAdSdk's init does this first)
        ServiceLocator.init(RuntimeEnvironment.getApplication());
    }

    /** Records which loader the shown one was compared against. */
    static class RecordingLoader extends AdLoader {
        /**
         * Both hooks share one list, so entries from the pre-show path and the on-show path appear
         * in call order.
         */
        final List<AdLoader> reported = new ArrayList<>();

        /**
         * Bidding is set per instance, so one class covers both the bidding and the non-bidding
         * cases.
         */
        RecordingLoader(boolean bidding) {
            this.bidding = bidding;
            this.positionId = "p";
            this.adSource = new AdContext() {
                @Override
                public String getName() {
                    return "GDT";
                }
            };
        }

        @Override
        public void reportBiddingResultBeforeShow(AdLoader compared) {
            reported.add(compared);
        }

        @Override
        public void reportBiddingResultOnShow(AdLoader compared) {
            reported.add(compared);
        }
    }

    /** Before show, a bidding ad with no runner-up is reported against itself; a non-bidding ad reports nothing. */
    @Test
    public void preShowFallsBackToShownLoader() {
        RecordingLoader shown = new RecordingLoader(true);
        AdEcpmComparator.applyPreShowFallback(shown, null);
        assertEquals(1, shown.reported.size());
        assertSame(shown, shown.reported.get(0));

        RecordingLoader plain = new RecordingLoader(false);
        AdEcpmComparator.applyPreShowFallback(plain, new RecordingLoader(true));
        assertEquals(0, plain.reported.size());
    }

    /** On show, the exposure-ecpm loader replaces the runner-up, and a missing runner-up stays missing. */
    @Test
    public void onShowPrefersExposureLoader() {
        RecordingLoader shown = new RecordingLoader(true);
        RecordingLoader second = new RecordingLoader(true);
        RecordingLoader exposure = new RecordingLoader(true);
        // Three separate instances make the identity check meaningful: exposure, not second, must
        // be the loader recorded.
        AdEcpmComparator.applyAdShowFallback(shown, second, exposure);
        assertSame(exposure, shown.reported.get(0));

        // Reusing shown appends to its list, so this call's report is entry 1, after the exposure
        // loader at entry 0. With both the runner-up and the exposure loader null, null is what
        // gets reported.
        AdEcpmComparator.applyAdShowFallback(shown, null, null);
        assertNull(shown.reported.get(1));
    }
}

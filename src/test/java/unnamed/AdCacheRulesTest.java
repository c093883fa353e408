/*
 * Checks the show-interval rules for ad codes against a config with one rule: the platform name
 * these loaders report is limited for 30 on position type 2. Show times live in the static
 * lastShowTimes, so every test starts by clearing them and reloading the config. Robolectric's
 * shadow clock is then advanced to move past the interval.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdCacheRulesTest {

    /**
     * Builds a loader whose adType and platform name match the single configured rule. codeId also
     * serves as positionId.
     */
    private static AdLoader loader(String codeId, boolean bidding) {
        AdLoader loader = new AdLoader();
        loader.codeId = codeId;
        loader.positionId = codeId;
        loader.adType = 2;
        loader.bidding = bidding;
        loader.adSource = new AdContext() {
            @Override
            public String getName() {
                return "CSJ";
            }
        };
        return loader;
    }

    @Before
    public void configure() {
        // the SDK's start binds its services (SceneAdSdk's init does this first)
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        // Cleared because recorded shows are static and would otherwise carry over from one test
        // to the next.
        AdCacheRules.lastShowTimes.clear();
        AdConfigResponse.PlatformLimit limit = new AdConfigResponse.PlatformLimit();
        limit.limitedPlatform = "CSJ";
        limit.limitedTime = 30;
        AdConfigResponse.PositionLimit position = new AdConfigResponse.PositionLimit();
        position.adPositionType = "2";
        position.platformLimits = Collections.singletonList(limit);
        AdConfigResponse response = new AdConfigResponse();
        response.impressionLimits = Collections.singletonList(position);
        AdCacheRules.updateConfig(response);
    }

    /** A code shown less than its configured interval ago is limited; once the interval has passed it is not. */
    @Test
    public void limitsShowsWithinConfiguredInterval() {
        AdLoader loader = loader("c1", false);
        assertFalse(AdCacheRules.isLimited(loader));
        AdCacheRules.recordShow(loader);
        // Ten seconds after the show is still inside the interval. Ten plus 21 is 31, which is
        // past the configured 30, so the limit lifts.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        assertTrue(AdCacheRules.isLimited(loader));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        assertFalse(AdCacheRules.isLimited(loader));
    }

    /** Bidding loaders are exempt unless the platform entry sets limitedBidding; a null config clears all limits. */
    @Test
    public void biddingExemptAndNullConfigClears() {
        AdLoader bidding = loader("c2", true);
        // The platform rule does not set limitedBidding, so a bidding loader gets no interval here
        // and its recorded show limits nothing.
        assertNull(AdCacheRules.getIntervalLimit(bidding, false));
        AdCacheRules.recordShow(bidding);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertFalse(AdCacheRules.isLimited(bidding));

        AdCacheRules.updateConfig(null);
        assertFalse(AdCacheRules.hasIntervalLimit(loader("c3", false)));
    }
}

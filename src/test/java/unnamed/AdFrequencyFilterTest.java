/*
 * Drives AdFrequencyFilter through config updates and failure reports, then reads intercept's
 * result, where 0 lets a load through. A failure that carries code 20001 and the filter's own
 * filterMessage blocks the code at a rate of 100. A different failure lifts the block, and only
 * the platform the filter targets is affected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFrequencyFilterTest {

    /** A CSJ code that failed with 20001 and the policy message is skipped at 100%, until it fails otherwise. */
    @Test
    public void blacklistsCsjCodeOnNoFillPolicyError() {
        AdFrequencyFilter filter = new AdFrequencyFilter();
        // A rate of 100 makes the block certain, so the test does not depend on chance.
        filter.updateConfig(100, Collections.singletonList("code1"));

        assertEquals(0, filter.intercept("code1", "CSJ", "code1", false, false));
        filter.onInterceptFailed("code1", "code1", "CSJ", 20001, filter.filterMessage);
        assertEquals(5, filter.intercept("code1", "CSJ", "code1", false, false));
        // cached and refresh loads always pass
        assertEquals(0, filter.intercept("code1", "CSJ", "code1", true, false));
        assertEquals(0, filter.intercept("code1", "CSJ", "code1", false, true));

        filter.onInterceptFailed("code1", "code1", "CSJ", 40000, "other");
        assertEquals(0, filter.intercept("code1", "CSJ", "code1", false, false));
    }

    /** Only CSJ is filtered, and an empty id list switches the strategy off. */
    @Test
    public void otherNetworksAndEmptyConfigPass() {
        AdFrequencyFilter filter = new AdFrequencyFilter();
        filter.updateConfig(100, Collections.singletonList("code1"));
        filter.onInterceptFailed("code1", "code1", "GDT", 20001, filter.filterMessage);
        assertEquals(0, filter.intercept("code1", "GDT", "code1", false, false));

        filter.onInterceptFailed("code1", "code1", "CSJ", 20001, filter.filterMessage);
        // Clearing the id list after a failure has been recorded shows that the empty list
        // overrides the block.
        filter.updateConfig(100, Collections.<String>emptyList());
        assertEquals(0, filter.intercept("code1", "CSJ", "code1", false, false));
    }
}

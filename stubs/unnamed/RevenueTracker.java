package unnamed;

import java.math.BigDecimal;

/*
 * Stand-in for the ad SDK's ad revenue sum (com.yao.guang, not served): no ad is shown in this
 * build, so the sum stays zero.
 */
public final class RevenueTracker {
    private static final RevenueTracker INSTANCE = new RevenueTracker();

    private RevenueTracker() {
    }

    public static RevenueTracker getInstance() {
        return INSTANCE;
    }

    public BigDecimal getTotalRevenue() {
        return BigDecimal.ZERO;
    }
}

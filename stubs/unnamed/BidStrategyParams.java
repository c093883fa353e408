package unnamed;

/**
 * Stand-in for the ad SDK's bid-price parameters from the global config (ratio, offset and the
 * price bounds of a bid): plain, fills no ad. It keeps the last values the config gave.
 */
public final class BidStrategyParams {

    public static volatile double bidRatio;
    public static volatile double bidOffset;
    public static volatile double bidMinPrice;
    public static volatile double bidMaxPrice;

    private BidStrategyParams() {
    }

    public static void update(double ratio, double offset, double minPrice, double maxPrice) {
        bidRatio = ratio;
        bidOffset = offset;
        bidMinPrice = minPrice;
        bidMaxPrice = maxPrice;
    }
}

package unnamed;

/**
 * Stand-in for the ad SDK's layered (segmented) bidding flow: plain, fills no ad. It runs the
 * default bidding flow of BiddingCallback; no layer is ever requested on its own.
 */
public class LayeredBiddingFlow extends BiddingCallback {

    public LayeredBiddingFlow(CompareAdGroup task) {
        super(task);
    }
}

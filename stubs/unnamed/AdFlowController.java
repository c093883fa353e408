package unnamed;

/**
 * Drives the load flow of a bidding group (CompareAdGroup.setLoadCallback): BiddingCallback and its
 * strategies, SerialAdLoadTask.
 */
public interface AdFlowController {

    /** Before the group starts its loaders; false when the flow already ended instead. */
    boolean onBidResult();

    /** Nothing to do in the plain bidding flow. */
    default void onIdle() {
    }

    /** Every loader of the group finished without success. */
    void onCancel();

    /** Every bidder of the group has its price. */
    void onAllBidsReceived();

    /** The group's load timeout, posted when its loaders start. */
    Runnable createTimeoutTask();

    /** The layer is done: go on to the next one or end the flow. */
    void finishLoading();
}

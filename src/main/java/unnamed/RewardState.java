/*
 * Holds one flag, read through isRewarded; a new instance starts with it false.
 */
package unnamed;

/**
 * What the ad that filled a position reports back: whether its reward was granted.
 */
public class RewardState {
    private boolean rewarded;

    public boolean isRewarded() {
        return rewarded;
    }

}

/*
 * Adds load-failure, show-failure and reward-state callbacks to AdListener.
 */
package unnamed;

public interface AdPlacementInfo extends AdListener {
    void onLoadFailed(AdErrorInfo error);

    void onShowFailed(AdErrorInfo error);

    void onAdInfo(RewardState info);
}

package unnamed;

/**
 * Ad listener that also reports load failures, show failures and ad info.
 */
public interface AdPlacementInfo extends AdListener {
    void onLoadFailed(AdError2 error);

    void onShowFailed(AdError2 error);

    void onAdInfo(RewardState info);
}

package unnamed;

/**
 * Callbacks of one ad position: load result, show, click, close and the reward-video steps.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onRewardFinish();
}

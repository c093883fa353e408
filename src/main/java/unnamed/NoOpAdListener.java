/*
 * Implements every AdPlacementInfo callback with an empty body, so an instance ignores each ad
 * event. A subclass can override only the events it needs.
 */
package unnamed;

public class NoOpAdListener implements AdPlacementInfo {
    public void onAdStarted() {
    }

    public void onAdShown() {
    }

    @Override
    public void onSkippedVideo() {
    }

    public void onAdError(AdErrorInfo errorCode) {
    }

    @Override
    public void onAdClicked() {
    }

    public void onAdCompleted() {
    }

    @Override
    public void onAdLoaded() {
    }

    public void onAdShowError(AdErrorInfo errorCode) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(String placementId) {
    }

    public void onAdExpired() {
    }

    public void onAdRetry() {
    }

    public void onAdDismissed() {
    }

    public void onAdRewarded() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    /**
     * This overload takes the error info; the no-argument onAdShowFailed above ignores the event
     * the same way.
     */
    public void onAdShowFailed(AdErrorInfo error) {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onLoadFailed(AdErrorInfo error) {
    }

    @Override
    public void onShowFailed(AdErrorInfo error) {
    }

    @Override
    public void onAdInfo(RewardState info) {
    }
}

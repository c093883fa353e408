package unnamed;

/**
 * Listener with an empty body for every callback, for callers that need a non-null instance but
 * ignore all ad events.
 */
public class NoOpAdListener implements AdPlacementInfo {
    @Override
    public void onAdRequested(AdType adType) {
    }

    @Override
    public void onAdStarted() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdError(AdError2 errorCode) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdCompleted() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShowError(AdError2 errorCode) {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(String placementId) {
    }

    @Override
    public void onAdExpired() {
    }

    @Override
    public void onAdRewarded() {
    }
}

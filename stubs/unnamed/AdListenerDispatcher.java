package unnamed;

import java.util.List;

/**
 * Stand-in for the ad SDK's listener fan-out of an AdWorker (com.yao.guang, not served): passes each
 * ad callback on to the worker's own listener and then to every extra listener registered on it.
 */
public class AdListenerDispatcher implements AdLoadListener {

    public AdListener listener;
    public final List<AdListener> listeners;

    public AdListenerDispatcher(AdListener listener, List<AdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(String msg) {
        if (listener != null) {
            listener.onAdFailed(msg);
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onAdFailed(msg);
            }
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onAdClicked();
            }
        }
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onAdShowed();
            }
        }
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) {
            listener.onAdShowFailed();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onAdShowFailed();
            }
        }
    }

    @Override
    public void onAdShowFailed(AdErrorInfo error) {
        onAdShowFailed();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onAdClosed();
            }
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onSkippedVideo();
            }
        }
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) {
            listener.onVideoFinish();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onVideoFinish();
            }
        }
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) {
            listener.onRewardFinish();
        }
        if (listeners != null) {
            for (AdListener l : listeners) {
                l.onRewardFinish();
            }
        }
    }
}

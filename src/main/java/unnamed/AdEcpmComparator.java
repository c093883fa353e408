package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdEcpmComparator {
    public static final String TAG = "ygsdk_AD_LOAD";
    public static final String LOG_PREFIX = "[竞价组]一二价回传控制：";

    /**
     * Reports the bidding result before the ad is shown; only bidding loaders report.
     * Falls back to the shown loader itself when no second loader is given.
     */
    public static void applyPreShowFallback(AdLoader successAdLoader, AdLoader successOrGroupLoadedLoader) {
        AdLog.log(TAG, LOG_PREFIX + "展示前回传一二阶");
        // A null shown loader ends the call after the first log line, so nothing is reported.
        if (successAdLoader == null) {
            return;
        }

        // With no second loader, the shown loader is reported against itself.
        if (successOrGroupLoadedLoader == null) {
            successOrGroupLoadedLoader = successAdLoader;
        }

        if (successAdLoader.isBiddingType()) {
            successAdLoader.reportBiddingResultBeforeShow(successOrGroupLoadedLoader);
            AdLog.log(TAG, LOG_PREFIX + "展示前回传一二阶结束");
        } else {
            AdLog.log(TAG, LOG_PREFIX + "非Bidding类型，不需要回传一二阶");
        }
    }

    /**
     * Reports the bidding result for the shown ad; the third loader, when present,
     * replaces the second one as the compared loader.
     */
    public static void applyAdShowFallback(AdLoader successAdLoader, AdLoader successOrGroupLoadedLoader, AdLoader successLoaderExposureEcpm) {
        AdLog.log(TAG, LOG_PREFIX + "展示广告前回传一二阶");
        if (successAdLoader == null) {
            AdLog.log(TAG, LOG_PREFIX + "展示广告为空[successAdLoader == null]，不需要回传");
            return;
        }

        // Unlike the pre-show path, there is no fallback to the shown loader, so a null second
        // loader is passed through as is.
        if (successLoaderExposureEcpm != null) {
            successOrGroupLoadedLoader = successLoaderExposureEcpm;
        }

        if (successAdLoader.isBiddingType()) {
            successAdLoader.reportBiddingResultOnShow(successOrGroupLoadedLoader);
            // The log line calls getSource() on the shown loader, so a loader without a source
            // fails here after reporting.
            AdLog.log(TAG, LOG_PREFIX + "展示的广告[" + successAdLoader.getSource().getSourceType() + ", " + successAdLoader.getPositionId() + ", " + successAdLoader.getEcpm() + "]回传一二阶结束");
        } else {
            AdLog.log(TAG, LOG_PREFIX + "展示的广告[" + successAdLoader.getSource().getSourceType() + ", " + successAdLoader.getPositionId() + ", " + successAdLoader.getEcpm() + "]非Bidding类型，不需要回传一二阶");
        }
    }
}

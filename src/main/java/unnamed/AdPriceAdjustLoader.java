/*
 * Abstract ad loader for server-to-server (S2S) bidding with price adjustment. startS2sFill marks
 * the load start and calls the subclass's fillAd; onPriceFetched stores the request id, price and
 * notification URLs, then signals load success. When bidding ends, onBidLoss or onBidWin acts only
 * in S2S mode: it records the rival loader, derives a price in cents, calls the matching subclass
 * report hook, and posts a bid result if the matching URL is set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AdPriceAdjustLoader extends AdLoader {

    /**
     * The price-adjust facts kept for one ad source; version is the source SDK's version.
     */
    public static class AdjustInfo {
        public String version;

        public String getVersion() {
            return version;
        }
    }

    @Deprecated
    public boolean secondPriceMode;

    public String requestId;
    public Double price;
    public int firstPriceEcpm;
    public int secondPriceEcpm;
    public String firstPriceUrl;
    public String secondPriceUrl;

    /**
     * These hold the loaders passed to onBidLoss and onBidWin. calcSecondPrice falls back to this
     * loader's own eCPM when secondPriceLoader is null.
     */
    public AdLoader firstPriceLoader;
    public AdLoader secondPriceLoader;
    public AdLoader winnerLoader;

    public AdPriceAdjustLoader(Context context, AdContext ctx, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, NotificationParams nParams, String sid) {
        super(context, ctx, positionConfig, listener, nParams, sid);
    }

    public abstract void reportFirstPriceAd();

    public abstract void reportSecondPriceAd();

    public abstract void fillAd();

    @Override
    public boolean isPriceAdjustSupported() {
        return true;
    }

    @Override
    public boolean isS2sSupported() {
        return true;
    }

    public void startS2sFill() {
        AdLog.log(NOTIFICATION, "平台：" + getAdSource().getSourceName() + "，S2S加载模式，代码位：" + positionId + " 开始拉取填充");
        markLoadStart();
        fillAd();
    }

    // S2S填充获取价格成功时调用
    public void onPriceFetched(String requestId, Double price, String secondPriceUrl, String firstPriceUrl) {
        // The URLs stored here decide later whether onBidLoss and onBidWin post a bid result, so
        // they are set before onLoadSuccess.
        this.requestId = requestId;
        this.price = price;
        this.secondPriceUrl = secondPriceUrl;
        this.firstPriceUrl = firstPriceUrl;
        setEcpm(price);
        applyEcpm();

        adStatistics.setLoadedTime(SystemClock.uptimeMillis());
        AdLog.log(NOTIFICATION, "平台：" + getAdSource().getSourceName() + "，S2S加载模式，代码位：" + positionId + " 获取价格成功：" + price);
        onLoadSuccess();
    }

    @Override
    public void onBidLoss(AdLoader loser) {
        super.onBidLoss(loser);

        if (!isS2sMode()) {
            return;
        }

        // The bid states are the reverse of those set in onBidWin: 8 for this loader and 4 for the
        // rival.
        secondPriceMode = false;
        setBidState(8);
        setRivalBidState(4);

        firstPriceLoader = loser;
        // The passed loader's eCPM, raised and truncated by adjustFirstPrice, is kept in cents
        // before reportFirstPriceAd reads it.
        firstPriceEcpm = adjustFirstPrice(loser.getEcpm());
        AdLog.log(NOTIFICATION, "开始调整价格，原价：" + firstPriceLoader.getEcpm() + ", 调整后价格：" + firstPriceEcpm + "分");

        AdLog.log(NOTIFICATION, "平台：" + getAdSource().getSourceName() + "一价，调整过的ecpm（分）：" + firstPriceEcpm + " 开始执行回传媒体");
        reportFirstPriceAd();
        AdLog.log(NOTIFICATION, "平台：" + getAdSource().getSourceName() + "，代码位：" + positionId + " 执行回传媒体结束（可能实际未回传），一价的ecpm（分）：" + firstPriceEcpm);
        // When the strategy does not use bidding, the load is failed here, yet the bid result
        // below is still posted if firstPriceUrl is set.
        if (!AdStrategyManager.getInstance().shouldUseBidding()) {
            onLoadFailed("505-S2S未填充前竞价失败");
        }

        if (TextUtils.isEmpty(firstPriceUrl)) {
            return;
        }

        AdStatReporter.reportBidResult(adStatistics, false, firstPriceEcpm);
    }

    // 加上上浮值后向下取整到元，再换算成分
    public int adjustFirstPrice(double ecpm) {
        // Example: an eCPM of 12.7 with a ceiling increment of 0.5 gives 13.2, which is truncated
        // toward zero to 13 and returned as 1300 cents.
        BigDecimal ecpmCeil = AdStrategyManager.getInstance().getEcpmCeil();
        return BigDecimal.valueOf(ecpm)
                .add(ecpmCeil)
                .setScale(0, RoundingMode.DOWN)
                .multiply(new BigDecimal(100))
                .intValue();
    }

    @Override
    public void onBidWin(AdLoader winner) {
        super.onBidWin(winner);

        if (!isS2sMode()) {
            return;
        }

        secondPriceMode = true;
        setBidState(4);
        setRivalBidState(8);
        secondPriceLoader = winner;
        // The second price is computed only after secondPriceLoader is set, because
        // calcSecondPrice reads the rival's eCPM from it.
        secondPriceEcpm = calcSecondPrice();
        AdLog.log(NOTIFICATION, "平台：" + getAdSource().getSourceName() + "二价，调整过的ecpm（分）：" + secondPriceEcpm + " 开始执行回传媒体");
        reportSecondPriceAd();

        AdLog.log(NOTIFICATION, "平台：" + getAdSource().getSourceName() + "，代码位：" + positionId + " 执行回传媒体结束（可能实际未回传），二价的ecpm（分）：" + secondPriceEcpm);
        if (TextUtils.isEmpty(secondPriceUrl)) {
            return;
        }

        AdStatReporter.reportBidResult(adStatistics, true, secondPriceEcpm);
    }

    public int calcSecondPrice() {
        BigDecimal ecpmFloor = AdStrategyManager.getInstance().getEcpmFloor();

        // Math.random is in [0,1), so 1 + 5 × random lies in [1,6) and floors to a whole number
        // from 1 to 5.
        double adjust = Math.floor(1 + 5 * Math.random()); // 1~5 分
        double price = secondPriceLoader != null ? secondPriceLoader.getEcpm() : getEcpm();

        // 取自身价格减去 1~5 分与对手价格加底价两者中的较小值
        BigDecimal adjustFirstPrice = BigDecimal.valueOf(getEcpm() - 0.01 * adjust);
        // Example: an own eCPM of 10.00 with adjust 3 gives 9.97, and a rival at 9.50 plus a floor
        // of 0.25 gives 9.75. The smaller value, 9.75, becomes 975 cents.
        BigDecimal target = BigDecimal.valueOf(Math.min(adjustFirstPrice.doubleValue(), price + ecpmFloor.doubleValue()));

        // intValue drops any fraction of a cent, and a negative target is clamped to 0.
        return Math.max(0, target.multiply(new BigDecimal(100)).intValue());
    }

    /**
     * Log tag of the price-adjust (S2S bid notification) steps.
     */
    public static final String NOTIFICATION = "ygsdk_NOTIFICATION";

    /**
     * Price-adjust facts of an ad source; no source in this build registers any, so there is none.
     */
    public static AdjustInfo getAdjustInfo(String sourceName) {
        return null;
    }
}

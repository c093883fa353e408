/*
 * Abstract rewarded-video loader that adds bidding on top of the price-adjusting base loader. For
 * sourceType 5 with server bidding (biddingMode 1), requestBidding fetches a buyer id from the GDT
 * SDK and sends a server-to-server bid request. A parsed bid hands its price, nurl and lurl to
 * onPriceFetched, while every failure ends bidding and sends a loss notice. reportSecondPriceAd
 * and reportLoss fill macros in the stored notice URLs and send them with Volley. All other cases
 * skip bidding and call fillAd, and subclasses supply the load-callback and bid-failure reports.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardVideoBiddingAd extends AdPriceAdjustLoader {

    /**
     * Placeholders inside the notice URLs; reportSecondPriceAd fills only PRICE_MACRO, while
     * reportLoss fills all three.
     */
    public final static String PRICE_MACRO = "${AUCTION_PRICE}";
    public final static String SEAT_ID_MACRO = "${AUCTION_SEAT_ID}";
    public final static String LOSS_MACRO = "${AUCTION_LOSS}";

    /**
     * Read once per instance at construction; the value 1 selects server bidding, which
     * isServerBidding, requestBidding and notifyPrice all test.
     */
    public final int biddingMode = AdStrategyManager.getInstance().getBidType();
    /**
     * Weak, so caching the activity does not by itself keep it alive; getActivity looks it up
     * again once the referent is cleared.
     */
    public WeakReference<Activity> activityRef;

    public RewardVideoBiddingAd(Context context, AdContext d, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener adListener, NotificationParams notificationParams, String str) {
        super(context, d,positionConfigBean, adListener, notificationParams,str);
        // Fills the activity cache as soon as the base constructor has set the context.
        getActivity();
    }

    public interface AdStatus {
        int STATE_NONE = -1;
        int STATE_LOADING = 1;
        int STATE_BIDDING = 2;
        int STATE_SHOWING = 3;
        int STATE_CLOSED = 4;
        int STATE_DONE = 5;
    }

    @Override
    public void reportSecondPriceAd() {
        // Win notice, sent only for sourceType 5 in server-bidding mode. The price macro gets
        // secondPriceEcpm, or an empty string when it is 0, e.g. 350 gives "350". The result is
        // written back into secondPriceUrl, so a repeated call finds no macro left and resends the
        // same URL.
        if (secondPriceUrl != null) {
            if (sourceType == 5 && biddingMode == 1) {
                secondPriceUrl = secondPriceUrl.replace(PRICE_MACRO, secondPriceEcpm == 0 ? "" : String.valueOf(secondPriceEcpm));
                AdLog.i(logTag, "竞价成功回传：二价Ecpm(分):" + secondPriceEcpm + ", url : " + secondPriceUrl);
                VolleyRequestBuilder.create(SceneAdSdk.getApplication())
                        .url(secondPriceUrl)
                        .onSuccess(response -> this.onWinReportSuccess(response))
                        .onError(error -> this.onWinReportFail(error))
                        .build()
                        .execute();
            }
        }
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String str) {
        RewardVideoAD rewardVideoAD;
        // 0 leaves the SDK default; otherwise sound is on unless the setting is 1
        Boolean splitSound = this.soundSetting == 0 ? null : this.soundSetting != 1;
        // Chooses the SDK constructor by whether str is empty and whether a sound preference
        // exists. Traced: soundSetting 1 gives false and 2 gives true. With soundSetting 0 and an
        // empty str, the flag is omitted; with a non-empty str, true is passed.
        if (TextUtils.isEmpty(str)) {
            if (splitSound == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listener, splitSound);
            }
        } else if (splitSound != null) {
            rewardVideoAD = new RewardVideoAD(context, posId, listener, splitSound, str);
        } else {
            rewardVideoAD = new RewardVideoAD(context, posId, listener, true, str);
        }
        // Every ad built here gets server-side verification carrying this loader's user id and
        // custom data, whichever constructor was used.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setUserId(this.getUserId())
                .setCustomData(this.getCustomData())
                .build());
        return rewardVideoAD;
    }

    @Override
    public void onLoadSuccess(AdLoader loader) {
        super.onLoadSuccess(loader);
        // Only client-side bidding with reporting enabled reaches the load callback. It gets "1"
        // when the loader's platform name is exactly "GDT" and "2" otherwise, together with
        // firstPriceEcpm.
        if (isReportEnabled()) {
            if (!isServerBidding()) {
                String gdt = "1";
                String platformName = loader.getAdSourceInfo().getPlatformName();
                if (!platformName.equals("GDT")) {
                    gdt = "2";
                }
                notifyLoadCallback(gdt, firstPriceEcpm);
            }
        }
    }

    public abstract void notifyLoadCallback(String str, int i);

    private void onLossReportSuccess(String str) {
        AdLog.i(logTag + "_GDT", "竞价失败回传成功");
    }

    private void onLossReportFail(VolleyError volleyError) {
        AdLog.i(logTag + "_GDT", "竞价失败回传失败");
    }

    /**
     * Loss notice with the same sourceType 5 and server-bidding guard as the win notice. It fills
     * price (blank when 0), seat id and loss reason into firstPriceUrl, writes the result back to
     * the field and sends it. Failed bids call it as ("", 0, 4).
     */
    public void reportLoss(String buyerId, int price, int lossReason) {
        if (firstPriceUrl != null) {
            if (sourceType == 5 && biddingMode == 1) {
                firstPriceUrl = firstPriceUrl.replace(PRICE_MACRO, price == 0 ? "" : String.valueOf(price));
                firstPriceUrl = firstPriceUrl.replace(SEAT_ID_MACRO, buyerId);
                firstPriceUrl = firstPriceUrl.replace(LOSS_MACRO, String.valueOf(lossReason));
                AdLog.i(logTag + "_GDT", "竞价失败回传：一价Ecpm(分):" + price + ", url : " + firstPriceUrl);
                VolleyRequestBuilder.create(SceneAdSdk.getApplication())
                        .url(firstPriceUrl)
                        .onSuccess(response -> this.onLossReportSuccess(response))
                        .onError(error -> this.onLossReportFail(error))
                        .build()
                        .execute();
            }
        }
    }

    @Override
    public void reportFirstPriceAd() {
        // Maps the first-price loader's platform name to a buyer code and reports a loss to it at
        // firstPriceEcpm with reason 1.
        reportLoss(AdSourceCodes.fromSourceName(firstPriceLoader.getAdSourceInfo().getPlatformName()), firstPriceEcpm, 1);
    }

    @Override
    public void reportAdInfo() {
        // Builds a summary from the SDK ad info: desc, title from txt, and package and app name
        // from the JSON string in ext, which defaults to "{}". The developer name is
        // corporation_name, or app_channel_info.author_name from ext when corporation_name is
        // empty.
        JSONObject jSONObject = null;
        try {
            JSONObject jSONObject2 = (JSONObject) getAdInfo();
            if (jSONObject2 != null) {
                jSONObject = new JSONObject();
                String optString = jSONObject2.optString("corporation_name", null);
                jSONObject.put("desc", jSONObject2.optString("desc", null));
                jSONObject.put("title", jSONObject2.optString("txt", null));
                jSONObject2 = new JSONObject(jSONObject2.optString("ext", "{}"));
                jSONObject.put("package_name", jSONObject2.optString("pkg_name", null));
                jSONObject.put("app_name", jSONObject2.optString("appname", null));
                if (TextUtils.isEmpty(optString)) {
                    JSONObject ext = jSONObject2.optJSONObject("app_channel_info");
                    if (ext != null) {
                        optString = ext.optString("author_name");
                    }
                }
                jSONObject.put("developer_name", optString);
            }
            if (SceneAdSdk.isDebugMode()) {
                AdLog.d(logTag, "反射广点通：" + (jSONObject != null ? jSONObject.toString() : "null"));
            }
        } catch (Throwable th) {
            // A failure part-way through is only logged, and whatever fields jSONObject already
            // holds are still stored below. The inner catch runs only if the logging itself
            // throws; it stores the partial data and then rethrows.
            try {
                th.printStackTrace();
                AdLog.e(null, "反射广点通，出现异常");
            } catch (Throwable th1) {
                if (jSONObject != null) {
                    AdInfoStore.setAppName(jSONObject.optString("app_name", null));
                    AdInfoStore.setDeveloperName(jSONObject.optString("developer_name", null));
                    AdInfoStore.setPackageName(jSONObject.optString("package_name", null));
                    AdInfoStore.setDesc(jSONObject.optString("desc", null));
                    AdInfoStore.setTitle(jSONObject.optString("title", null));
                }
                throw th1;
            }
        }
        // When getAdInfo returned null, jSONObject stays null and nothing is stored.
        if (jSONObject != null) {
            AdInfoStore.setAppName(jSONObject.optString("app_name", null));
            AdInfoStore.setDeveloperName(jSONObject.optString("developer_name", null));
            AdInfoStore.setPackageName(jSONObject.optString("package_name", null));
            AdInfoStore.setDesc(jSONObject.optString("desc", null));
            AdInfoStore.setTitle(jSONObject.optString("title", null));
        }
        try {
            // Recorded separately from the ad info above; any error while reading the plugin
            // version is ignored.
            AdInfoStore.setPluginVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable th2) {
        }
    }

    @Override
    public void onLoadFinished(AdLoader loader) {
        super.onLoadFinished(loader);
        // As in onLoadSuccess, only client-side bidding with reporting enabled reaches the
        // subclass's bid-failure report.
        if (isReportEnabled()) {
            if (!isServerBidding()) {
                reportBidFailure();
            }
        }
    }

    public abstract void reportBidFailure();

    /**
     * Returns the cached activity while it is alive. Otherwise it looks the activity up from the
     * context, falls back to the top activity, and caches the result. A null result is cached too,
     * but get() then yields null, so the next call searches again.
     */
    public Activity getActivity() {
        if (this.activityRef != null && this.activityRef.get() != null) {
            return this.activityRef.get();
        }
        Activity activityByContext = ActivityUtils.getActivityByContext(this.context);
        if (activityByContext == null) {
            activityByContext = ActivityUtils.getTopActivity();
        }
        this.activityRef = new WeakReference<>(activityByContext);
        return this.activityRef.get();
    }

    /**
     * An AdPlacementInfo listener receives the code and message as an AdErrorInfo; any other
     * listener only gets onFailed, and a null listener gets nothing.
     */
    public void notifyFailure(int code, String msg) {
        if (listener != null) {
            if (listener instanceof AdPlacementInfo) {
                ((AdPlacementInfo) listener).onError(new AdErrorInfo(code, msg));
            } else {
                listener.onFailed();
            }
        }
    }

    /**
     * With sourceType 5 and server bidding, the stored bid price is applied if one exists. With
     * sourceType 5 in any other mode, firstPrice is divided by 100 unless it is -1, e.g. 800 gives
     * 8.0. Any other source parses secondPrice and ignores values that fail to parse, null
     * included.
     */
    public void notifyPrice(int firstPrice, String secondPrice) {
        if (sourceType == 5) {
            if (biddingMode == 1) {
                if (this.price != null) {
                    applyPrice(this.price);
                }
            } else if (firstPrice != -1) {
                applyPrice(firstPrice / 100.0);
            }
        } else {
            try {
                applyPrice(Double.valueOf(secondPrice));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * request_id is stored only when it is present as a String; other types and a null map are
     * ignored.
     */
    public void reportRequestId(Map<String, Object> map) {
        String requestId;
        if (map != null) {
            Object objectRequestId = map.get("request_id");
            if (objectRequestId instanceof String) {
                requestId = (String) objectRequestId;
                AdInfoStore.setRequestId(requestId);
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }

    @Override
    public AdCallback wrapAdCallback(final AdCallback callback) {
        return new DelegatingTextHolder(callback);
    }

    @Override
    public DialogListener wrapAdListener(final DialogListener listener) {
        return new DialogListenerAdapter(listener);
    }

    public JSONObject parseAdInfo(Object adInfo) throws Throwable {
        AdLog.i(logTag, "开始处理广告主信息");
        long currTime = System.currentTimeMillis();
        Object adInfoJson = AdMainInfoReader.read("GDT", adInfo);
        long finishTime = System.currentTimeMillis();
        JSONObject mainInfo = adInfoJson != null ? (JSONObject) adInfoJson : null;
        AdLog.i(logTag, "广告主信息反射" + (adInfoJson != null ? "成功" : "失败") + "(耗时：" + (finishTime - currTime) + "ms)");
        return mainInfo;
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    /**
     * Returns the GdtAdapter's app id, which requestBidding sends as the first argument of the bid
     * request.
     */
    public String getRequestId() {
        return ((GdtAdapter) getAdapter()).getAppId();
    }

    @Override
    public boolean isServerBidding() {
        return biddingMode == 1;
    }

    @Override
    public void requestBidding() {
        if (sourceType == 5) {
            if (biddingMode == 1) {
                String token = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap());
                // An empty buyer id aborts bidding: a 504 error is reported, bidding is finished,
                // and fillAd is not called.
                if (TextUtils.isEmpty(token)) {
                    onBidError("504-token为空");
                    finishBidding();
                    return;
                }
                GdtBiddingRequester.getInstance().sendBidRequest(getRequestId(), this.adPosId, token, adInfo, new RequestCallback<GDTS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(final GDTS2SBiddingBean.Resp resp) {
                        // Parsing runs as a background task through ThreadUtil.runAsync.
                        ThreadUtil.runAsync(() -> this.parseResponse(resp));
                    }

                    private void parseResponse(GDTS2SBiddingBean.Resp resp) {
                        final String requestId = resp.getToken();
                        final List<GDTS2SBiddingBean.SeatBid> seatList = resp.getSeatbidList();
                        // Only the first bid of the first seat is used. Its price is divided by
                        // 100, e.g. 1250 becomes 12.5, and passed to onPriceFetched together with
                        // the response token, nurl and lurl; returning skips the failure path.
                        if (!seatList.isEmpty()) {
                            final List<GDTS2SBiddingBean.Bid> bidList = seatList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                final GDTS2SBiddingBean.Bid bidPrice = bidList.get(0);
                                if (String.valueOf(bidPrice.getPrice()) != null) {
                                    try {
                                        double priceFen = ((double) bidPrice.getPrice()) / 100.0;
                                        reportBidSuccess(RewardVideoBiddingAd.this, requestId, priceFen, bidPrice.getNurl(), bidPrice.getLurl());
                                        return;
                                    } catch (final Exception ignored) {
                                    }
                                }
                            }
                        }
                        // Any response without a usable bid ends here with code 512. A non-empty
                        // nbr replaces that code, and recognised nbr values add a reason to the
                        // description.
                        String errorCode = String.valueOf(512);
                        String desc = "S2S解析价格失败";
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            errorCode = resp.getNbr();
                            if ("132000".equals(errorCode)) {
                                desc += ", 非server bidding请求,与广告位标签不匹配";
                            } else if ("132001".equals(errorCode)) {
                                desc += ", Server bidding请求，缺少Devic.eExt";
                            } else if ("132002".equals(errorCode)) {
                                desc += ", Server bidding请求，缺少ext";
                            } else if ("132003".equals(errorCode)) {
                                desc += ", Server bidding请求，BuyerId检查失败";
                            } else if ("132004".equals(errorCode)) {
                                desc += ", Server bidding请求，缺少BuyerId";
                            } else if ("132005".equals(errorCode)) {
                                desc += ", Server bidding请求，缺少token";
                            } else if ("132006".equals(errorCode)) {
                                desc += ", Server bidding请求，缺少sbt字段";
                            } else if ("132007".equals(errorCode)) {
                                desc += ", bidding请求回包为空";
                            } else if ("132008".equals(errorCode)) {
                                desc += ", Server bidding解析token失败";
                            } else if ("132010".equals(errorCode)) {
                                desc += ", Server bidding检查token失败";
                            } else if ("100133".equals(errorCode)) {
                                desc += ", 广告位填写错误，或广告位状态处于关闭状态；如是新建广告位并立刻请求了广告，则会由于系统索引不到而导致请求失败";
                            }
                        }
                        reportFail(errorCode, desc);
                    }

                    @Override
                    public void onFail(final String message) {
                        // A request failure reports code 510 with the requester's message.
                        reportFail(String.valueOf(510), message);
                    }

                    public final void reportFail(final String code, final String reason) {
                        ThreadUtil.runAsync(() -> this.handleFailure(code, reason));
                    }

                    // Each failure finishes bidding, reports "code-reason" as the bid error (code
                    // 510 with message m gives "510-m"), then sends a loss notice with an empty
                    // price and seat and reason 4.
                    private void handleFailure(String code, String reason) {
                        clearState(RewardVideoBiddingAd.this);
                        failWithMessage(RewardVideoBiddingAd.this, (code + "-") + reason);
                        reportLoss("", 0, 4);
                    }
                });
                return;
            }
        }
        // Reached in every case except sourceType 5 with server bidding: any bid token and price
        // are cleared, and the ad loads directly through fillAd.
        this.bidToken = null;
        this.price = null;
        fillAd();
    }

    /**
     * Static forwarders that let the anonymous bid callback reach this loader's finishBidding,
     * onBidError and onPriceFetched.
     */
    public static void clearState(RewardVideoBiddingAd rewardVideoBiddingAd) {
        rewardVideoBiddingAd.finishBidding();
    }

    public static void failWithMessage(RewardVideoBiddingAd rewardVideoBiddingAd, String str) {
        rewardVideoBiddingAd.onBidError(str);
    }

    public static void reportBidSuccess(RewardVideoBiddingAd rewardVideoBiddingAd, String str, Double d, String str2, String str3) {
        rewardVideoBiddingAd.onPriceFetched(str, d, str2, str3);
    }

    private void onWinReportSuccess(String str) {
        AdLog.i(logTag, "竞价成功回传成功");
    }

    private void onWinReportFail(VolleyError volleyError) {
        AdLog.i(logTag, "竞价成功回传失败");
    }

    @Override
    public boolean isBiddingEnabled() {
        // Always true; whether bidding is server-side is decided separately by isServerBidding.
        return true;
    }

}

/*
 * Abstract CSJ ad loader that takes part in bidding. requestS2sBidding sends the subclass token to
 * BiddingApi and stores the returned adm in bidAdm. On a worker thread it then passes the price
 * and the win and loss notice URL lists to notifyBidSuccess, or a status code to the failure path.
 * buildAdSlot later attaches bidAdm to the AdSlot. After the auction, reportSecondPriceAd,
 * reportFirstPriceAd and sendLossNotices fire GET requests to the inherited URL lists, with
 * placeholders filled in. fillAppInfo, extractAuthorNickname and recordRequestIds copy ad metadata
 * into statBean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;
import com.yao.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CsjBiddingLoader extends AdPriceAdjustLoader {

    // 穿山甲支持renderControl的能力
    public boolean renderControlEnabled;
    /**
     * Set from each S2S bid response, even a failed one. Only a non-empty value is attached to the
     * slot through withBid.
     */
    public String bidAdm;

    public CsjBiddingLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NotificationParams notificationParams, String s) {
        super(context, adContext, configItem, adListener, notificationParams, s);
    }

    /**
     * Returning null here means fillAppInfo never records a reflection class name unless a
     * subclass overrides it.
     */
    public Object getAdSourceObject() {
        return null;
    }

    @Override
    public boolean allowsBidding() {
        return true;
    }

    @Override
    public boolean allowsPriceSettlement() {
        return true;
    }

    /**
     * 竞价失败回传
     */
    @Override
    public void reportFirstPriceAd() {
        // Nothing is sent when no first-price URL list is stored or S2S is off.
        if (firstPriceUrl == null || !isS2sEnabled()) {
            return;
        }
        // winBidder stays "" when there is no first-price loader or its source type is not in the
        // switch, so the placeholder is erased.
        String winBidder = "";
        if (firstPriceLoader != null) {
            switch (firstPriceLoader.getAdSource().getSourceType()) {
                case "baidu":
                    winBidder = "bqt";
                    break;
                case "mobvista":
                    winBidder = "mtg";
                    break;
                case "KuaiShou":
                    winBidder = "kuai";
                    break;
                case "GDT":
                    winBidder = "ylh";
                    break;
                case "Sigmob":
                    winBidder = "sig";
                    break;
            }
        }
        // firstPriceUrl is a JSON array of URL strings. For a GDT winner, each URL gets
        // _loss_reason_ → 102, _win_price_ → String.valueOf(firstPriceEcpm) and _win_bidder_ → ylh
        // before it is requested.
        List<String> urlList = JSON.parseArray(firstPriceUrl, String.class);
        if (urlList != null) {
            for (String s1 : urlList) {
                s1 = s1.replace("_loss_reason_", "102")
                        .replace("_win_price_", String.valueOf(firstPriceEcpm))
                        .replace("_win_bidder_", winBidder);
                AdLog.info(logTag + "_CSJ", "竞价失败回传：_loss_reason_ 102， _win_price_ " + String.valueOf(firstPriceEcpm) + "，_win_bidder_ " + winBidder + ", url :" + s1);
                // Each URL is a separate fire-and-forget request; the outcome is only logged.
                VolleyRequestBuilder.builder(SceneAdSdk.getApplication())
                        .setUrl(s1)
                        .setSuccessListener(s -> CsjBiddingLoader.this.onWinNoticeSuccess(s))
                        .setErrorListener(volleyError -> CsjBiddingLoader.this.onWinNoticeError(volleyError))
                        .build()
                        .execute();
            }
        }
    }

    /**
     * 竞价成功回传
     */
    @Override
    public void reportSecondPriceAd() {
        if (secondPriceUrl == null || !isS2sEnabled()) {
            return;
        }
        // Win URLs are requested exactly as stored, with no placeholder substitution.
        List<String> urlList = JSON.parseArray(secondPriceUrl, String.class);
        if (urlList != null) {
            for (String s1 : urlList) {
                AdLog.info(logTag, "CSJ竞价成功回传：" + s1);
                VolleyRequestBuilder.builder(SceneAdSdk.getApplication())
                        .setUrl(s1)
                        .setSuccessListener(s -> CsjBiddingLoader.this.onBidSuccessNoticeOk(s))
                        .setErrorListener(volleyError -> CsjBiddingLoader.this.onBidSuccessNoticeError(volleyError))
                        .build()
                        .execute();
            }
        }
    }

    @Override
    public void sendLossNotices() {
        super.sendLossNotices();
        // Runs after the superclass's loss handling and has no S2S check. Only _loss_reason_ is
        // replaced, with 4; any other placeholders remain in the URL.
        List<String> urlList = JSON.parseArray(firstPriceUrl, String.class);
        if (urlList != null) {
            for (String s1 : urlList) {
                String lossUrl = s1.replace("_loss_reason_", "4");
                AdLog.info(logTag + "_CSJ", "竞价失败回传：" + lossUrl);
                VolleyRequestBuilder.builder(SceneAdSdk.getApplication())
                        .setUrl(lossUrl)
                        .setSuccessListener(s -> CsjBiddingLoader.this.onLossNoticeSuccess(s))
                        .setErrorListener(volleyError -> CsjBiddingLoader.this.onLossNoticeError(volleyError))
                        .build()
                        .execute();
            }
        }
    }

    @Override
    public void startS2sFill() {
        AdLog.info(logTag, "CSJLoader S2S [广告位：" + getAdSlotId() + "，代码位：" + getCodeId() + "]不替换结算价格，默认为一价结算");
        super.startS2sFill();
    }

    public TTAdNative createAdNative2() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        return ttAdManager.createAdNative(context);
    }

    public void applyExtraParams(AdSlot.Builder adSlotBuilder) {
        // PrimeRit and AdloadSeq are set on the slot only while the auto strategy is on.
        if (AdStrategyManager.getInstance().isAutoStrategyOn()) {
            AdLog.debug(logTag, "CSJLoader positionId : " + codeId + ",【开始构建】回传额外参数：PrimeRit " + primeRit + ", AdloadSeq" + " " + adloadSeq);
            adSlotBuilder.setPrimeRit(primeRit)
                    .setAdloadSeq(adloadSeq);
        } else {
            AdLog.debug(logTag, "CSJLoader positionId : " + codeId + ",【未启用】回传额外参数：PrimeRit" + ", AdloadSeq");
        }
    }

    @Override
    public void fillAppInfo() {
        JSONObject extraInfo = null;
        JSONObject appManage = null;
        try {
            // A non-JSONObject extra info throws ClassCastException, which the Throwable catch
            // turns into a log line plus the optional class name.
            Object o = getAdExtraInfo();
            if (o != null) {
                JSONObject adExtraInfo = (JSONObject) o;
                extraInfo = adExtraInfo;
                if (extraInfo.has("app_manage")) {
                    String app_manage_str = extraInfo.optString("app_manage", "{}");
                    // app_manage is stored as a JSON string. The ad's description and title are
                    // merged into it so the finally block can copy all five fields from one
                    // object.
                    appManage = new JSONObject(app_manage_str);
                    appManage.put("desc", extraInfo.optString("description", null));
                    appManage.put("title", extraInfo.optString("title", null));
                }
            }
        } catch (Throwable e1) {
            AdLog.error(null, "反射穿山甲，出现异常");
            if (getAdSourceObject() != null) {
                statBean.setAdReflectionAbnormalClassName(getAdSourceObject().getClass().getName());
            }
        } finally {
            // The copy sits in finally, so values parsed before a later exception are still
            // recorded.
            if (appManage != null) {
                statBean.setAdAppName(appManage.optString("app_name", null));
                statBean.setAdAppDeveloperName(appManage.optString("developer_name", null));
                statBean.setAdAppPackageName(appManage.optString("package_name", null));
                statBean.setAdDesc(appManage.optString("desc", null));
                statBean.setAdTitle(appManage.optString("title", null));
            }

            // This fallback applies only when extra info was read. It can set a null description
            // if app_manage was absent.
            if (extraInfo != null && TextUtils.isEmpty(statBean.getAdAppDeveloperName())) {
                // 兜底处理：没有开发者名称时使用广告描述
                statBean.setAdAppDeveloperName(statBean.getAdDesc());
            }
        }

        try {
            // Failures reading the plugin version are ignored, and the field keeps its previous
            // value.
            statBean.setPluginVersion(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable ignore) {
        }
    }

    public AdSlot buildAdSlot() {
        // Pixel sizes go to setImageAcceptedSize and dp sizes to setExpressViewAcceptedSize, and
        // these defaults cover every ad type.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        //额外参数
        applyExtraParams(slotBuilder);

        if (renderControlEnabled) {
            slotBuilder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
        }

        // For splash ads a laid-out container overrides the screen size: a 1080×1600 px container
        // gives image size 1080×1600 and express size px2dp of each. With no container, the screen
        // defaults already set are kept.
        if (getAdSourceType() == AdSourceType.SPLASH && notificationParams != null) {
            ViewGroup container = notificationParams.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                if (containerWidth > 0 && containerHeight > 0) {
                    slotBuilder
                            .setImageAcceptedSize(containerWidth, containerHeight)
                            .setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                } else {
                    // The container has not been measured yet (width or height is 0), so the
                    // screen size is reapplied.
                    slotBuilder.setImageAcceptedSize(screenWidth, screenHeight)
                            .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        return slotBuilder.build();
    }

    /**
     * 从广告扩展信息中提取作者昵称
     *
     * @param extraInfo 广告扩展信息JSON对象
     */
    public final void extractAuthorNickname(JSONObject extraInfo) {
        // 首先尝试从 ext 字段中解析
        if (extraInfo.has("ext")) {
            // Sources are tried in order: ext.author_nickname, then
            // tpl_info.dynamic_creative.live_room_data.author_nickname, then source. The first
            // non-empty one wins; malformed JSON moves on to the next source, and if all are empty
            // the developer name is left unchanged.
            try {
                String extStr = extraInfo.optString("ext");
                JSONObject extJson = new JSONObject(extStr);
                String authorNickname = extJson.optString("author_nickname");
                if (!TextUtils.isEmpty(authorNickname)) {
                    statBean.setAdAppDeveloperName(authorNickname);
                    return;
                }
            } catch (JSONException e) {
            }
        }

        // 如果 ext 字段中没有，尝试从 tpl_info 字段中解析
        if (extraInfo.has("tpl_info")) {
            try {
                JSONObject tplInfo = extraInfo.optJSONObject("tpl_info");
                if (tplInfo != null) {
                    String dynamicCreative = tplInfo.optString("dynamic_creative");
                    // dynamic_creative is itself a JSON string; an empty or invalid value throws
                    // here and is swallowed.
                    JSONObject dynamicCreativeJson = new JSONObject(dynamicCreative);
                    JSONObject liveRoomData = dynamicCreativeJson.optJSONObject("live_room_data");
                    if (liveRoomData != null) {
                        String authorNickname = liveRoomData.optString("author_nickname");
                        if (!TextUtils.isEmpty(authorNickname)) {
                            statBean.setAdAppDeveloperName(authorNickname);
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }

        // 兜底处理：从 source 字段获取作者昵称
        try {
            String source = extraInfo.optString("source");
            if (!TextUtils.isEmpty(source)) {
                statBean.setAdAppDeveloperName(source);
            }
        } catch (Exception e) {
        }
    }

    // 记录请求ID和标签ID
    public void recordRequestIds(Map<String, Object> extendedInfo) {
        // A null map is ignored. Non-String values are logged but not stored on statBean.
        if (extendedInfo != null) {
            Object requestIdObj = extendedInfo.get("request_id");
            Object tagIdObj = extendedInfo.get("tag_id");
            AdLog.info(logTag + "_CSJ", "request_id：" + requestIdObj);
            AdLog.info(logTag + "_CSJ", "tag_id：" + tagIdObj);
            if (requestIdObj instanceof String) {
                String requestId = (String) requestIdObj;
                statBean.setRequestId(requestId);
            }
            if (tagIdObj instanceof String) {
                String tagId = (String) tagIdObj;
                statBean.setTagId(tagId);
            }
        }
    }

    // 获取广告主信息
    public JSONObject getAdMainInfo(Object obj) throws Throwable {
        // Times the AdMainInfoReader lookup for the log. A result that is not a JSONObject throws
        // ClassCastException to the caller, while null returns null.
        long start = System.currentTimeMillis();
        obj = AdMainInfoReader.getInstance("CSJ", obj);
        long end = System.currentTimeMillis();
        JSONObject adMainInfo = null;
        if (obj != null) adMainInfo = (JSONObject) obj;
        AdLog.info(logTag, "广告主信息反射" + (obj != null ? "成功" : "失败") + "(耗时：" + (end - start) + "ms)");
        return adMainInfo;
    }


    /**
     * S2S 竞价
     */
    @Override
    public void requestS2sBidding() {
        // With S2S off the loader skips bidding and fills normally.
        if (!isS2sEnabled()) {
            fillAd();
            return;
        }
        // An empty token fails at once with code 504, and no request is made.
        if (TextUtils.isEmpty(getToken())) {
            postS2sFailure(String.valueOf(504), "token为空");
            return;
        }
        BiddingApi.getInstance()
                .requestBidding(getToken(), slotId, codeId, adExtraInfo, new RequestCallback<CSJS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(final CSJS2SBiddingBean.Resp resp) {
                        // The response is handled on ThreadUtil's executor, not on the callback's
                        // thread.
                        ThreadUtil.execute(() -> {
                            String statusCode = String.valueOf(resp.getStatusCode());
                            // An empty status string is mapped to 512, the same code used for a
                            // price parse failure.
                            if (TextUtils.isEmpty(statusCode)) {
                                // 如果 statusCode 为空，认为竞价解析失败
                                statusCode = String.valueOf(512);
                            }
                            bidAdm = resp.getAdm();
                            // Success needs status "20000" and a non-empty adm. The price is
                            // parsed from its string form, and the URL lists are serialized to the
                            // JSON array strings that the report methods later parse back.
                            if ("20000".equals(statusCode) && !TextUtils.isEmpty(bidAdm)) {
                                // statusCode 为 20000，并且 adm 不为空
                                try {
                                    Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                    ProtocolStringList winNoticeUrlList22 = resp.getWinNoticeUrlList();
                                    ProtocolStringList lossNoticeUrlsList22 = resp.getLossNoticeUrlList();
                                    String winNoticeUrl = JSON.toJSONString(winNoticeUrlList22);
                                    String lossNoticeUrl = JSON.toJSONString(lossNoticeUrlsList22);
                                    deliverBidSuccess(CsjBiddingLoader.this, bidAdm, price, winNoticeUrl, lossNoticeUrl);
                                    return;
                                } catch (Exception e) {
                                    // 竞价价格解析错误
                                    statusCode = String.valueOf(512);
                                }
                            }

                            // Every other outcome reaches this point, including 20000 with an
                            // empty adm or an unparsable price, and is reported with the server
                            // desc or a default message.
                            String desc2 = resp.getDesc();
                            if (TextUtils.isEmpty(desc2)) {
                                desc2 = "S2S解析价格失败";
                            }
                            notifyFailure(CsjBiddingLoader.this, statusCode, desc2);
                        });
                    }

                    @Override
                    public void onFail(String error) {
                        // A transport or interface error is reported as 510, with a default
                        // message when the error text is empty.
                        notifyFailure(CsjBiddingLoader.this, String.valueOf(510), TextUtils.isEmpty(error) ? "S2S接口报错" : error);
                    }
                });
    }

    /**
     * Static forwarder used from inside the anonymous callback.
     */
    public static void notifyFailure(CsjBiddingLoader loader, final String statusCode, final String desc) {
        loader.postS2sFailure(statusCode, desc);
    }

    public static void deliverBidSuccess(CsjBiddingLoader loader, String biddingAdm, Double price, String winNoticeUrl, String lossNoticeUrl) {
        loader.notifyBidSuccess(biddingAdm, price, winNoticeUrl, lossNoticeUrl);
    }

    /**
     * Notice callbacks for the three report methods below only log their result.
     */
    private void onWinNoticeSuccess(String s) {
        AdLog.info(logTag + "_CSJ", "竞价失败回传成功");
    }

    private void onWinNoticeError(VolleyError volleyError) {
        AdLog.info(logTag + "_CSJ", "竞价失败回传失败");
    }


    private void onLossNoticeSuccess(String s) {
        AdLog.info(logTag + "_CSJ", "竞价失败回传成功");
    }

    private void onLossNoticeError(VolleyError volleyError) {
        AdLog.info(logTag + "_CSJ", "竞价失败回传失败");
    }

    private void onBidSuccessNoticeOk(String s) {
        AdLog.info(logTag, "竞价成功回传成功");
    }

    private void onBidSuccessNoticeError(VolleyError volleyError) {
        AdLog.info(logTag, "竞价成功回传失败");
    }

    /**
     * Supplied by subclasses; it is read twice per bidding request, once for the empty check and
     * once for the call.
     */
    public abstract String getToken();

    /**
     * Ignored after destroy. Otherwise it resets loader state and records the failure as
     * "<code>-s2s请求失败，<msg>". It then sends first-price notices, which do nothing without a stored
     * URL list and S2S enabled.
     */
    private void onS2sRequestFailed(String errCode, String errMsg) {
        if (destroyed) {
            return;
        }
        resetState();
        recordFailure(errCode + "-s2s请求失败，" + errMsg);
        reportFirstPriceAd();
    }

    public final void postS2sFailure(final String errCode, final String errMsg) {
        // Handling always goes through ThreadUtil.execute, so callers never run it inline.
        ThreadUtil.execute(() -> onS2sRequestFailed(errCode, errMsg));
    }
}

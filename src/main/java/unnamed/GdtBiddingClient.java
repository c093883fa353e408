/*
 * Requests a server-to-server bid for one ad slot and hands the outcome to a RequestCallback as a
 * GDTS2SBiddingBean.Resp. requestBid picks one of two transports from the ad strategy's cache
 * flag. One is a JSON POST built from BidRequest objects and sent through the shared Volley queue.
 * The other is a protobuf Req sent through an AdConfigRequestTask to the service host. The JSON
 * reply is rebuilt field by field into the same Resp type, so callers get one result type either
 * way. Both paths fill in similar app, screen, network and device data, and both use the helpers
 * for package detection and reflective version lookup.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.mm.opensdk.constants.Build;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通竞价数据源获取类
 */
public final class GdtBiddingClient extends BaseAdNet {
    /**
     * Static field that getOpenSdkVersion reads by reflection; if it is renamed, the lookup fails
     * quietly and the version is sent empty.
     */
    public static final String SDK_VERSION_FIELD = "SDK_VERSION_NAME";
    public static final String BUILD_CLASS_NAME = "com.tencent.mm.opensdk.constants.Build";
    /**
     * Package queried by isWeChatInstalled to fill the wxInstalled flag in both request forms.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Lazy holder: INSTANCE is created when this class is first initialised, normally on the first
     * getInstance call. JVM class initialisation makes that creation happen once, even across
     * threads.
     */
    public static class SingletonHolder {
        public static final GdtBiddingClient INSTANCE = new GdtBiddingClient();

        public static GdtBiddingClient getInstance() {
            return INSTANCE;
        }
    }

    public GdtBiddingClient() {
        // Binds the client to the application context from SceneAdSdk rather than to any activity.
        super(SceneAdSdk.getApplication());
    }

    public static GdtBiddingClient getInstance() {
        return GdtBiddingClient.SingletonHolder.getInstance();
    }

    @Override
    public String getBasePath() {
        return null;
    }

    /**
     * <p>
     * 广点通竞价数据源获取
     * <p>
     *
     * @param appId     广点通媒体 ID
     * @param posId     广点通广告位 ID
     * @param buyerId   广点通竞价服务分配的Buyer ID
     * @param ipAddress 终端IP地址
     * @param callback  竞价完成后的回调
     */
    public void requestBid(
            String appId,
            String posId,
            String buyerId,
            String ipAddress,
            RequestCallback<GDTS2SBiddingBean.Resp> callback) {
        // When the strategy comes from cache, the JSON path runs and sends ipAddress; otherwise
        // the protobuf path runs and ipAddress is not used.
        if (AdStrategyManager.getInstance().isFromCache()) {
            requestBidJson(appId, posId, buyerId, ipAddress, callback);
        } else {
            requestBidProto(appId, posId, buyerId, callback);
        }
    }

    /**
     * Builds the bid request as plain objects, serialises it and posts it straight to the bidding
     * endpoint; the reply goes to parseBidResponse and transport errors go to reportBidFailure.
     */
    public final void requestBidJson(
            String appId,
            String posId,
            String buyerId,
            String ipAddress,
            RequestCallback<GDTS2SBiddingBean.Resp> callback) {
        BidRequest request = new BidRequest();
        // The request id and the single impression's id both take the channel value, so the two
        // are always equal.
        request.id = AdStatReporter.getChannel();

        BidRequest.Impression impression = new BidRequest.Impression();
        impression.id = AdStatReporter.getChannel();
        impression.bidFloorCur = "CNY";
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = posId;

        List<BidRequest.Impression> list = new ArrayList<>();
        list.add(impression);
        request.impressions = list;

        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        request.app = app;

        BidRequest.BidDevice device = new BidRequest.BidDevice();
        device.ua = ChannelProvider.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Maps the network type to a numeric code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, and any
        // other type 0. requestBidProto repeats the same table, so both must change together.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }

        // didMd5 is derived from ifa, so it has to be set after ifa.
        device.ifa = ChannelProvider.getAdvertisingId(SceneAdSdk.getApplication());
        device.didMd5 = HashUtil.md5(device.ifa);
        device.ip = ipAddress;
        BidRequest.BidDevice.Geo geo = new BidRequest.BidDevice.Geo();
        geo.country = "CN";
        device.geo = geo;
        device.make = android.os.Build.MANUFACTURER;
        device.model = android.os.Build.MODEL;
        device.os = "Android";
        device.osv = android.os.Build.VERSION.RELEASE;
        device.deviceType = "1";
        device.language = "zh";

        BidRequest.BidDevice.DeviceExt deviceExt = new BidRequest.BidDevice.DeviceExt();
        // oaid takes whatever the event builder's getDataCollector returns.
        deviceExt.oaid = SceneAdSdk.getEventBuilder().getDataCollector();
        deviceExt.androidId = JsonParams.getAndroidId(SceneAdSdk.getApplication());

        device.deviceExt = deviceExt;
        request.device = device;

        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        bidExt.wxInstalled = isWeChatInstalled();
        // Empty string when the version field cannot be read; never null.
        bidExt.opensdkVer = getOpenSdkVersion();
        // SDK info for this slot id comes from the ad SDK's manager.
        bidExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
        request.bidExt = bidExt;

        try {
            // fastjson writes the object fields to a string, and org.json parses it again because
            // Volley's JsonObjectRequest takes a JSONObject body.
            String jsonString = JSON.toJSONString(request);
            JSONObject json = new JSONObject(jsonString);
            AdLog.info("ygsdk_NET_REQUEST", "============================");
            AdLog.debug("ygsdk_NET_REQUEST", "发起请求：" + "https://mi.gdt.qq.com/server_bidding");
            AdLog.debug("ygsdk_NET_REQUEST", "请求参数：" + json.toString());
            AdLog.info("ygsdk_NET_REQUEST", "============================");
            // Both listeners capture the literal endpoint for logging. The success listener also
            // captures request, because parseBidResponse falls back to its device size when a bid
            // has no size.
            JsonObjectRequest requestBase = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://mi.gdt.qq.com/server_bidding",
                    json,
                    response -> parseBidResponse("https://mi.gdt.qq.com/server_bidding", request, callback, response),
                    error -> reportBidFailure("https://mi.gdt.qq.com/server_bidding", callback, error)
            );
            // Queues the request on the app-wide queue and returns at once; the callback fires
            // later from one of the listeners.
            NetWorker.getRequestQueue(SceneAdSdk.getApplication()).add(requestBase);
        } catch (Exception ex) {
            // Only failures in serialisation and queueing arrive here; exceptions thrown while
            // building the request objects above propagate to the caller.
            callback.onFail(ex.getMessage());
        }
    }

    /**
     * Protobuf form of the same bid: builds a Req, posts it to the service's /api/pb/gdt path and
     * reports through reportBidSuccess or reportProtoError. Unlike the JSON form, it sends no ip
     * address, no request or impression ids and no md5 field.
     */
    public final void requestBidProto(
            String appId,
            String posId,
            String buyerId,
            RequestCallback<GDTS2SBiddingBean.Resp> callback) {
        int connectionType;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        } else {
            connectionType = 0;
        }

        // Protobuf builder setters throw on null, so strings from outside sources pass through
        // ProtoStrings.safe first. getOpenSdkVersion is not wrapped because it never returns null.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtoStrings.safe(buyerId))
                .setWxInstalled(isWeChatInstalled())
                .setOpensdkVer(getOpenSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtoStrings.safe(appId))
                .setBundle(ProtoStrings.safe(AppUtils.getAppPackageName()))
                .setName(ProtoStrings.safe(AppUtils.getAppName()))
                .build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur("CNY")
                .setTagid(ProtoStrings.safe(posId))
                .setVideo(
                        GDTS2SBiddingBean.Video.newBuilder()
                                .setH(ScreenUtils.getAppScreenHeight())
                                .setW(ScreenUtils.getAppScreenWidth())
                                .build())
                .build();
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtoStrings.safe(ChannelProvider.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(ProtoStrings.safe(ChannelProvider.getAdvertisingId(SceneAdSdk.getApplication())))
                .setMake(ProtoStrings.safe(android.os.Build.MANUFACTURER))
                .setModel(ProtoStrings.safe(android.os.Build.MODEL))
                .setOsv(ProtoStrings.safe(android.os.Build.VERSION.RELEASE))
                .setOs("Android")
                .setDevicetype("1")
                .setLanguage("zh")
                .setGeo(
                        GDTS2SBiddingBean.Geo.newBuilder()
                                .setCountry("CN")
                                .build())
                .setExt(
                        GDTS2SBiddingBean.DeviceExt.newBuilder()
                                .setOaid(ProtoStrings.safe(SceneAdSdk.getEventBuilder().getDataCollector()))
                                .setAndroidId(ProtoStrings.safe(JsonParams.getAndroidId(SceneAdSdk.getApplication())))
                                .build())
                .build();

        GDTS2SBiddingBean.Req body = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        // Joins the configured service host, the service name and the path into the POST url.
        String finalUrl = JsonParams.buildServiceUrl(
                JsonParams.getServiceHost(),
                "commerce_xmustang_service",
                "/api/pb/gdt");

        // The builder is typed by the Resp default instance, so the success listener receives a
        // Resp.
        RequestTask.Builder<GDTS2SBiddingBean.Resp> builder = AdConfigRequestTask.newBuilder(
                context,
                GDTS2SBiddingBean.Resp.getDefaultInstance()
        );
        AdConfigRequestTask task = (AdConfigRequestTask) builder.setBody(body)
                .setUrl(finalUrl)
                .setMethod(Request.Method.POST)
                .setSuccessListener(response -> reportBidSuccess(callback, response))
                .setErrorListener(error -> reportProtoError(callback, error))
                .build();
        task.execute();
    }

    public static void reportBidSuccess(RequestCallback callback, GDTS2SBiddingBean.Resp resp) {
        // The proto is turned into JSON text only when debug logging is on, so this work is
        // skipped otherwise.
        if (AdLog.isDebug()) {
            AdLog.debug("ygsdk_NET_REQUEST", "【/api/pb/gdt】proto : " + JsonFormat.fa82X(resp));
        }
        callback.onSuccess(resp);
    }

    public static void reportProtoError(RequestCallback callback, VolleyError error) {
        callback.onFail(error.getMessage());
    }

    /**
     * Rebuilds the JSON reply as a Resp so that both transports give the callback the same type.
     * Absent top-level strings become empty, and null entries in seatbid or bid are skipped. Any
     * exception, for example a non-numeric price, turns the whole reply into onFail with the
     * exception message.
     */
    public static void parseBidResponse(
            String url,
            BidRequest request,
            RequestCallback callback,
            JSONObject bidResult) {
        AdLog.info("ygsdk_NET_REQUEST", "============================");
        AdLog.debug("ygsdk_NET_REQUEST", "拿到结果：" + url);
        AdLog.debug("ygsdk_NET_REQUEST", "拿到结果：" + bidResult.toString());
        AdLog.info("ygsdk_NET_REQUEST", "============================");

        try {
            GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                    .setId(bidResult.optString("id", ""))
                    .setBidid(bidResult.optString("bidid", ""))
                    .setCur(bidResult.optString("cur", ""))
                    .setToken(bidResult.optString("token", ""))
                    .setNbr(bidResult.optString("nbr", ""));

            JSONArray seatArray = bidResult.optJSONArray("seatbid");
            // An absent or empty seatbid array still yields a Resp with only the top-level fields,
            // reported as success.
            if (seatArray != null && seatArray.length() > 0) {
                for (int index = 0; index < seatArray.length(); index++) {
                    JSONObject seatObj = seatArray.optJSONObject(index);
                    if (seatObj == null) {
                        continue;
                    }
                    GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                        .setSeat(seatObj.optString("seat", ""));

                    JSONArray bidArray = seatObj.optJSONArray("bid");
                    if (bidArray != null && bidArray.length() > 0) {
                        for (int i = 0; i < bidArray.length(); i++) {
                            JSONObject bidObj = bidArray.optJSONObject(i);
                            if (bidObj == null) {
                                continue;
                            }
                            // Price is read as a string and then parsed: 12.5 in the reply gives
                            // "12.5" and then 12.5, and a missing price gives "0" and then 0.0.
                            GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                    .setPrice(Double.parseDouble(bidObj.optString("price", "0")))
                                    .setLurl(bidObj.optString("lurl", ""))
                                    .setNurl(bidObj.optString("nurl", ""))
                                    .setId(bidObj.optString("id", ""))
                                    .setImpid(bidObj.optString("impid", ""))
                                    .setCid(bidObj.optString("cid", ""))
                                    .setCrid(bidObj.optString("crid", ""))
                                    .setBundle(bidObj.optString("bundle", ""))
                                    .setH(bidObj.optInt("h", request.device.height))
                                    .setW(bidObj.optInt("w", request.device.width))
                                    .build();
                            seatBuilder.addBid(bid);
                        }
                    }
                    // A seat is added even when it has no bids, keeping only its seat name.
                    respBuilder.addSeatbid(seatBuilder.build());
                }
            }
            callback.onSuccess(respBuilder.build());
        } catch (Exception ex) {
            callback.onFail(ex.getMessage());
        }
    }

    public static void reportBidFailure(
            String url,
            RequestCallback callback,
            VolleyError error) {
        // A null error still reaches the callback, with a fixed fallback message in place of null.
        String message = error != null ? error.getMessage() : "未知异常";
        AdLog.info("ygsdk_NET_REQUEST", "============================");
        AdLog.debug("ygsdk_NET_REQUEST", "拿到结果：" + url);
        AdLog.debug("ygsdk_NET_REQUEST", "拿到结果：" + message);
        AdLog.info("ygsdk_NET_REQUEST", "============================");
        callback.onFail(message);
    }

    /**
     * Reads the version name from the static field named by SDK_VERSION_FIELD on the imported
     * Build class. Any failure, such as a missing field or a non-string value, is swallowed and
     * leaves the empty string.
     */
    public static String getOpenSdkVersion() {
        String version = "";
        try {
            Field field = Build.class.getDeclaredField(SDK_VERSION_FIELD);
            // setAccessible lets the read succeed even if the field is not public.
            field.setAccessible(true);
            // The field is static, so the object argument passed to get is ignored.
            Object obj = field.get(Build.class);
            if (obj != null) {
                version = (String) obj;
            }
        } catch (Throwable ignored) {
        }
        return version;
    }

    /**
     * True only when the package manager returns info for the name. A null or empty name returns
     * false without a query. A package that is not installed makes getPackageInfo throw, and the
     * catch turns that into false.
     */
    public static boolean isPackageInstalled(String packageName) {
        boolean isInstalled = false;
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            PackageInfo packageInfo = SceneAdSdk.getApplication()
                .getPackageManager()
                .getPackageInfo(packageName, 256);
            isInstalled = packageInfo != null;
        } catch (Throwable ignored) {
        }

        return isInstalled;
    }

    public static boolean isWeChatInstalled() {
        return isPackageInstalled(WECHAT_PACKAGE);
    }
}

/*
 * Sends the ad configuration requests to the commerce_adp_service base path, picking each endpoint
 * path by SceneAdSdk's isGroupConfig() on every call. The JSON endpoints (position list, rule
 * list, preload list, rate pool) go through AdRequestTask with the retry policy (15000, 3, 1.0f).
 * requestAdConfig instead builds a protobuf AdConfigRequest, sends it through AdConfigRequestTask
 * and converts the reply into a PositionConfigBean in deliverConfig. Request fields come from
 * shared static state in AdPositionConfigs, FirstAdMarker and LaunchCounter, and requestAdConfig
 * also writes FirstAdMarker as a side effect.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;
import com.yao.guang.adcore.ad.loader.AdLoaderRegistry;

import org.json.JSONObject;

/**
 * Builds and sends the ad configuration requests for the commerce_adp_service service. Every
 * request is sent as a POST, and each endpoint has a group variant and a v2 variant.
 */
public class AdNetController extends BaseAdNet {

	public static final String TAG = "AdNetController";

	public AdNetController(Context mContext) {
		super(mContext);
	}

	@Override
	public String getBasePath() {
		// Path segment that buildUrl places between the host and each endpoint path.
		return "commerce_adp_service";
	}

	@Override
	public String buildUrl(String path) {
		// Joins the JsonParams host, the base path and the endpoint path; every caller here passes
		// a path that starts with a slash.
		return JsonParams.buildUrl(JsonParams.getHost(), getBasePath(), path);
	}

	// 获取广告位列表
	public void loadPosList(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
		// The group flag is read again on each call, so a change to it applies to the next request
		// without a new controller.
		boolean group = SceneAdSdk.getConfig().isGroupConfig();
		String url = "";

		if (group) {
			url = this.buildUrl("/api/ad/group/config/posList");
		} else {
			url = this.buildUrl("/api/ad/config/v2/posList");
		}
		// The position-list request sends an empty JSON body.
		JSONObject params = new JSONObject();

		AdRequestTask task = AdRequestTask.create(SceneAdSdk.getApplication())
				.url(url).params(params).successListener(successListener)
				.errorListener(errorListener).method(Request.Method.POST)
				.retryPolicy(new VolleyRetryPolicy(15000, 3, 1.0f)).build();
		// Results and failures reach the caller only through the two listeners passed in.
		task.execute();
	}

	/**
	 * Converts the protobuf reply with ConfigConverter, so requestAdConfig listeners get a
	 * PositionConfigBean and not the raw proto; a null listener drops the reply and skips the
	 * conversion.
	 */
	public static void deliverConfig(Response.Listener listener, AdConfigProto.AdConfigResp resp) {
		if (listener != null)
			listener.onResponse(ConfigConverter.convert(resp));
	}

    /**
     * Protobuf string setters reject null, so position, session id and network type each pass
     * through SafeStrings.safe before they are set.
     */
    public void requestAdConfig(final ConfigRequest params, final Response.Listener<PositionConfigBean> successListener, Response.ErrorListener errorListener) {
        String url;
        // 是否开启聚合策略配置
        if (SceneAdSdk.getConfig().isGroupConfig()) {
            url = buildUrl("/api/pb/groupRuleList");
        } else {
            url = buildUrl("/api/pb/ruleList");
        }
        // realtimeBid is always set to true, and the operation count is narrowed to int by the
        // cast.
        AdConfigProto.AdConfigRequest.Builder req = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(SafeStrings.safe(params.getPosition()))
                .setSessionId(SafeStrings.safe(params.getSessionId()))
                .setRealtimeBid(true)
                .setNetworkType(SafeStrings.safe(NetworkTypeUtil.getNetworkType(SceneAdSdk.getApplication())))
                .setOperationCount((int) LaunchCounter.getInstance().getOperationCount())
                .setRealTimeBidType(params.getRealTimeBidType());
        if (AdPositionConfigs.hasPreStgId(params.getPosition())) {
            // 如果有preStgId，那么就用preStgId请求
            req.setPreStgId(SafeStrings.safe(AdPositionConfigs.getPreStgId(params.getPosition())));
        } else {
            // Reached only on a position's first request, when no preStgId is stored for it yet,
            // so the server returns its latest configuration.
            AdLog.info("ygsdk_AD_LOAD_" + params.getPosition(), "该广告位[" + params.getPosition() + "]第一次请求，不使用preStgId，强制拉取最新的广告位配置");
        }
        // 告诉服务器支持Bidding
        AdLoaderRegistry.LoaderInfo loaderInfo = AdLoaderRegistry.getLoaderInfo("GDT");
        // bidSupport is set only when a loader registered as GDT exists with version 220 or
        // higher; for example, version 219 or no loader leaves the field unset.
        if (loaderInfo != null && loaderInfo.version >= 220) {
            req.setBidSupport(true);
        }
        // A strategy type of zero or less counts as absent and is not sent.
        if (params.getStgType() > 0) {
            req.setStgType(params.getStgType());
        }
        // Optional values are copied only when non-null, because protobuf setters and putAll
        // reject null.
        if (params.getCachePrice() != null) {
            req.setCachePrice(params.getCachePrice());
        }
        if (params.getMaxBidEcpmMap() != null) {
            req.putAllMaxBidEcpmMap(params.getMaxBidEcpmMap());
        }
        if (((AdWorker.ExternalBridge) null).isDebugEnabled()) {
            req.putAllCustomTagMap(((AdWorker.ExternalBridge) null).getStatMap());
        }
        // The first request for a position type sends firstAdPositionType 1 and marks the type;
        // later requests with the same type send 0. The check has to come before the mark.
        if (params.getFirstPosType() > 0) {
            req.setFirstAdPositionType(FirstAdMarker.isPosTypeMarked(params.getFirstPosType()) ? 0 : 1);
            FirstAdMarker.markPosType(params.getFirstPosType());
        }
        req.setFirstSessionId(SafeStrings.safe(AdPositionConfigs.getFirstSessionId()));
        // Same rule per position: 1 the first time a position is requested, 0 afterwards. Marking
        // after the read keeps the first request at 1.
        int firstAdPosId = FirstAdMarker.isPosMarked(params.getPosition()) ? 0 : 1;
        if (firstAdPosId != 0) {
            FirstAdMarker.markPos(params.getPosition());
        }
        req.setFirstAdPosId(firstAdPosId);
        // Stays null unless RetrySwitch is enabled for this position.
        VolleyRetryPolicy VolleyRetryPolicy = null;
        if (RetrySwitch.getInstance().isEnabled(params.getPosition())) {
            final AdConfigResponse adConfig = AdPositionConfigs.getAdConfigResponse();
            // Defaults to 5000 ms and is replaced by the server's timeoutMs only when that is
            // positive; for example, 0 keeps 5000 and 3000 gives 3000.
            int timeout = 5000;
            if (adConfig != null && adConfig.timeoutMs > 0) {
                timeout = adConfig.timeoutMs;
            }
            VolleyRetryPolicy = new VolleyRetryPolicy(timeout, 0, 1.0f);
        }

        // Successful replies go through deliverConfig, so the caller's listener is called with the
        // converted bean.
        AdConfigRequestTask task = (AdConfigRequestTask) AdConfigRequestTask.create(SceneAdSdk.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .requestBody(req.build()).url(url).method(Request.Method.POST).retryPolicy(VolleyRetryPolicy)
                .successListener(resp -> deliverConfig(successListener, resp))
                .errorListener(errorListener).build();
        task.execute();
    }

	/**
	 * JSON counterpart of requestAdConfig. It sends position, session id, network type, operation
	 * count, an optional preStgId and bidSupport, but no first-request markers, strategy type,
	 * cache price or ecpm map.
	 */
	public void loadRuleList(String position, String sessionId,
			Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {

		boolean group = SceneAdSdk.getConfig().isGroupConfig();
		String url = "";

		if (group) {
			url = buildUrl("/api/ad/group/config/ruleList");
		} else {
			url = buildUrl("/api/ad/config/v2/ruleList");
		}
		JSONObject req = null;
		// JSONObject.put can throw JSONException, so building and sending share one try; any
		// exception from either is wrapped in a VolleyError and passed to errorListener instead of
		// being thrown.
		try {
			req = new JSONObject();
			req.put("position", position);
			req.put("sessionId", sessionId);
			req.put("networkType",
					NetworkTypeUtil.getNetworkType(SceneAdSdk.getApplication()));
			// 手机操作次数
			req.put("operationCount", LaunchCounter.getInstance()
					.getOperationCount());
			if (AdPositionConfigs.hasPreStgId(position)) {
				// 如果有preStgId，那么就用preStgId请求
				req.put("preStgId",
						AdPositionConfigs.getPreStgId(position));
			} else {
				AdLog.info("ygsdk_AD_LOAD_" + position, "该广告位[" + position + "]第一次请求，不使用preStgId，强制拉取最新的广告位配置");
			}
			// 告诉服务器支持Bidding
			AdLoaderRegistry.LoaderInfo loaderInfo = AdLoaderRegistry.getLoaderInfo("GDT");
			if (loaderInfo != null && loaderInfo.version >= 220) {
				req.put("bidSupport", true);
			}

			AdRequestTask task = AdRequestTask.create(SceneAdSdk.getApplication())
					.url(url).params(req).successListener(successListener)
					.errorListener(errorListener).method(Request.Method.POST)
					.retryPolicy(new VolleyRetryPolicy(15000, 3, 1.0f)).build();
			task.execute();
		} catch (Exception e) {
			errorListener.onErrorResponse(new VolleyError(e));
		}
	}

	// 获取预加载列表
	public void loadPreLoadList(Response.Listener<JSONObject> successListener,
			Response.ErrorListener errorListener) {
		boolean group = SceneAdSdk.getConfig().isGroupConfig();
		String url = "";

		if (group) {
			url = this.buildUrl("/api/ad/group/config/preLoad");
		} else {
			url = this.buildUrl("/api/ad/config/v2/preLoadList");
		}
		// The preload request also sends an empty body.
		JSONObject params = new JSONObject();

		AdRequestTask task = AdRequestTask.create(SceneAdSdk.getApplication())
				.url(url).params(params).successListener(successListener)
				.errorListener(errorListener).method(Request.Method.POST)
				.retryPolicy(new VolleyRetryPolicy(15000, 3, 1.0f)).build();
		task.execute();
	}

	// 获取比价池分层比例配置
	public void loadRatePoolConfig(Response.Listener<JSONObject> successListener,
			Response.ErrorListener errorListener) {
		boolean group = SceneAdSdk.getConfig().isGroupConfig();
		String url = "";

		if (group) {
			url = this.buildUrl("/api/ad/group/config/ratePoolConfig");
		} else {
			url = this.buildUrl("/api/ad/config/v2/ratePoolConfig");
		}
		JSONObject params = new JSONObject();
		if (((AdWorker.ExternalBridge) null).isDebugEnabled()) {
			((AdWorker.ExternalBridge) null).reportJson(params);
		}
		// operationCount is the only field this method puts into the body itself.
		try {
			// 手机操作次数
			params.put("operationCount", LaunchCounter.getInstance()
					.getOperationCount());
			AdRequestTask task = AdRequestTask.create(SceneAdSdk.getApplication())
					.url(url).params(params).successListener(successListener)
					.errorListener(errorListener).method(Request.Method.POST)
					.retryPolicy(new VolleyRetryPolicy(15000, 3, 1.0f)).build();
			task.execute();
		} catch (Exception e) {
			errorListener.onErrorResponse(new VolleyError(e));
		}
	}

}

/*
 * Sends the ad SDK's global-config requests to the commerce_adp_assist_service base path, in two
 * forms: a JSON body with a JSON reply, and a protobuf request with a protobuf reply. Both methods
 * build their URL with buildFallbackUrl and send the support group packages and the operation
 * count. Both use request method code 1 and the same retry policy, and report to the caller's
 * listeners. The protobuf reply first goes through deliverGlobalConfig, which converts it before
 * the listener sees it.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class AdNetController2 extends BaseApiClient {
    public static final String TAG = "AdNetController";

    @Override
    public String getBasePath() {
        return "commerce_adp_assist_service";
    }

    @Override
    public String buildFallbackUrl(String path) {
        // Joins the SDK host, this controller's base path and the given endpoint path; both config
        // requests below build their URL this way.
        return ApiUrlBuilder.buildUrl(ApiUrlBuilder.getHost(), getBasePath(), path);
    }

    /**
     * 请求Json格式的配置
     */
    public void requestGlobalConfig(com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        String url = buildFallbackUrl("/api/ad/config/v2/combineGlobalConfig");
        JSONObject body = null;
        // If a put throws JSONException, the empty catch leaves body with only the fields added so
        // far, and the request is still built and sent with it.
        try {
            body = new JSONObject();
            body.put("supportGroupPackages", SceneAdSdk.getConfig().getSupportGroupPackages());
            body.put("operationCount", LaunchCounter.getInstance().getOperationCount());
            // the bridge reference is null at this point
            if (((AdSdkHooks.ExternalBridge) null).isDebugEnabled()) {
                ((AdSdkHooks.ExternalBridge) null).reportJson(body);
            }
        } catch (JSONException e) {
        }

        // The retry policy starts at a 10 000 ms timeout with DEFAULT_MAX_RETRIES (1) and
        // multiplier 1. After the first failure, retry raises the count to 1 and the timeout to 20
        // 000 ms, and the request is tried again. A second failure raises the count to 2, which
        // exceeds the maximum, so the error is passed on.
        JsonRequestBuilder request = JsonRequestBuilder.newBuilder(SceneAdSdk.getApplication())
                .url(url)
                .requestData(body)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .retryPolicy(new RetryPolicy(10 * 1000, RetryPolicy.DEFAULT_MAX_RETRIES, RetryPolicy.DEFAULT_BACKOFF_MULT))
                .build();
        request.execute();
    }

    /**
     * Protobuf格式配置
     */
    public void requestGlobalConfigPb(com.android.volley.Response.Listener<AdConfigResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        String url = buildFallbackUrl("/api/pb/globalConfig");

        // The operation count is narrowed to int with a cast to fit the protobuf request field.
        final GlobalConfigBeanPb.Req.Builder bld = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) LaunchCounter.getInstance().getOperationCount() )
                .setSupportGroupPackages(SceneAdSdk.getConfig().getSupportGroupPackages());

        // the bridge reference is null at this point
        if (((AdSdkHooks.ExternalBridge) null).isDebugEnabled()) {
            bld.putAllCustomTagMap(((AdSdkHooks.ExternalBridge) null).getStatMap() );
        }
        // The default Resp instance gives the task the message type to parse. The success callback
        // routes through deliverGlobalConfig, so the listener receives a converted
        // AdConfigResponse rather than the raw protobuf.
        AdConfigRequestTask request = AdConfigRequestTask.newBuilder(SceneAdSdk.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .requestMessage(bld.build())
                .url(url)
                .method(1)
                .success(data -> deliverGlobalConfig(listener, data))
                .fail(errorListener)
                .retryPolicy(new RetryPolicy(10 * 1000, RetryPolicy.DEFAULT_MAX_RETRIES, RetryPolicy.DEFAULT_BACKOFF_MULT))
                .build();
        request.execute();
    }

    public AdNetController2(Context context) {
        super(context);
    }

    /**
     * A null listener makes this a no-op, and the reply is dropped. The listener is raw-typed, so
     * it is handed whatever AdConfigConverter.convert returns.
     */
    public static void deliverGlobalConfig(com.android.volley.Response.Listener listener, GlobalConfigBeanPb.Resp data) {
        if (listener != null) {
            listener.onResponse(AdConfigConverter.convert(data));
        }
    }

}

/*
 * Sends the three auto-strategy requests to the ad-config service: a JSON form (V3) and two
 * protobuf forms (V2 and the strategy file). Each URL is built by getUrl from a host picked by the
 * SDK's net mode, the fixed service name and a path from the two path helpers, whose boolean picks
 * the protobuf path over the JSON one. Each request method builds a request task, sends it as a
 * POST and reports back only through the given listeners; nothing is returned or stored.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyApi extends BaseAdNet {

    public AutoStrategyApi(Context context) {
        super(context);
    }

    @Override
    public String getUrl(String path) {
        return JsonParams.buildUrl(getHost(), getServiceName(), path);
    }

    @Override
    public String getServiceName() {
        return "commerce_adp_service";
    }

    @Override
    public String getHost() {
        // Net mode 0 picks the first host; any other value picks the second.
        if (ServiceLocator.getService(SdkHostService.class).getNetMode() == 0) {
            return "https://alpha.example/";
        } else {
            return "https://beta.example/";
        }
    }

    public void requestAutoStrategyV3(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Passing false picks the JSON V3 path; the body is an empty JSON object and encryption is
        // turned off.
        String serverUrl = getUrl(getAutoStrategyV3Path(false));
        JSONObject params = new JSONObject();
        // Volley adds timeout times multiplier on each retry, so with 1.0 the timeout doubles: 30
        // s, then 60 s, 120 s and 240 s over the 3 retries.
        AdRequestTask request = AdRequestTask.builder(SceneAdSdk.getApplication())
                .url(serverUrl).json(params).success(listener).encrypt(false)
                .fail(errorListener).method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F))
                .build();
        request.execute();
    }

    public void requestAutoStrategyV2(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        // V2 protobuf path with an empty request message; the default response instance tells the
        // task which message type to parse the reply into.
        String serverUrl = getUrl(getAutoStrategyV2Path(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        AdConfigRequestTask request = (AdConfigRequestTask) AdConfigRequestTask.builder(SceneAdSdk.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .pbRequest(builder.build()) // pb 数据
                .url(serverUrl) // 地址
                .method(Request.Method.POST) // post 请求
                .success(listener) // 请求成功回调
                .fail(errorListener) // 请求失败回调
                .build();
        request.execute();
    }

    public void requestAutoStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response.ErrorListener errorListener) {
        // The strategy file request uses the V3 path helper with true, so it posts to the protobuf
        // V3 list path, not a V2 one.
        String serverUrl = getUrl(getAutoStrategyV3Path(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        AdConfigRequestTask request = (AdConfigRequestTask) AdConfigRequestTask.builder(SceneAdSdk.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .pbRequest(builder.build()) // pb 数据
                .url(serverUrl) // 地址
                .method(Request.Method.POST) // post 请求
                .success(listener) // 请求成功回调
                .fail(errorListener) // 请求失败回调
                .build();
        request.execute();
    }

    public final String getAutoStrategyV3Path(boolean isPb) {
        return isPb ? "/api/pb/autoV3StrategyList" : "/api/ad/group/config/v3/autoStrategyList";
    }

    public final String getAutoStrategyV2Path(boolean isPb) {
        return isPb ? "/api/pb/autoStrategyList" : "/api/ad/group/config/v2/autoStrategyList";
    }

}

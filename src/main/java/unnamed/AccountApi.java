/*
 * Wraps the account endpoints of one remote service as asynchronous Volley POST requests. Each
 * public method gets its full URL from buildUrl, which joins the account domain from ApiHeader,
 * the service name and an action path. It then hands the URL, the body and the caller's two
 * listeners to the inherited request builder and sends the request. Results arrive only through
 * those listeners; the methods return nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseAdNet {

    public AccountApi(Context app) {
        super(app);
    }

    @Override
    public String getServiceName() {
        // Second part of every URL built by buildUrl, so changing it moves all four endpoints at
        // once.
        return "commerce_account_service";
    }

    @Override
    public String buildUrl(String actionPath) {
        return ApiHeader.buildUrl(ApiHeader.getAccountDomainApi(), getServiceName(), actionPath);
    }

    public static final String PATH_LOGIN = "/api/account/login";

    /**
     * 登录
     */
    public void login(final Response.Listener<JSONObject> listener,
                                 final Response.ErrorListener errorListener){
        // The body is explicitly null, so the request carries only the URL and whatever the
        // inherited builder adds.
        String url = buildUrl(PATH_LOGIN);
        requestBuilder()
                .setUrl(url)
                .setJsonBody(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .send();
    }

    public static final String PATH_USER_INFO = "/api/account/getUserInfo";

    /**
     * 获取用户信息
     */
    public void getUserInfo(final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        String url = buildUrl(PATH_USER_INFO);
        requestBuilder()
                .setUrl(url)
                .setJsonBody(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .send();
    }

    public static final String PATH_UPDATE_FIELDS = "/api/account/updateFields";

    /**
     * 更新用户信息
     * @param updateData 需要更新的字段
     */
    public void updateFields(Map<String, String> updateData,final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        // Each map entry becomes its own object with fields key and val, e.g. {nickname=Tom}
        // becomes [{"key":"nickname","val":"Tom"}]. Element order follows the map's iteration
        // order, an empty map sends an empty array, and a null map throws before any request is
        // made.
        JSONArray params = new JSONArray();
        for (Map.Entry<String, String> entry : updateData.entrySet()) {
            JSONObject json = new JSONObject();
            try {
                json.put("key", entry.getKey());
                json.put("val", entry.getValue());
            } catch (JSONException e) {
                // A failed put is only printed; the object, possibly missing that pair, is still
                // appended below.
                e.printStackTrace();
            }
            params.put(json);
        }

        String url = buildUrl(PATH_UPDATE_FIELDS);
        requestBuilder()
                .setUrl(url)
                .setJsonArrayBody(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .send();

    }

    public static final String PATH_BIND_WEIXIN = "/api/account/bindWeixin";

    /**
     * 微信信息绑定账号
     *
     * @param headImgUrl         头像
     * @param nickname           微信昵称
     * @param openId             open id
     * @param unionId            union id
     */
    public void bindWeixin(String headImgUrl, String nickname, String openId, String unionId,
                                          final Response.Listener<JSONObject> listener,
                                          final Response.ErrorListener errorListener){
        // The JSON key for the nickname is nickName, spelled differently from the parameter. A
        // null argument leaves its key out, since org.json put removes a key when given a null
        // value.
        JSONObject params = new JSONObject();
        try {
            params.put("headImgUrl", headImgUrl);
            params.put("nickName", nickname);
            params.put("openId", openId);
            params.put("unionId", unionId);
        } catch (Exception e) {
            // On failure the request is still sent with whichever fields were set before the
            // exception.
            e.printStackTrace();
        }

        String url = buildUrl(PATH_BIND_WEIXIN);
        requestBuilder()
                .setUrl(url)
                .setJsonBody(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build()
                .send();
    }
}

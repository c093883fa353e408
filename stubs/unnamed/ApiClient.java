package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's order/purchase API client (com.yao.guang, not served). Plain: there is
 * no order server, so every request answers through its error listener; no order is ever made and
 * nothing is ever paid.
 */
public class ApiClient {

    public final Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    public static void fail(Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("no order server"));
        }
    }

    public void bindPhone(String phone, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }

    public void createOrder(String userId, String commodityId, int amount, int payType, String extra,
                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }

    public void fetchPurchaseOrders(String userId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }

    public void fetchPurchaseCommodities(String orderNo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }

    public void createSubscription(String userId, String commodityId, int payType,
                                   Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }

    public void fetchOrderStatus(String orderNo, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        fail(errorListener);
    }
}

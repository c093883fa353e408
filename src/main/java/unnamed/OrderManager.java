/*
 * Implements the in-app purchase functions through ApiClient: binding a phone number, creating and
 * paying orders, subscriptions, and queries for orders, commodities, order status and user info.
 * The server user ID, bound phone, last user-info request time and a cache key are mirrored
 * between fields and the INNER_GLOBAL_USER MMKV store. The constructor loads them, and saveUserId,
 * bindPhone and queryUserInfo write them back. The cache key is built from base request parameters
 * and SDK config, and queryUserInfo discards the whole store when the key no longer matches.
 * Static helpers let the Volley listeners and OrderCallback reach instance state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderManager implements FunctionInnerBuy {

    public static final String STORE_NAME = "INNER_GLOBAL_USER";

    public static final String KEY_USER_ID = "MMAP_KEY_USERID";

    public static final String KEY_REQUEST_TIME = "MMAP_KEY_REQUEST_TIME";

    public static final String KEY_PHONE = "MMAP_KEY_PHONE";

    public static final String KEY_CACHE_KEY = "MMAP_KEY_CACHEKEY";

    //外部应用的用户id
    public String userId;

    public ApiClient api;

    public Application application;

    /**
     * 用户id
     */
    public long cachedUserId;

    /**
     * 获取用户ID时间
     */
    public long requestTime;
    /**
     * 绑定的手机号码
     */
    public String cachedPhone;

    /**
     * 当前缓存的key
     */
    public String cacheKey;


    /**
     * Restores the cached state from the store, with missing keys giving 0 or an empty phone;
     * cacheKey has no default, so it may be absent, and queryUserInfo then skips its key check.
     */
    public OrderManager(Application application) {
        this.application = application;
        api = new ApiClient(application);
        MMKV mmkv = MmkvStore.getStore(STORE_NAME);
        cachedUserId = mmkv.decodeLong(OrderManager.KEY_USER_ID, 0L);
        requestTime = mmkv.decodeLong(OrderManager.KEY_REQUEST_TIME);
        cachedPhone = mmkv.decodeString(OrderManager.KEY_PHONE, "");
        cacheKey = mmkv.decodeString(OrderManager.KEY_CACHE_KEY);
    }

    /*
     * 清除数据
     * */
    public final void clearCache() {
        // Wipes every key in the store but leaves the fields unchanged, so callers must reset the
        // in-memory copies themselves, as queryUserInfo does.
        MMKV mmkv = MmkvStore.getStore(STORE_NAME);
        //清除旧的数据
        mmkv.clearAll();
    }

    public final void saveUserId(long userId) {
        this.cachedUserId = userId;
        MMKV mmkv = MmkvStore.getStore(STORE_NAME);
        mmkv.encode(OrderManager.KEY_USER_ID, userId);
        // The key is recomputed on every save so that the stored user ID is tied to the current
        // environment; queryUserInfo drops the ID once buildCacheKey returns something else.
        this.cacheKey = buildCacheKey();
        mmkv.encode(OrderManager.KEY_CACHE_KEY, this.cacheKey);
    }

    public final String buildCacheKey() {
        // Concatenates the signatureD base parameter, the product ID and the configured key
        // suffix; a change in any of them makes the stored key differ and invalidates the cache.
        return JsonParams.getBaseParams(application).optString("signatureD") + SceneAdSdk.getProductId() + SceneAdSdk.getConfig().getKeySuffix();
    }

    @Override
    public void bindPhone(final String phone, final SuccessCallback<String> successCallback, final ErrorCallback errorCallback) {
        // An empty phone is rejected before any request, and this is the only place where
        // errorCallback is checked for null.
        if (TextUtils.isEmpty(phone)) {
            if (null != errorCallback) {
                errorCallback.onError(new ApiError(-1, "手机号不能为空"));
            }
            return;
        }
        // Once a phone is cached, no request is made: the same number succeeds again, and a
        // different one fails with code 2, the server's code for that case.
        if (!TextUtils.isEmpty(cachedPhone)) {
            if (cachedPhone.equals(phone)) {
                successCallback.onSuccess("绑定成功");
            } else {
                errorCallback.onError(new ApiError(2, "已绑定另一个手机号码"));
            }
            return;
        }
        api.bindPhone(phone, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // bindResult 1 saves the phone both in memory and in the store. Results 2 and 3
                // keep the server's codes. Any other value, including a missing field read as 0,
                // becomes code 0.
                int result = response.optInt("bindResult");
                switch (result) {
                    case 1:
                        setPhone(OrderManager.this, phone);
                        MmkvStore.getStore(OrderManager.STORE_NAME).encode(OrderManager.KEY_PHONE, phone);
                        successCallback.onSuccess("绑定成功");
                        break;
                    case 2:
                        errorCallback.onError(new ApiError(2, "已绑定另一个手机号码"));
                        break;
                    case 3:
                        errorCallback.onError(new ApiError(3, "手机号格式不合法"));
                        break;
                    default:
                        errorCallback.onError(new ApiError(0, "未知错误"));
                        break;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP failures are reported as code 500 with Volley's message.
                errorCallback.onError(new ApiError(500, volleyError.getMessage()));

            }
        });

    }

    @Override
    public void pay(final Activity activity, final int payType, final OrderRequest order, final SuccessCallback<PayResult> successCallback, final ErrorCallback errorCallback) {
        // Only 0, 1 and 2 are accepted; OrderCallback pays through WechatPayService for 1 and
        // AlipaySdkService for 2.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ApiError(-1, "支付方式不对"));
            return;
        }

        // 0 按 1 处理
        int sdkType = payType;
        // Example: payType 0 becomes sdkType 1, so the order is created with type 1 and paid
        // through the WeChat branch of OrderCallback.
        if (sdkType == 0) {
            sdkType = 1;
        }

        // Sends the external userId set by setUserId. OrderCallback handles the response, and a
        // request failure is logged as a pre-order failure before it reaches errorCallback.
        api.createOrder(userId, order.getCommodityId(), order.getAmount(), sdkType, order.getExtra(), new OrderCallback(this, errorCallback, sdkType, successCallback, activity), new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        onPreOrderError(errorCallback, volleyError);
                    }
                }
        );
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public void payWithTopActivity(final OrderRequest order, final SuccessCallback<PayResult> successCallback, final ErrorCallback errorCallback) {
        // Always uses payType 1 and whatever activity is currently on top.
        pay(ActivityUtils.getTopActivity(), 1, order, successCallback, errorCallback);
    }

    @Override
    public void queryPurchaseOrders(final SuccessCallback<JSONArray> successCallback, final ErrorCallback errorCallback) {
        // Success needs a purchaseOrders array in the response, and a missing array becomes a -1
        // error.
        this.api.fetchPurchaseOrders(userId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseOrders(successCallback, errorCallback, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyOrdersError(errorCallback, volleyError);
            }
        });

    }

    @Override
    public void queryUserInfo(final SuccessCallback<UserInfo> successCallback) {
        // When a stored key no longer matches the current one, the store is cleared and the fields
        // are reset, so the steps below fall through to a fresh request; the new key reaches the
        // store only after a successful fetch or a saveUserId call.
        if (!TextUtils.isEmpty(cacheKey)) {
            String newKey = buildCacheKey();
            if (!newKey.equals(cacheKey)) {
                //清除旧的数据
                clearCache();
                cacheKey = newKey;
                cachedUserId = 0;
                cachedPhone = "";
                requestTime = 0;
            }
        }
        // A positive user ID is served from memory without any request.
        if (cachedUserId > 0) {
            UserInfo result = new UserInfo();
            result.setUserId(cachedUserId);
            result.setPhone(cachedPhone);
            successCallback.onSuccess(result);
            return;
        }
        // 上次请求仍在有效期内，直接返回缓存
        if (requestTime > 0 && AttributionManager.getInstance().isSameDay(System.currentTimeMillis(), requestTime)) {
            UserInfo result = new UserInfo();
            result.setUserId(cachedUserId);
            result.setPhone(cachedPhone);
            successCallback.onSuccess(result);
            return;
        }
        api.fetchUserInfo(new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                String phone = response.optString("phone");
                long userId = response.optLong("userId");
                // A JSON null phone comes back from optString as the text "null" and is stored as
                // empty instead.
                if ("null".equals(phone)) {
                    phone = "";
                }
                UserInfo result = new UserInfo();
                result.setUserId(userId);
                result.setPhone(phone);
                setCachedUserId(OrderManager.this, userId);
                setPhone(OrderManager.this, phone);
                // The fields are updated first, then all four values are written to the store,
                // with the cache key recomputed from the current parameters.
                setRequestTime(OrderManager.this, System.currentTimeMillis());

                MMKV mmkv = MmkvStore.getStore(OrderManager.STORE_NAME);
                mmkv.encode(OrderManager.KEY_USER_ID, userId);
                mmkv.encode(OrderManager.KEY_PHONE, phone);
                mmkv.encode(OrderManager.KEY_REQUEST_TIME, getRequestTime(OrderManager.this));
                mmkv.encode(OrderManager.KEY_CACHE_KEY, getCacheKey(OrderManager.this));
                successCallback.onSuccess(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures still call the success callback, with user ID 0 and an empty phone;
                // requestTime is not updated, so the next call retries the request.
                UserInfo result = new UserInfo();
                result.setUserId(0L);
                result.setPhone("");
                successCallback.onSuccess(result);
            }
        });

    }

    @Override
    public void queryPurchaseCommodities(final String orderNo, final SuccessCallback<JSONArray> successCallback, final ErrorCallback errorCallback) {
        this.api.fetchPurchaseCommodities(orderNo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                parseCommodities(successCallback, errorCallback, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifyCommoditiesError(errorCallback, volleyError);
            }
        });

    }

    @Override
    public void queryAllPurchaseCommodities(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        // Reuses queryPurchaseCommodities with a null order number, and the success path still
        // needs a purchaseCommodities array.
        queryPurchaseCommodities(null, successCallback, errorCallback);
    }

    @Override
    public void subscribe(final OrderRequest signInfo, final SuccessCallback<PayResult> successCallback, final ErrorCallback errorCallback) {
        //检查本地是否安装支付宝
        if (!PackageUtils.isAppInstalled(application, "com.eg.android.AlipayGphone")) {
            errorCallback.onError(new ApiError(-1, "订阅失败，没有安装支付宝"));
            return;
        }
        // Subscription type 2 matches the Alipay pay type used by OrderCallback, and as in pay,
        // the returned user ID is saved before the signature is decoded.
        api.createSubscription(userId, signInfo.getCommodityId(), 2, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (null == response) {
                    errorCallback.onError(new ApiError(-1, "订阅接口无返回"));
                    return;
                }
                String signStr = response.optString("signs");
                String orderId = response.optString("innerNo");
                long userId = response.optLong("userId");
                updateUserId(OrderManager.this, userId);
                try {
                    String sign = Convert.decode(signStr);
                    // Success is reported as soon as subscribe is called, with innerNo as the
                    // order ID; no listener is passed, so the subscription's own outcome never
                    // reaches these callbacks.
                    ServiceLocator.getService(AlipaySdkService.class).subscribe(SceneAdSdk.getApplication(), sign);
                    PayResult result = new PayResult();
                    result.setOrderId(orderId);
                    successCallback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCallback.onError(new ApiError(-1, "订阅接口返回订阅数据异常"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                notifySignError(errorCallback, volleyError);
            }
        });
    }

    @Override
    public void queryOrderStatus(String orderNo, final SuccessCallback<OrderStatus> successCallback, final ErrorCallback errorCallback) {
        api.fetchOrderStatus(orderNo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Fastjson maps the response fields onto OrderStatus, and a null result becomes a
                // -1 error.
                OrderStatus status = JSON.parseObject(response.toString(), OrderStatus.class);
                if (null != status) {
                    successCallback.onSuccess(status);
                } else {
                    errorCallback.onError(new ApiError(-1, "下发数据异常"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                errorCallback.onError(ApiError.fromVolleyError(volleyError));
            }
        });

    }

    /**
     * Builds the pay_sdk_callback tracking event; a JSONException is only printed, and the event
     * is still sent with the fields put so far.
     */
    public final void sendPayCallback(String orderId, int payType, int result, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("order_id", orderId);
            data.put("pay_type", payType);
            data.put("result_code", result);
            data.put("result_info", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.getService(SdkHostService.class).trackEvent("pay_sdk_callback", data);
    }

    /**
     * The static accessors below let the anonymous listeners and OrderCallback read and write
     * instance state, and each setter returns the value it stores.
     */
    public static long setRequestTime(OrderManager oz, long j) {
        oz.requestTime = j;
        return j;
    }

    public static void notifyOrdersError(ErrorCallback errorCallback, VolleyError volleyError) {
        errorCallback.onError(ApiError.fromVolleyError(volleyError));
    }

    public static String setPhone(OrderManager oz, String str) {
        oz.cachedPhone = str;
        return str;
    }

    public static void notifyCommoditiesError(ErrorCallback errorCallback, VolleyError volleyError) {
        errorCallback.onError(ApiError.fromVolleyError(volleyError));
    }

    public static Application getApplication(OrderManager oz) {
        return oz.application;
    }

    /**
     * Goes through saveUserId, so it also persists the ID and refreshes the cache key.
     */
    public static void updateUserId(OrderManager oz, long j) {
        oz.saveUserId(j);
    }

    public static void notifySignError(ErrorCallback errorCallback, VolleyError volleyError) {
        errorCallback.onError(ApiError.fromVolleyError(volleyError));
    }

    /**
     * Passes the named array on, or reports -1 when the field is missing or is not an array;
     * parseOrders below works the same way with a different message.
     */
    public static void parseCommodities(SuccessCallback successCallback, ErrorCallback errorCallback, JSONObject response) {
        JSONArray data = response.optJSONArray("purchaseCommodities");
        if (data != null) {
            successCallback.onSuccess(data);
        } else {
            errorCallback.onError(new ApiError(-1, "数据为空"));
        }
    }

    /**
     * Logs the error with a pre-order prefix and its code, then forwards the same ApiError
     * unchanged.
     */
    public static void onPreOrderError(ErrorCallback errorCallback, VolleyError volleyError) {
        ApiError error = ApiError.fromVolleyError(volleyError);
        SdkLogHelper.logOrderFailed(error.getErrorCode2(), ("预下单接口失败：" + error.getMessage()));
        errorCallback.onError(error);
    }

    public static void parseOrders(SuccessCallback successCallback, ErrorCallback errorCallback, JSONObject response) {
        JSONArray data = response.optJSONArray("purchaseOrders");
        if (data != null) {
            successCallback.onSuccess(data);
        } else {
            errorCallback.onError(new ApiError(-1, "下发数据异常"));
        }
    }

    /**
     * Arguments follow sendPayCallback's order: order ID, pay type, result code, message.
     */
    public static void reportPayResult(OrderManager oz, String str, int i, int i2, String str2) {
        oz.sendPayCallback(str, i, i2, str2);
    }

    public static long getRequestTime(OrderManager oz) {
        return oz.requestTime;
    }

    /**
     * Recomputes the key rather than returning the cacheKey field.
     */
    public static String getCacheKey(OrderManager oz) {
        return oz.buildCacheKey();
    }

    public static long setCachedUserId(OrderManager oz, long j) {
        oz.cachedUserId = j;
        return j;
    }

}

/*
 * Handles the create-order response from OrderManager.pay. It saves the returned user ID, decodes
 * the signed payment string and passes it to the payment service selected by payType. That
 * service's listener then reports the outcome twice: once to the caller's success or error
 * callback, and once as a tracking event through OrderManager.reportPayResult. Any exception while
 * decoding the signature or starting payment becomes a -1 error.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.yao.guang.base.services.function.FunctionInnerBuy;
import com.yao.guang.base.services.function.FunctionInnerBuy.ErrorCallback;
import com.yao.guang.base.services.function.FunctionInnerBuy.SuccessCallback;
import com.yao.guang.convert.Convert;

import org.json.JSONObject;

public class OrderCallback implements Response.Listener<JSONObject> {

    public final OrderManager orderManager;
    public final ErrorCallback errorCallback;
    /**
     * Only 1 (the WechatPayService branch) or 2 (the AlipaySdkService branch) arrive here from
     * OrderManager.pay, which maps 0 to 1 and rejects other values.
     */
    public final int payType;
    public final SuccessCallback successCallback;
    public final Activity activity;

    public OrderCallback(OrderManager orderManager, ErrorCallback errorCallback, int payType, SuccessCallback successCallback, Activity activity) {
        this.orderManager = orderManager;
        this.errorCallback = errorCallback;
        this.payType = payType;
        this.successCallback = successCallback;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null body is reported as -1 before the saved user ID is touched.
        if (null == response) {
            this.errorCallback.onError(new ApiError(-1, "下单接口无返回"));
            return;
        }
        final String orderId = response.optString("orderId");
        String signStr = response.optString("signs");
        final long userId = response.optLong("userId");
        // The user ID is persisted, and the cache key refreshed, before the signature is decoded,
        // so it is kept even when decoding fails below.
        OrderManager.updateUserId(this.orderManager, userId);
        try {
            String sign = Convert.decode(signStr);
            if (this.payType == 1) {
                // The WeChat service receives the Application, while the Alipay branch below takes
                // the Activity and also the order ID.
                ServiceLocator.getService(WechatPayService.class).pay(OrderManager.getApplication(this.orderManager), sign, new WechatPayListener() {
                    @Override
                    public void onPaySuccess() {
                        SdkLogHelper.reportPurchaseSuccess(orderId);
                        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                        result.setOrderId(orderId);
                        OrderCallback.this.successCallback.onSuccess(result);
                        // The caller is notified before the tracking event, and success is tracked
                        // with result code 200 and an empty message.
                        OrderManager.reportPayResult(OrderCallback.this.orderManager, orderId, OrderCallback.this.payType, 200, "");
                    }

                    @Override
                    public void onPayFailed(int errorCode, String message) {
                        SdkLogHelper.logOrderFailed(errorCode, message);
                        // Failures pass the payment service's own code and message to both the
                        // caller and the tracking event.
                        OrderCallback.this.errorCallback.onError(new ApiError(errorCode, message));
                        OrderManager.reportPayResult(OrderCallback.this.orderManager, orderId, OrderCallback.this.payType, errorCode, message);
                    }
                });
            } else if (this.payType == 2) {
                ServiceLocator.getService(AlipaySdkService.class).pay(this.activity, sign, orderId, new AlipayListener() {
                    @Override
                    public void onPaySuccess() {
                        SdkLogHelper.reportPurchaseSuccess(orderId);
                        FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                        result.setOrderId(orderId);
                        OrderCallback.this.successCallback.onSuccess(result);
                        OrderManager.reportPayResult(OrderCallback.this.orderManager, orderId, OrderCallback.this.payType, 200, "");
                    }

                    @Override
                    public void onPayFailed(int errorCode, String message) {
                        SdkLogHelper.logOrderFailed(errorCode, message);
                        OrderCallback.this.errorCallback.onError(new ApiError(errorCode, message));
                        OrderManager.reportPayResult(OrderCallback.this.orderManager, orderId, OrderCallback.this.payType, errorCode, message);
                    }
                });
            }
        } catch (Exception e) {
            // Catches a bad signature string and anything thrown synchronously while starting
            // either payment; this path sends no tracking event, only the log entry and the -1
            // error.
            SdkLogHelper.logOrderFailed(-1, "预下单接口失败：下单接口返回订单数据异常");
            this.errorCallback.onError(new ApiError(-1, "下单接口返回订单数据异常"));
        }
    }
}

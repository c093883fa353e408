/*
 * Passes every purchase, subscription, phone-binding and query call, with its arguments and
 * callbacks unchanged, to one OrderManager, so results and errors reach callers only through the
 * callbacks OrderManager invokes, apart from getUserId, which returns a value directly. init must
 * run before any other method, because it both runs the BaseSdkModule setup and creates the
 * OrderManager that every other method uses. The class holds no state of its own beyond that
 * manager, so the user id set through setUserId lives in OrderManager and is read back from there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import org.json.JSONArray;

/**
 * The in-app purchase service that ServiceRegistry binds to InnerBuyFunction: it hands every call
 * to an OrderManager made with the Application it is given.
 */
public class InnerBuyFunctionImpl extends BaseSdkModule implements InnerBuyFunction {
    /**
     * Null until init runs, and each method below dereferences it directly, so any call made
     * before init throws NullPointerException.
     */
    public OrderManager orderManager;

    @Override
    public void init(Application application) {
        // The base module is set up first, and then the OrderManager is built from the same
        // Application.
        super.init(application);
        orderManager = new OrderManager(application);
    }

    @Override
    public void bindPhone(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback) {
        orderManager.bindPhone(phone, successCallback, errorCallback);
    }

    @Override
    public void pay(Activity activity, int payType, OrderRequest order, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        orderManager.pay(activity, payType, order, successCallback, errorCallback);
    }

    @Override
    public void setUserId(String userId) {
        orderManager.setUserId(userId);
    }

    /**
     * Returns whatever OrderManager holds, which is the value setUserId stored through the same
     * manager.
     */
    @Override
    public String getUserId() {
        return orderManager.getUserId();
    }

    @Override
    public void payWithTopActivity(OrderRequest order, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        orderManager.payWithTopActivity(order, successCallback, errorCallback);
    }

    @Override
    public void queryPurchaseOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        orderManager.queryPurchaseOrders(successCallback, errorCallback);
    }

    @Override
    public void queryUserInfo(SuccessCallback<UserInfo> successCallback) {
        orderManager.queryUserInfo(successCallback);
    }

    @Override
    public void queryPurchaseCommodities(String orderNo, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        orderManager.queryPurchaseCommodities(orderNo, successCallback, errorCallback);
    }

    @Override
    public void queryAllPurchaseCommodities(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback) {
        orderManager.queryAllPurchaseCommodities(successCallback, errorCallback);
    }

    @Override
    public void subscribe(OrderRequest signInfo, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback) {
        orderManager.subscribe(signInfo, successCallback, errorCallback);
    }

    @Override
    public void queryOrderStatus(String orderNo, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback) {
        orderManager.queryOrderStatus(orderNo, successCallback, errorCallback);
    }
}

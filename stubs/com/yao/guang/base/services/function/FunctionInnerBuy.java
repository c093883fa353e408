/*
 * Declares the purchase service's calls, most of which report through a SuccessCallback with a
 * typed result or an ErrorCallback with an ApiError. queryUserInfo takes only a success callback.
 * The nested holders carry the data: OrderRequest goes in, and PayResult, OrderStatus and UserInfo
 * come out.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ApiError;

/**
 * Stand-in for the ad SDK's in-app purchase service interface (com.yao.guang, not served), with
 * the members that OrderManager implements and the app calls. The service behind it is
 * OrderManager, whose payment services are stand-ins that never report a payment as made.
 */
public interface FunctionInnerBuy {

    void bindPhone(String phone, SuccessCallback<String> successCallback, ErrorCallback errorCallback);

    void pay(Activity activity, int payType, OrderRequest order, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    void payWithTopActivity(OrderRequest order, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryPurchaseOrders(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryUserInfo(SuccessCallback<UserInfo> successCallback);

    void queryPurchaseCommodities(String orderNo, SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void queryAllPurchaseCommodities(SuccessCallback<JSONArray> successCallback, ErrorCallback errorCallback);

    void subscribe(OrderRequest signInfo, SuccessCallback<PayResult> successCallback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderNo, SuccessCallback<OrderStatus> successCallback, ErrorCallback errorCallback);

    interface SuccessCallback<T> {
        void onSuccess(T result);
    }

    interface ErrorCallback {
        void onError(ApiError error);
    }

    /** What to buy: the commodity, how many, and extra data passed on to the order. */
    class OrderRequest {
        public String commodityId;
        public int amount;
        public String extra;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    class PayResult {
        public String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    class OrderStatus {
    }

    class UserInfo {
        public long userId;
        public String phone;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}

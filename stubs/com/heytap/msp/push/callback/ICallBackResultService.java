/* Stand-in for the HeyTap/OPPO push SDK (msp), which no registry serves: only the members the app calls. The device is reported as not supporting OPPO push; registering reports an error. */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId, String extra1, String extra2);

    void onUnRegister(int code, String extra1, String extra2);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message, String extra1, String extra2);
}

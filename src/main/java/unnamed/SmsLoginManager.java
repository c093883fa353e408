/*
 * Handles phone login by SMS code through one shared instance. sendSms asks the account service
 * for a code and, on success, stores the current boot-relative time in the USER key-value store;
 * getRemainingSeconds later reads that time to compute the resend countdown. login registers the
 * phone with the code, and on success binds the phone to the in-app purchase service and stores
 * the number, which hasLoginPhone and getLoginPhone read back. Failures from both requests reach
 * the callback through handleError.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 短信验证码登录
 */
public class SmsLoginManager {

    public boolean hasLoginPhone() {
        return !TextUtils.isEmpty(getLoginPhone());
    }
    private   void onLoginSuccess(String phoneNo, final LoginContract.Callback listener, JSONObject respData) {
        InnerBuyFunction innerPayService = SceneAdSdk.getInnerBuyService();

        innerPayService.bindPhone(phoneNo, new SuccessCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ApiError error) {
            }
        });
        // The number is saved without waiting for the bind call, whose callbacks do nothing, so
        // the bind outcome never changes the reported result.
        MMKVProvider.get("USER").encode(PHONE_KEY,phoneNo);
        if (listener != null) {
            listener.onResult(true, "0", "成功", respData);
        }

    }
    public static final String PHONE_KEY = "SMS_LOGIN_PHONE";
    public static final String LAST_SMS_TIME_KEY      = "SMS_LAST_SMS_TIME";

    public static void onSmsSendSuccess(final LoginContract.Callback listener, JSONObject respData) {
        // elapsedRealtime counts milliseconds since boot, so the saved value can only be compared
        // with readings from the same boot.
        MMKVProvider.get("USER").encode(LAST_SMS_TIME_KEY, SystemClock.elapsedRealtime());
        if (listener != null) {
            listener.onResult(true, "0", "成功", respData);
        }
    }

    private void onSendSmsError(final LoginContract.Callback listener, VolleyError error) {
        handleError(error, listener);
    }



    private void onLoginError(final LoginContract.Callback listener, VolleyError error) {
        handleError(error, listener);
    }

    public final void handleError(VolleyError error, LoginContract.Callback listener) {
        // These defaults apply to any error that is not a YGServerError, such as a Volley timeout;
        // server errors supply their own code and message. On failure the listener receives an
        // empty JSON object.
        String errorCode = "-1";
        String errMsg = "网络或数据异常，请稍后重试";
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errMsg = serverError.getMessage();
        }

        if (listener != null) {
            listener.onResult(false, errorCode, errMsg, new JSONObject());
        }
    }

    public void login(final String phoneNo, String code, final LoginContract.Callback listener) {
        new CommerceAccountService(SceneAdSdk.getApplication()).register(phoneNo, code,
                jsonObject -> onLoginSuccess(phoneNo, listener, jsonObject),
                volleyError -> onLoginError(listener, volleyError));
    }

    public void sendSms(final String phoneNo, final LoginContract.Callback listener) {
        new CommerceAccountService(SceneAdSdk.getApplication()).sendCode(phoneNo,
                jsonObject -> onSmsSendSuccess(listener, jsonObject),
                volleyError -> onSendSmsError(listener, volleyError));
    }

    public final long getRemainingSeconds(long samePhoneIntervalSec) {
        // A non-positive interval falls back to 60 seconds.
        if (samePhoneIntervalSec <= 0) {
            samePhoneIntervalSec = 60;
        }

        long lastSmsTimeMills = MMKVProvider.get("USER").decodeLong(LAST_SMS_TIME_KEY, 0L);
        // 0 is the default when no send has been recorded, so there is no countdown.
        if (lastSmsTimeMills == 0) {
            return 0;
        }

        long diffTimeMills = SystemClock.elapsedRealtime() - lastSmsTimeMills;
        // A stored time later than the clock, as after a reboot, also means no countdown.
        if (diffTimeMills <= 0) {
            return 0;
        }
        // Rounds up to whole seconds: with a 60 s interval and 45500 ms elapsed, (60000 - 45500) /
        // 1000 = 14.5 becomes 15; once 60 s have passed, the negative result is clamped to 0.
        long res = (long) Math.ceil((samePhoneIntervalSec * 1000d - diffTimeMills) / 1000d);
        return res < 0 ? 0 : res;
    }

    public String getLoginPhone() {
        return MMKVProvider.get("USER").decodeString(PHONE_KEY,"");

    }

    public long getSmsCountdown() {
        return getRemainingSeconds(60);
    }

    public SmsLoginManager() {
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, so every getInstance call returns the same object.
     */
    public static final class SingletonHolder {
        public static final SmsLoginManager INSTANCE = new SmsLoginManager();

        public static SmsLoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static SmsLoginManager getInstance() {
        return SingletonHolder.getInstance();
    }
}

package unnamed;

import android.content.Context;

/*
 * Stand-in for the SDK's WeChat payment and sign-in module (WeChat SDK, not served): there is no
 * WeChat in this build, so every payment answers unpaid (failed) at once and a sign-in never
 * completes (the listener is not called).
 */
public class WechatPayServiceImpl implements WechatPayService {
    private LoginListener loginListener;

    @Override
    public void pay(Context context, String sign, WechatPayListener listener) {
        if (listener != null) {
            listener.onPayFailed(-1, "no WeChat in this build");
        }
    }

    @Override
    public void setLoginListener(LoginListener listener) {
        this.loginListener = listener;
    }

    @Override
    public void requestLogin(Context context, int type, LoginListener listener) {
    }
}

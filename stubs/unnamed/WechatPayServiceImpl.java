package unnamed;

import android.content.Context;

/*
 * Stand-in for the ad SDK's WeChat pay channel: billing that answers unpaid. Every payment ends
 * with onPayFailed.
 */
public class WechatPayServiceImpl implements WechatPayService {

    @Override
    public void pay(Context context, String sign, WechatPayListener listener) {
        listener.onPayFailed(-1, "WeChat Pay is not available");
    }
}

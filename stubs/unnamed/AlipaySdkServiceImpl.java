package unnamed;

import android.app.Activity;
import android.content.Context;

/*
 * Stand-in for the SDK's Alipay payment module (Alipay SDK, not served): there is no payment
 * provider in this build, so every payment answers unpaid (failed) at once and a subscription
 * signs nothing.
 */
public class AlipaySdkServiceImpl implements AlipaySdkService {

    @Override
    public void pay(Activity activity, String sign, String orderId, AlipayListener listener) {
        if (listener != null) {
            listener.onPayFailed(-1, "no Alipay in this build");
        }
    }

    @Override
    public void subscribe(Context context, String sign) {
    }
}

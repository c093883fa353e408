package unnamed;

import android.app.Activity;
import android.content.Context;

/*
 * Stand-in for the ad SDK's Alipay pay channel (the Alipay SDK is not served): billing that answers
 * unpaid. A payment ends with onPayFailed; a subscription request opens nothing, so the order stays
 * unpaid.
 */
public class AlipaySdkServiceImpl implements AlipaySdkService {

    @Override
    public void pay(Activity activity, String sign, String orderId, AlipayListener listener) {
        listener.onPayFailed(-1, "Alipay is not available");
    }

    @Override
    public void subscribe(Context context, String sign) {
    }
}

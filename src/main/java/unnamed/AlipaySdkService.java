package unnamed;

import android.app.Activity;
import android.content.Context;

/** The SDK's Alipay payment and subscription service; ServiceRegistry binds it to its implementation. */
public interface AlipaySdkService {

    void pay(Activity activity, String sign, String orderId, AlipayListener listener);

    void subscribe(Context context, String sign);
}

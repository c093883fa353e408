package unnamed;

import android.content.Context;

/** The SDK's WeChat payment service; ServiceRegistry binds it to its implementation. */
public interface WechatPayService {

    void pay(Context context, String sign, WechatPayListener listener);
}

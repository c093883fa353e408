/*
 * Declares the calls that start a WeChat payment or sign-in; each takes a Context to start from
 * and a listener for the outcome, and setLoginListener registers a sign-in listener on its own.
 */
package unnamed;

import android.content.Context;

/** The SDK's WeChat payment service; ServiceRegistry binds it to its implementation. */
public interface WechatPayService {

    void pay(Context context, String sign, WechatPayListener listener);

    /** Where WeChat sign-in results go (SceneAdSdk.registerUserListener). */
    void setLoginListener(LoginListener listener);

    /** Starts a WeChat sign-in of the given kind (SceneAdSdk.requestLogin). */
    void requestLogin(Context context, int type, LoginListener listener);
}

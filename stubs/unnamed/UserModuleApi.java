package unnamed;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

/**
 * Stand-in for the ad SDK's user module service (looked up through ServiceLocator): the account the
 * SDK's own server knows the device by. Only the calls the SDK makes are declared.
 */
public interface UserModuleApi {

    UserInfo getUserInfo();

    void onAppStart();

    void login(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void setUserInfoEnabled(boolean enabled);

    void setUserInfoCallback(UserInfoCallback callback);
}

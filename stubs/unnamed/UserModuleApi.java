package unnamed;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The ad SDK's user module service (looked up through ServiceLocator; UserAccountModule implements
 * it): the account the SDK's own server knows the device by.
 */
public interface UserModuleApi {

    long getLoginTime();

    long getUserId();

    void setUserId(long userId);

    UserInfo getUserInfo();

    boolean isLoggedIn();

    boolean isNewUser();

    void saveWxUserInfo(String nickname, String pictureUrl, String openid, String token);

    void loginByCode(String code);

    void loginByWx(WxLoginResult wxLoginResult, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void fetchJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void addUserListener(UserListener userListener);

    void logout();

    void requestUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void onAppStart();

    void login(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

    void setUserInfoEnabled(boolean enabled);

    void setUserInfoCallback(UserInfoCallback callback);
}

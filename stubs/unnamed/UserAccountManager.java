package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the ad SDK's account service behind UserAccountModule, whose server is not served:
 * plain, no one is ever signed in. There is no user info; sign-in, user info and account requests
 * are refused through their error listener; the user id and the listeners are only kept.
 */
public class UserAccountManager {
    public final Application application;
    public final List<UserListener> userListeners = new ArrayList<>();
    public long userId;
    public boolean userInfoEnabled;
    public UserInfoCallback userInfoCallback;

    public UserAccountManager(Application application) {
        this.application = application;
    }

    public long getLoginTime() {
        return 0L;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public UserInfo getUserInfo() {
        return null;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public boolean isNewUser() {
        return false;
    }

    public void saveWxUserInfo(String nickname, String pictureUrl, String openid, String token) {
    }

    public void loginByCode(String code) {
    }

    public void loginByWx(WxLoginResult wxLoginResult, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    public void fetchJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    public void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    public void addUserListener(UserListener userListener) {
        userListeners.add(userListener);
    }

    public void logout() {
    }

    public void requestUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    public void onAppStart() {
    }

    public void login(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    public void setUserInfoEnabled(boolean enabled) {
        this.userInfoEnabled = enabled;
    }

    public void setUserInfoCallback(UserInfoCallback callback) {
        this.userInfoCallback = callback;
    }

    private static void refuse(Response.ErrorListener errorListener) {
        if (errorListener != null) {
            errorListener.onErrorResponse(new VolleyError("account service not served"));
        }
    }
}

/*
 * Exposes the user account API as an SDK module by forwarding each call unchanged to a
 * UserAccountManager built from the Application in init. Every method other than init only
 * delegates, so login state, user info, listeners and the Volley-based JSON requests all come from
 * that manager. init must run first, because userService stays null until then and any earlier
 * call would throw a NullPointerException. The field is public and mutable, so whatever manager it
 * holds when a call is made receives that call.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserAccountModule extends BaseSdkModule implements UserModuleApi {
    public UserAccountManager userService;

    @Override
    public void init(Application application) {
        super.init(application);

        // The manager is created only after the base module is initialised, and calling init again
        // replaces it, discarding any listeners and callbacks registered on the previous manager.
        userService = new UserAccountManager(application);
    }

    @Override
    public long getLoginTime() {
        return userService.getLoginTime();
    }

    @Override
    public long getUserId() {
        return userService.getUserId();
    }

    @Override
    public void setUserId(long userId) {
        userService.setUserId(userId);
    }

    @Override
    public UserInfo getUserInfo() {
        return userService.getUserInfo();
    }

    @Override
    public boolean isLoggedIn() {
        return userService.isLoggedIn();
    }

    @Override
    public boolean isNewUser() {
        return userService.isNewUser();
    }

    @Override
    public void saveWxUserInfo(String nickname, String pictureUrl, String openid, String token) {
        userService.saveWxUserInfo(nickname, pictureUrl, openid, token);
    }

    @Override
    public void loginByCode(String code) {
        userService.loginByCode(code);
    }

    @Override
    public void loginByWx(WxLoginResult wxLoginResult, Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        // Success and error results arrive through the given Volley listeners, whenever and on
        // whichever thread the manager delivers them.
        userService.loginByWx(wxLoginResult, listener, errorListener);
    }

    @Override
    public void fetchJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The URL and listeners pass through unchanged; this module adds no parameters and no
        // error handling.
        userService.fetchJson(url, listener, errorListener);
    }

    @Override
    public void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        userService.postJson(url, listener, errorListener);
    }

    @Override
    public void addUserListener(UserListener userListener) {
        // Listeners are held by the current manager only, so they do not carry over if userService
        // is reassigned.
        userService.addUserListener(userListener);
    }

    @Override
    public void logout() {
        userService.logout();
    }

    @Override
    public void requestUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        userService.requestUserInfo(listener, errorListener);
    }

    @Override
    public void onAppStart() {
        userService.onAppStart();
    }

    @Override
    public void login(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener) {
        userService.login(listener, errorListener);
    }

    @Override
    public void setUserInfoEnabled(boolean enabled) {
        userService.setUserInfoEnabled(enabled);
    }

    @Override
    public void setUserInfoCallback(UserInfoCallback callback) {
        userService.setUserInfoCallback(callback);
    }
}

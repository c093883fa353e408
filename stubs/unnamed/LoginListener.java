package unnamed;

import com.yao.guang.base.beans.UserInfo;

/**
 * Stand-in for the ad SDK's login listener (com.yao.guang, not served): gets the user once an
 * account is made, or null when that failed.
 */
public interface LoginListener {

    void onLogin(UserInfo userInfo);
}

package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/*
 * Stand-in for the ad SDK's account logout (cancellation) service, whose server is not served:
 * plain, no account is ever logged out, so no logout tip is shown and there is nothing to restore.
 */
public class LogoutManager {
    public static volatile LogoutManager instance;
    public final Context context;

    public LogoutManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LogoutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isLoggedOut() {
        return false;
    }

    public void checkLogout(Activity activity) {
    }

    /** Hands the result of the logout check (never logged out) to the callback. */
    public void checkLogoutState(ResultCallback4<Boolean> callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    public void restoreAccount(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }
}

package unnamed;

import android.content.Context;

/*
 * Stand-in for the ad SDK's landing-page redirect check (com.yao.guang, not served; the SDK calls
 * it by this short name): the redirect target comes from the SDK's server, which this build does
 * not have, so the answer is at once "" (no target) and the attribution result stays as it is.
 */
public final class ip {
    private static final ip INSTANCE = new ip();

    private ip() {
    }

    public static ip getInstance() {
        return INSTANCE;
    }

    public void requestTarget(Context context, TargetCallback callback) {
        if (callback != null) {
            callback.onTarget("");
        }
    }

    public interface TargetCallback {
        void onTarget(String target);
    }
}

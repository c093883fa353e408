/*
 * A Volley DefaultRetryPolicy that logs the retry count after each retry. The base retry throws
 * once attempts run out, so the final failure is not logged.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

/**
 * 加入重试日志
 */
public class VolleyRetryPolicy extends DefaultRetryPolicy {


    public VolleyRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        super.retry(error);
        AdLog.debug("ygsdk_NET_REQUEST", "接口开始重试，次数：" + getCurrentRetryCount());
    }
}

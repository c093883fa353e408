/*
 * Intercepts a message only when it parses as a JSON object whose "type" is exactly "exchange";
 * malformed JSON prints a stack trace and is not intercepted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ExchangeInterceptor extends BaseInterceptor {
    @Override
    public boolean shouldIntercept(Context context, String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("exchange")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

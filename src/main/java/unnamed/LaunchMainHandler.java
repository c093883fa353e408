/*
 * Treats the action as JSON and, when its type is "launch_main", starts the configured main
 * activity in a new task; anything else returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class LaunchMainHandler extends BaseActionHandler {

    @Override
    public boolean handleAction(Context context, String action) {
        try {
            // Malformed JSON throws JSONException, which is swallowed below, so the method returns
            // false.
            JSONObject jsonObject = new JSONObject(action);
            String type = jsonObject.optString("type");
            if (!TextUtils.isEmpty(type) && type.equals("launch_main")) {
                // 执行打开App操作
                if (SceneAdSdk.getConfig() != null && SceneAdSdk.getConfig().getMainActivityClass() != null) {
                    Intent intent = new Intent(context, SceneAdSdk.getConfig().getMainActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Returns true even when no main activity is configured, so the action counts as
                // consumed without starting anything.
                return true;
            }
        } catch (Exception e) {//Do nothing
        }

        return false;
    }
}

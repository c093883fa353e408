/*
 * Handles launch parameters of type "webview" by opening YGSdkWebActivity with the page settings
 * copied into intent extras. The launch string must be JSON with type equal to "webview" and a
 * "param" object; anything else, or any exception while parsing or starting the activity, makes
 * handle return false. Each setting is read with a default where absent and stored under the same
 * key name, then LaunchParamsHelper adds extra params and launch info before the activity starts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebviewActionHandler extends BaseLaunchHandler {
    @Override
    public boolean handle(Context context, String launchParams) {
        try {
            JSONObject json = new JSONObject(launchParams);
            String type = json.optString("type");
            JSONObject param = json.optJSONObject("param");
            // A missing type or missing param object returns false without starting anything; e.g.
            // {"type":"webview"} alone is rejected.
            if (!TextUtils.isEmpty(type) && type.equals("webview") && param != null) {
                // A missing style becomes 0 through optInt.
                int style = param.optInt("style");
                Intent intent = new Intent();
                intent.putExtra("style", style);
                intent.putExtra("title", param.optString("title"));
                String htmlUrl = param.optString("htmlUrl");
                intent.putExtra("htmlUrl", htmlUrl);
                // Boolean defaults differ per key: withHead, showTitle, backIconLight and
                // statusBarLight default to true, the others to false.
                intent.putExtra("withHead", param.optBoolean("withHead", true));
                intent.putExtra("usePost", param.optBoolean("usePost", false));
                intent.putExtra("showToolbar", param.optBoolean("showToolbar", false));
                intent.putExtra("backLaunchParams", param.optString("backLaunchParams"));
                intent.putExtra("takeOverBackPressed", param.optBoolean("takeOverBackPressed", false));
                intent.putExtra("callbackWhenResumAndPause", param.optBoolean("callbackWhenResumAndPause", false));
                intent.putExtra("isFullScreen", param.optBoolean("isFullScreen", false));
                intent.putExtra("showTitle", param.optBoolean("showTitle", true));
                intent.putExtra("postData", param.optString("postData"));
                intent.putExtra("controlPageBack", param.optBoolean("controlPageBack", false));
                intent.putExtra("shareAction", param.optString("shareAction"));
                intent.putExtra("injectJS", param.optString("injectJS"));
                intent.putExtra("injectJavascriptInterface", param.optString("injectJavascriptInterface"));
                intent.putExtra("whenLoginReloadPage", param.optString("whenLoginReloadPage"));
                intent.putExtra("actionbarColor", param.optString("actionbarColor"));
                intent.putExtra("actionbarTitleColor", param.optString("actionbarTitleColor"));
                intent.putExtra("backIconLight", param.optBoolean("backIconLight", true));
                intent.putExtra("statusBarLight", param.optBoolean("statusBarLight", true));
                intent.putExtra("activityEntrance", param.optString("activityEntrance"));
                intent.putExtra("activityId", param.optString("activityId"));
                // htmlUrl is put a second time with the same value, replacing the earlier extra.
                intent.putExtra("htmlUrl", htmlUrl);
                // FLAG_ACTIVITY_NEW_TASK is needed because the context passed in may not be an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The one-argument optBoolean gives false when showProgressBar is absent.
                intent.putExtra("showProgressBar", param.optBoolean("showProgressBar"));
                // These helpers run after the explicit extras, so any same-named key they put
                // replaces the value set above.
                LaunchParamsHelper.putExtraParams(intent, param);
                LaunchParamsHelper.putLaunchInfo(intent, "webview", htmlUrl);
                intent.setClass(context, YGSdkWebActivity.class);
                // An exception from startActivity is caught below and turns into a false result.
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

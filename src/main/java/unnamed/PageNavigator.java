/*
 * Opens the SDK's agreement, privacy, notification and feedback pages. Each method builds a URL
 * from JsonParams.getBaseUrl() plus a "scenead-frontend/" path, in most cases with query values
 * read from the SdkHostService found through ServiceLocator. It then hands PageLauncher.launch a
 * JSON string asking for a webview with that URL and, where present, a header and a title. The
 * agreement pages differ only in their type value, from 1 to 5. The privacy policy and user
 * agreement use a URL supplied by the host when it is non-empty. openAppDetailsSettings alone goes
 * to the system app-details screen instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.yao.guang.convert.Convert;

public class PageNavigator {
    public static void openPermissionList(Context context) {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        // prdId takes the host's getDeviceChannel value and channel takes getAppId, with the same
        // pairing on every agreement page.
        String productId = hostService.getDeviceChannel();
        String channel = hostService.getAppId();

        // Example: device channel "c1" and app id "a2" give the query
        // "?type=5&prdId=c1&channel=a2".
        String url = JsonParams.getBaseUrl() + "scenead-frontend/agreement?type=5&prdId=" + productId + "&channel=" + channel;

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + url + "\",\"withHead\":true,\"title\":权限列表}}");
    }

    public static void openPrivacyPolicy(Context context) {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        String productId = hostService.getDeviceChannel();
        String channel = hostService.getAppId();
        String policyUrl = hostService.getPrivacyPolicyUrl();

        String url = JsonParams.getBaseUrl() + "scenead-frontend/agreement?type=1&prdId=" + productId + "&channel=" + channel;

        // A non-empty policy URL from the host wins; the built URL is only the fallback.
        String effectiveUrl = TextUtils.isEmpty(policyUrl) ? url : policyUrl;

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + effectiveUrl + "\",\"withHead\":true,\"title\":隐私政策}}");
    }

    public static void openPersonalInfoList(Context context) {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        String productId = hostService.getDeviceChannel();
        String channel = hostService.getAppId();

        String url = JsonParams.getBaseUrl() + "scenead-frontend/agreement?type=4&prdId=" + productId + "&channel=" + channel;

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + url + "\",\"withHead\":true,\"title\":个人信息收集清单}}");
    }


    public static void openNotifyPage(Context context) {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        String productId = hostService.getDeviceChannel();
        // This page sends the device id, encoded with Convert.encode, in place of the channel.
        String deviceId = hostService.getDeviceId();
        String encodedDeviceId = "";

        // A null or empty device id sends an empty deviceId value; an encode failure is rethrown
        // unchecked, so the page is not launched.
        if (!TextUtils.isEmpty(deviceId)) {
            try {
                encodedDeviceId = Convert.encode(deviceId);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        String url = JsonParams.getBaseUrl() + "scenead-frontend/notifyMsg-page?prdId=" + productId + "&deviceId=" + encodedDeviceId;

        // This page is launched without the withHead and title fields.
        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + url + "\"}}");
    }

    public static void openUserAgreement(Context context) {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        String productId = hostService.getDeviceChannel();
        String channel = hostService.getAppId();
        String agreementUrl = hostService.getUserAgreementUrl();

        String url = JsonParams.getBaseUrl() + "scenead-frontend/agreement?type=2&prdId=" + productId + "&channel=" + channel;

        // Same rule as the privacy policy: a non-empty host URL replaces the built one.
        String effectiveUrl = TextUtils.isEmpty(agreementUrl) ? url : agreementUrl;

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + effectiveUrl + "\",\"withHead\":true,\"title\":用户协议}}");
    }

    public static void openThirdPartySdkList(Context context) {
        SdkHostService hostService = ServiceLocator.get(SdkHostService.class);
        String productId = hostService.getDeviceChannel();
        String channel = hostService.getAppId();

        String url = JsonParams.getBaseUrl() + "scenead-frontend/agreement?type=3&prdId=" + productId + "&channel=" + channel;

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + url + "\",\"withHead\":true,\"title\":第三方SDK列表}}");
    }

    public static void openPrivacySettings(Context context) {
        // The privacy settings and feedback pages read no host values, only the base URL.
        String url = JsonParams.getBaseUrl() + "scenead-frontend/entry-set";

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + url + "\",\"withHead\":true,\"title\":隐私设置}}");
    }

    public static void openAppDetailsSettings() {
        AppUtils.launchAppDetailsSettings();
    }

    public static void openFeedback(Context context) {
        String url = JsonParams.getBaseUrl() + "scenead-frontend/user/feedback";

        PageLauncher.launch(context, "{\"type\":\"webview\",\"param\":{\"htmlUrl\":\"" + url + "\",\"withHead\":true,\"title\":意见反馈}}");
    }

}

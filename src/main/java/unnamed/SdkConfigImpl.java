/*
 * Implements SdkHostService by forwarding each query to SceneAdSdk static state, its config object
 * or event builder, or to other singletons such as AdStatReporter and AdPositionConfigs. Getters
 * that call SceneAdSdk.getConfig() without a null check need the config to be set first.
 * getUserToken, getUserSecret and isUserNull do handle a null config. Version code and name are
 * fixed constants. The event-filter and crowd-report queries read server config and log whether it
 * was available.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkConfigImpl extends BaseSdkModule implements SdkHostService {

    @Override
    public int getAppChannel() {
        return SceneAdSdk.getSdkStatus();
    }

    @Override
    public String getDeviceChannel() {
        return SceneAdSdk.getProductId();
    }

    @Override
    public String getAppId() {
        return SceneAdSdk.getChannelName();
    }

    @Override
    public boolean isDebug() {
        return SceneAdSdk.isDebugMode();
    }

    @Override
    public void init(Application application) {
        super.init(application);
    }

    @Override
    public String getAppName() {
        return SceneAdSdk.getSdkChannel();
    }

    @Override
    public String getImei() {
        return SceneAdSdk.getEventBuilder().getImei();
    }

    @Override
    public String getOaid() {
        return SceneAdSdk.getEventBuilder().getOaid();
    }

    @Override
    public String getUserId() {
        return SceneAdSdk.getConfig().getUserId();
    }

    @Override
    public String getUserToken() {
        // A missing config yields null instead of throwing.
        return SceneAdSdk.getConfig() != null ? SceneAdSdk.getConfig().isAdEnabled() : null;
    }

    @Override
    public boolean isLoggedIn() {
        return SceneAdSdk.getConfig().isLoggedIn();
    }

    @Override
    public void openLink(Context context, String linkUrl) {
        PageLauncher.launch(context, linkUrl);
    }

    @Override
    public String getExtra() {
        return "";
    }


    @Override
    public boolean isPersonalized() {
        return SceneAdSdk.isOfflineMode();
    }

    @Override
    public boolean isAgreed() {
        return SceneAdSdk.isPendingInit();
    }

    @Override
    public int getUserAge() {
        return SceneAdSdk.getConfig().getUserAge();
    }

    @Override
    public void trackEvent(String eventName, JSONObject params) {
        AdStatReporter.getInstance().trackEvent(eventName, params);
    }
    
    @Override
    public JSONObject getConfigJson() {
        return SceneAdSdk.buildSignatureParams();
    }

    @Override
    public String getDeviceId() {
        return SceneAdSdk.getDeviceId(SceneAdSdk.getApplication());
    }

    @Override
    public String getAdSource() {
        return SceneAdSdk.getEventBuilder().getAdSource();
    }

    @Override
    public int getSDKVersionCode() {
        return 30161;
    }

    @Override
    public String getSdkVersionName() {
        return "3.1.6.1";
    }

    @Override
    public int getAppVersionCode() {
        Context context = SceneAdSdk.getApplication();
        // In debug mode a positive override version code replaces the package's real one.
        if (isDebug()) {
            // 调试模式下：使用自己指定的版本号
            String debugVersionCode = DebugConfig.getDebugVersionCode();
            // parseInt throws NumberFormatException on a non-numeric override. A value of 0 or
            // below falls through to the installed package's version code.
            if (debugVersionCode != null && Integer.parseInt(debugVersionCode) > 0) {
                return Integer.parseInt(debugVersionCode);
            }
        }

        return PackageUtils.getVersionCode(context, context.getPackageName());
    }

    @Override
    public boolean isDebugSdk() {
        // 判断是否为Debug Sdk
        return SceneAdSdk.isImeiRequested();
    }

    @Override
    public String getUserSecret() {
        // As with getUserToken, a null config gives null.
        return SceneAdSdk.getConfig() != null ? SceneAdSdk.getConfig().getUserSecret() : null;
    }

    @Override
    public String getProcessName() {
        return SceneAdSdk.getAppKey();
    }

    @Override
    public boolean isUserNull() {
        return SceneAdSdk.getConfig() == null;
    }

    @Override
    public String getAppKey() {
        return SceneAdSdk.getConfig().getAppKey();
    }

    @Override
    public Class<? extends android.app.Activity> getMainActivityClass() {
        return SceneAdSdk.getConfig().getMainActivityClass();
    }

    @Override
    public boolean isCacheEnabled() {
        return SdkConfigProvider.getInstance().isEnabled();
    }

    public final String listToString(List<?> list) {
        // Every item is followed by a comma, so [a, b] prints as "[a,b,]", while null or empty
        // prints as "[]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                sb.append(item);
                sb.append(",");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public List<String> getFilterEventList() {
        // When the global config is missing, the method logs that fact and returns null instead of
        // an empty list.
        AdConfigResponse globalConfig = AdPositionConfigs.getGlobalConfig();
        if (globalConfig == null) {
            AdLog.info(null, "服务器配置是否关闭埋点：未拿到全局配置，缓存为空，请检查接口是否正确");
        } else {
            AdLog.info(null, "服务器配置过滤埋点事件上报列表：" + listToString(globalConfig.filterEventList));
        }
        return globalConfig == null ? null : globalConfig.filterEventList;
    }

    @Override
    public void reportInterfaceError(JSONObject errorData) {
        ErrorResponse errorResponse = new ErrorResponse();
        // The error type is a fixed label; optString returns "" for a missing key, so absent
        // fields become empty strings.
        errorResponse.errorType = "接口AES解密失败";
        errorResponse.resultInfo = errorData.optString("errorMessage");
        errorResponse.errorSource = errorData.optString("errorSrc");
        AdStatReporter.reportSceneError(errorResponse);
    }

    @Override
    public boolean isSpecifiedCrowdReportEnabled() {
        // This reads the cached config, while getFilterEventList reads the global one.
        AdConfigResponse globalConfig = AdPositionConfigs.getCachedConfig();
        if (globalConfig == null) {
            AdLog.info(null, "服务器配置是否关闭埋点：未拿到全局配置，缓存为空，请检查接口是否正确");
        } else {
            AdLog.info(null, "服务器配置是否[指定人群上报野马事件]：" + (globalConfig.crowdReportFlag == 1 ? "[开启]" : "[关闭]"));
        }
        // Reporting is on only when the config exists and the flag is exactly 1.
        return globalConfig != null && globalConfig.crowdReportFlag == 1;
    }

}

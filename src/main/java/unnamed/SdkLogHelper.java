/*
 * Writes diagnostic messages for developers under the "YG_MTS" tag, covering each SDK integration
 * step: init, pre-init, ad preload, fill and show results, attribution, anchor reports, purchase
 * orders and ad source versions. Most methods return at once unless the SDK is in debug mode.
 * checkPreLoadCalled and checkStopOrLogoutDetect have no such guard. reportInitConfig schedules
 * both of those checks after a delay. The only shared state is the set of ad source names already
 * logged.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import unnamed.AdPriceAdjustLoader;

import java.util.HashSet;

public class SdkLogHelper {


    public static void reportPurchaseSuccess(String id) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        AdLog.info("YG_MTS", "【内购】下单成功，orderId=" + id + "，建议真实下单状态以服务器状态为准(orderId查询服务器状态)");
    }


    /**
     * No debug-mode guard; warns whenever preloading has not started by the time this runs, which
     * reportInitConfig schedules 60 s after init.
     */
    public static void checkPreLoadCalled() {
        if (!AdPreLoader.getInstance().isPreLoadStarted()) {
            AdLog.warn("YG_MTS", "【广告】未调用启动预加载YGSdk.preLoadAd()，请确认是否需要广告功能，要的话在开屏之后调用SceneAdSdk.preLoadAd()；");
        }
    }


    /**
     * Logs a plain line if the Android ID is disabled, by the argument or by the stored config.
     * The argument is checked first, so the config is read only when the argument is false.
     * Otherwise it warns to disable the ID before privacy consent.
     */
    public static void reportPreInit(boolean androidIdDisabled) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        if (androidIdDisabled) {
            AdLog.info("YG_MTS", "【预初始化】");
            return;
        }
        if (SdkConfigProvider.getConfig().isAndroidIdDisabled()) {
            AdLog.info("YG_MTS", "【预初始化】");
            return;
        }
        AdLog.warn("YG_MTS", "【预初始化】检测未禁用安卓id，若还未同意隐私协议，请先调用 YGSdk.disableAndroidId(this, false)");
    }


    public static void reportPreLoadStart() {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        AdLog.info("YG_MTS", "【广告】启动预加载");
    }


    public static void reportShowSuccess(String stgId) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        AdLog.info("YG_MTS", "【广告】物理位" + stgId + "展示成功");
    }


    public static void reportFillSuccess(String stgId, AdLoader loader) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        String msg = "【广告】物理位" + stgId + "广告请求填充成功";
        // The config's stgId is appended only when both the loader and its position config are
        // non-null.
        if (loader != null && loader.getPositionConfig() != null) {
            msg = msg + ", stgId=" + loader.getPositionConfig().getStgId();
        }
        AdLog.info("YG_MTS", msg);
    }


    /**
     * A null params object skips both the logging and the scheduling of the delayed checks.
     */
    public static void reportInitConfig(YGSdkParams params) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        if (params == null) {
            return;
        }
        AdLog.info("YG_MTS", "【初始化】sdk版本：3.1.6.1");
        String msg = "【初始化】接口环境" + (params.getEnvironment() == 1 ? "正式服" : "测试服");
        msg += params.isDebugEnabled() ? "，debug调试模式" : "，release正式模式";
        // Environment 1 is labelled production and any other value test. A warning replaces the
        // info line when the environment is not 1 or debug is on: environment 1 with debug false
        // logs info, environment 2 with debug false warns.
        if (params.getEnvironment() != 1 || params.isDebugEnabled()) {
            AdLog.warn("YG_MTS", msg + "（注意：上线包netMode设置INetMode.OFFICIAL，isDebug设置false）");
        } else {
            AdLog.info("YG_MTS", msg);
        }
        String channelId = SceneAdSdk.getChannelName();
        // Channel "0" gets no suffix; any other channel name gets a hint about channel settings on
        // the base package.
        String channelExtra = "0".equals(channelId) ? "" : "(提示：若是上传中台开发者打包机的母包，渠道号不能设置)";
        AdLog.info("YG_MTS", "【初始化】产品id是" + params.getPrivacyCategory() + ", 渠道号是" + channelId + channelExtra);
        AdLog.info("YG_MTS", "【初始化】广告配置是" + (params.isSubPackageMode() ? "子包模式" : "非子包模式"));
        String deviceId = SceneAdSdk.getDeviceId(SceneAdSdk.getApplication());
        String defaultDeviceId = DeviceIdHelper.getDefaultDeviceId(SceneAdSdk.getApplication());
        // A device id that differs from the default id is logged as a warning that asks whether a
        // simulated id was set.
        if (!deviceId.equals(defaultDeviceId)) {
            AdLog.warn("YG_MTS", "【初始化】设备id是" + deviceId + "(设备默认Id是 " + defaultDeviceId + ", 请检查是否调用YGSdk.deviceId()模拟了设备id，上线记得去掉)");
        } else {
            AdLog.info("YG_MTS", "【初始化】设备id是" + deviceId);
        }
        ThreadUtil.postDelayed(() -> checkStopOrLogoutDetect(), 5000);
        ThreadUtil.postDelayed(() -> checkPreLoadCalled(), 60 * 1000);
    }

    public static void logAttribution(PushMessage pushMessage, String blackResult) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        // The blacklist line and the attribution line are independent, so either, both or neither
        // may appear.
        if (!TextUtils.isEmpty(blackResult)) {
            AdLog.info("YG_MTS", "【归因】命中黑名单：" + blackResult);
        }
        if (pushMessage != null) {
            AdLog.info("YG_MTS", "【归因】结果：activityChannel是" + pushMessage.activityChannel
                    + "，isNatureChannel是" + pushMessage.natureChannel
                    + "，attributionType是 " + pushMessage.attributionType
                    + "，winningIdea是" + pushMessage.messageId);
        }
    }


    /**
     * Source names already logged by logAdSource. It is created on the first debug-mode call and
     * never cleared, so each source is logged at most once while the set lives.
     */
    public static HashSet<String> loadedSources;


    public static void logAdSource(AdContext adContext) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        if (loadedSources == null) {
            loadedSources = new HashSet<>();
        }
        if (adContext == null) {
            return;
        }
        if (loadedSources.contains(adContext.getSourceName())) {
            return;
        }
        loadedSources.add(adContext.getSourceName());
        // The version comes from the price-adjust info for the source when there is one, and
        // otherwise from the context's own SDK version.
        AdPriceAdjustLoader.AdjustInfo info = AdPriceAdjustLoader.getAdjustInfo(adContext.getSourceName());
        String version = info != null ? info.getVersion() : adContext.getSdkVersion();
        AdLog.info("YG_MTS", "【广告】广告源" + adContext.getSourceName() + ", 版本：" + version);
    }


    public static void reportAnchor(int regularKey, String valueStr, boolean isMigrate, boolean isSent) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        String regularKeyStr = "";
        // Six known codes get a label suffix and any other code gets an empty one: 7 gets the
        // video ECPM label, and 8 gets nothing.
        if (5 == regularKey) {
            regularKeyStr = "（视频曝光次数ECPM）";
        } else if (6 == regularKey) {
            regularKeyStr = "（开屏ECPM）";
        } else if (7 == regularKey) {
            regularKeyStr = "（视频ECPM）";
        } else if (10 == regularKey) {
            regularKeyStr = "（自然日ARUP值变化）";
        } else if (10029 == regularKey) {
            regularKeyStr = "（24h内激活ARUP值变化）";
        } else if (10030 == regularKey) {
            regularKeyStr = "（24h内激活心跳）";
        }
        // isMigrate is checked before isSent, so a migrated anchor is logged as blocked even when
        // isSent is true.
        if (isMigrate) {
            AdLog.warn("YG_MTS", "【回传】自定义行为锚点code=" + regularKey + regularKeyStr + "/value=" + valueStr + ": 设备归因的计划没有配置该锚点，拦截上报");
        } else if (isSent) {
            AdLog.info("YG_MTS", "【回传】自定义行为锚点code=" + regularKey + regularKeyStr + "/value=" + valueStr + ": 上报成功");
        } else {
            AdLog.warn("YG_MTS", "【回传】自定义行为锚点code=" + regularKey + regularKeyStr + "/value=" + valueStr + ": 上报失败");
        }
    }

    public static void reportUserDepthAnchor(String anchorName, boolean isSent) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        if (isSent) {
            AdLog.info("YG_MTS", "【回传】用户深度行为锚点" + anchorName + ": 上报成功");
        } else {
            AdLog.warn("YG_MTS", "【回传】用户深度行为锚点" + anchorName + ": 上报失败");
        }
    }

    public static void reportShuMengResult(boolean success) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        // Success logs the cdId from the event builder; failure warns with a list of possible
        // network, packaging and package-name causes.
        if (success) {
            AdLog.info("YG_MTS", "【数盟】cdId是" + SceneAdSdk.getEventBuilder().getCdId());
        } else {
            AdLog.warn("YG_MTS", "【数盟】失败，以下是可能的原因：1、网络问题，关掉代理或者试试热点；2、打包so被压缩，检查build.gradle是否添加了packagingOptions过滤libdu.so； 3、包名是否正确，咨询中台运营是否在数盟平台配置该应用");
        }
    }

    public static void logOrderFailed(int code, String msg) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        String advise = "";
        // Only two codes get advice. For 183002 the advice names the production or test server,
        // depending on whether the config environment is 1.
        if (code == 183004) {
            advise = "，请确认数盟接入是否正常";
        } else if (code == 183002) {
            advise = "，请找产品确认" + (SceneAdSdk.getConfig().getEnvironment() == 1 ? "正式服" : "测试服") + "是否有配置该商品";
        }
        AdLog.info("YG_MTS", "【内购】下单失败，code=" + code + "，msg=" + msg + advise);
    }

    public static void logShowFailed(String stgId, AdErrorInfo adError) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        String msg = adError != null ? ": code=" + adError.getCode() + ", msg=" + adError.getMessage() : "";
        AdLog.info("YG_MTS", "【广告】物理位" + stgId + "展示失败" + msg);
    }

    public static void checkStopOrLogoutDetect() {
        // Logs whenever Stop.authority(0) is false, even outside debug mode.
        if (!Stop.authority(0)) {
            AdLog.warn("YG_MTS", "【合规】未调用停运/注销检测方法，请在初始化sdk后，根据YGSdk.checkAppUnusable()返回应用状态判断是否拦截，不让用户进入app");
        }
    }

    public static void reportFillFailed(String stgId, String msg) {
        if (!SceneAdSdk.isDebugMode()) {
            return;
        }
        String errorMsg = "【广告】物理位" + stgId + "广告请求填充失败";
        PositionConfigBean positionConfigBean = AdPositionConfigs.getPositionConfig(stgId);
        if (positionConfigBean != null) {
            errorMsg += ", stgId=" + positionConfigBean.getStgId();
        }
        errorMsg += ", msg=" + msg;
        // Branches are tried in order and only the first match adds advice. A message containing
        // both 配置为空 and 加载失败 gets only the configuration advice, and a message matching none gets
        // none.
        if (msg.contains("G策略列表为空")) {
            errorMsg = errorMsg + "。建议：检查子母包配置是否正确，即初始化supportGroupPackages若是子包配置则设置为true";
        } else if (msg.contains("配置不存在") || msg.contains("配置为空") || msg.contains("策略为空")) {
            errorMsg = errorMsg + "。建议：咨询运营是否没有配置策略";
        } else if (msg.contains("加载失败") || msg.contains("加载超时")) {
            errorMsg = errorMsg + "。建议：把stgId给运营配置一下兜底代码位提高填充率，或检查设备是否被拉黑";
        } else if (msg.contains("loader为空")) {
            errorMsg = errorMsg + "。建议：检查stgId下配置的广告源是否依赖";
        }
        AdLog.info("YG_MTS", errorMsg);
    }
}

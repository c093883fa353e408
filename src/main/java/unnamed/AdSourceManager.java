/*
 * Creates one shared manager of ad sources and, through the constructor, registers every built-in
 * source id whose configured ids are all non-empty. Each source id maps to an AdContext from
 * AdSourceRegistry, or to an UnsupportedPlatform placeholder when no SDK is found. Ids that
 * register successfully are recorded in upper case in loadedSourceIds. initDynamicSources later
 * adds sources from remote config that are not yet loaded. Initialization of each context is
 * started on demand, either synchronously or with a callback. initialize must run before
 * getInstance, which throws otherwise.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.SdkVersions;
import com.yao.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源 管理器
 */
public class AdSourceManager {
    /**
     * sources 统一管理
     */
    public static AdSourceManager instance;
    /**
     * Source ids whose context is built by reflection from a class; initDynamicSources checks this
     * map to choose registerClassSource over registerSource.
     */
    public static final Map<String, Class<? extends AdContext>> sourceClasses = new HashMap();
    /**
     * Descriptive info per source id, filled only by registerSourceInfo and read by getSourceInfo.
     */
    public static final Map<String, AdSourceInfo> sourceInfos = new HashMap();
    /**
     * Context per source id, including UnsupportedPlatform placeholders, so a non-null getSource
     * result does not by itself mean the SDK is present.
     */
    public Map<String, AdContext> sources;
    /**
     * Ids initialized by initPreloadSources at the end of registerAllSources.
     */
    public final String[] preloadSourceIds = new String[]{"CSJ"};
    /**
     * Set only after the preload loop finishes, so later calls to initPreloadSources return at
     * once.
     */
    public boolean initialized = false;
    public YGSdkParams config;
    /**
     * Always stored upper-cased, for example "Sigmob" becomes "SIGMOB", so lookups must upper-case
     * the id first.
     */
    public Set<String> loadedSourceIds;

    /**
     * 支持的广告源信息
     */
    public static void registerSourceInfo(AdSourceInfo info) {
        // A null info or a blank id is ignored; a repeated id replaces the earlier entry.
        if (info == null || TextUtils.isEmpty(info.sourceId)) {
            return;
        }
        sourceInfos.put(info.sourceId, info);
    }

    public static AdSourceManager initialize(YGSdkParams config) {
        // Double-checked creation: the config only matters on the first call, and later calls
        // return the existing instance and ignore their argument.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    public AdSourceManager(YGSdkParams config) {
        this.config = config;
        loadedSourceIds = new HashSet();
        // Registration happens inside the constructor, so sources and loadedSourceIds are filled
        // before initialize returns.
        this.registerAllSources();
    }

    public static AdSourceManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("SourceManager is not initialized!");
        }
        return instance;
    }

    /**
     * 初始化默认加载的sdk
     */
    public void initPreloadSources() {
        // initialized stops the preload from running a second time.
        if (initialized) {
            return;
        }
        for (String sourceId : preloadSourceIds) {
            AdContext context = this.getSource(sourceId);
            if (context != null && !context.isInitialized()) {
                // Locks on the id string and checks again, so two callers with the same string
                // object do not both start init; a context that is still initializing is also
                // skipped.
                synchronized (sourceId) {
                    if (!context.isInitialized() && !context.isInitializing()) {
                        context.init(SceneAdSdk.getApplication(), SceneAdSdk.getConfig());
                    }
                }
            }
        }
        initialized = true;
    }

    /***
     *  外部按需初始化SDK
     */
    public void initSource(String sourceId) {
        AdContext context = getSource(sourceId);
        if (null != context && !context.isInitialized()) {
            synchronized (sourceId) {
                if (!context.isInitialized()) {
                    context.init(SceneAdSdk.getApplication(), SceneAdSdk.getConfig());
                }
            }
        }
    }

    /***
     * 通过类反射创建广告源实例
     */
    public final void instantiateSource(String sourceId, Class<? extends AdContext> adContextClass) {
        AdContext context = null;
        try {
            // A class without an accessible no-arg constructor fails here; the exception is
            // printed and nothing is stored.
            context = adContextClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context != null) {
            // The map key comes from the context's own getSourceId, while the loaded set uses the
            // argument, so the two can differ.
            sources.put(context.getSourceId(), context);
            loadedSourceIds.add(sourceId.toUpperCase());
        }
    }

    /***
     * 初始化广告源 SourceId 和相关
     */
    public final void registerAllSources() {
        // Clearing drops every earlier context, including any added by initDynamicSources, before
        // the built-in list is registered again.
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }

        /**
         * 广点通
         */
        registerSource("GDT", config.useLocalAndroid());
        /**
         * 穿山甲
         */
        registerSource("CSJ", config.useTTCustomImei());
        /**
         * csj mediation
         */
        registerSource("CSJMediation", config.csjMediationAppIdOf());

        /**
         * mobvista
         */
        registerSource("mobvista", config.enableAidRiskManagement(), config.privacyMode());

        /**
         * KuaiShou广告源
         */
        registerSource("KuaiShou", config.kuaiShouAppIdOf());
        /**
         * Sigmob广告源
         */
        registerSource("Sigmob", config.sigmobAppIdOf(), config.sigmobAppKeyOf());
        /**
         * 百度广告源
         */
        registerSource("baidu", config.baiduAppIdOf());
        /**
         * Mustang
         */
        registerSource("Mustang", config.mustangAppIdOf());
        /**
         * bingo
         */
        registerSource("bingomobi", config.bingomobiAppIdOf());
        /**
         * 友盟
         */
        registerSource("Umeng", config.umAppKeyOf(), config.umAppSecretOf());
        /**
         * OPPO广告源
         */
        registerSource("OPPO", config.oppoAppIdOf());
        /**
         * VIVO广告源
         */
        registerSource("VIVO", config.vivoAppIdOf());
        /**
         * huawei广告源
         */
        registerSource("HUAWEI", "Huawei");
        /**
         * 贝子广告源
         */
        registerSource("BeiZi", config.beiziAppIdOf());
        /**
         * 众见
         */
        registerSource("ZhongJian", config.zhongJianAppIdOf());
        //阿里广告源
        registerSource("tanx", config.tanxAppIdOf(), config.tanxAppKeyOf());
        /**
         * 爱奇艺
         */
        registerSource("IQIYI", config.iqiyiAppIdOf());

        /**
         * meteor广告源
         */
        registerSource("meteor", config.meteorAppIdOf());
        // The preload runs only when isInitReady holds; otherwise CSJ stays uninitialized until it
        // is initialized on demand.
        if (isInitReady()) {
            this.initPreloadSources();
        }
    }

    /***
     * 异步初始化 单个SDK
     */
    public void initSourceAsync(String sourceId, final AdSourceCallback callback) {
        AdContext context = this.getSource(sourceId);
        // Three outcomes: no context gives false with a message, an initialized context gives true
        // at once, and otherwise the result comes later from the context's own callback.
        if (context == null) {
            this.notifyCallback(callback, false, "no ad sdk import");
        } else if (context.isInitialized()) {
            this.notifyCallback(callback, true, "");
        } else {
            synchronized (sourceId) {
                // The re-check under the lock reports success directly when another thread
                // finished init in the meantime.
                if (!context.isInitialized()) {
                    context.initAsync(SceneAdSdk.getApplication(), SceneAdSdk.getConfig(), new AdContext.InitCallback() {
                        @Override
                        public void onInit(boolean result, String msg) {
                            AdSourceManager.this.notifyCallback(callback, result, msg);
                        }
                    });
                } else {
                    this.notifyCallback(callback, true, "");
                }
            }
        }
    }

    /***
     * 广告SDK注册
     */
    public final boolean registerSource(final String sourceId, final String... tokens) {
        // Any blank token skips the source completely; for example ("id", "") returns false and
        // adds nothing to sources.
        if (!hasEmptyId(tokens)) {
            boolean initSuccess = this.addSourceInstance(sourceId);
            // addSourceInstance stores a placeholder even when the SDK is missing, but only a real
            // context reaches the loaded set; checkSdkVersion either returns true or throws.
            if (initSuccess && this.checkSdkVersion(sourceId)) {
                loadedSourceIds.add(sourceId.toUpperCase());
            }
            return initSuccess;
        } else {
            return false;
        }
    }

    /***
     * 是否开启debug模式
     */
    public void setDebugAll(final boolean debug) {
        if (sources == null) {
            AdLog.warn(null, "未初始化, 设置不生效");
        } else {
            for (AdContext context : sources.values()) {
                context.setDebug(debug);
            }
        }
    }

    /***
     * 判断是否可以初始化
     */
    public final boolean isInitReady() {
        if (SceneAdSdk.getConfig() == null) {
            return false;
        }
        // Ready only when a config exists and AttributionManager reports that the nature channel
        // is not resolved.
        return !AttributionManager.getInstance().isNatureChannelResolved();
    }

    /***
     * 非组件化的广告SDK初始化
     */
    public final void registerClassSource(String sourceId, String... tokens) {
        Class<? extends AdContext> sourceClass = sourceClasses.get(sourceId);
        // An unknown id throws before the tokens are checked.
        if (sourceClass == null) {
            throw new IllegalArgumentException("sourceClass not found");
        }
        if (!this.hasEmptyId(tokens)) {
            AdContext source = null;
            try {
                // A creation failure is logged and skipped, and the id is not marked loaded.
                source = sourceClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AdLog.warn(null, sourceClass.getSimpleName() + ".newInstance() failed");
            }
            if (source != null) {
                sources.put(source.getSourceId(), source);
                loadedSourceIds.add(sourceId.toUpperCase());
                AdLog.info(null, "add source: " + source.getClass().getSimpleName());
            }
        } else {
            AdLog.warn(null, "check source: " + sourceClass.getSimpleName() + " ids empty");
        }
    }

    /***
     * 创建并缓存广告源，返回是否有对应SDK
     */
    public final boolean addSourceInstance(String sourceId) {
        AdContext context = this.createSource(sourceId);
        // The result is stored whether or not the SDK exists, replacing any earlier context under
        // the same id.
        sources.put(sourceId, context);
        // False means createSource fell back to UnsupportedPlatform.
        return !(context instanceof UnsupportedPlatform);
    }

    /***
     * 监测广告SDK 版本是否过低，需要更新
     */
    public final boolean checkSdkVersion(String sourceId) {
        // Checked only in debug mode: for example, a current code of 3 against a required code of
        // 5 throws, which stops registration; a null current version skips the check.
        if (SceneAdSdk.isDebugMode()) {
            SdkVersions.VersionInfo current = SdkVersions.getCurrentVersion(sourceId);
            SdkVersions.VersionInfo required = SdkVersions.getRequiredVersion(sourceId);
            if (current != null && current.getVersionCode() < required.getVersionCode()) {
                throw new RuntimeException("请升级" + sourceId + "广告sdk版本至" + required.getVersionName());
            }
        }
        return true;
    }

    /***
     * 判断是否存在空广告位或APPID
     */
    public final boolean hasEmptyId(String... tokens) {
        // A null or zero-length array counts as having no empty id, so a source passed no tokens
        // is still registered.
        if (tokens != null && tokens.length != 0) {
            int length = tokens.length;
            for (int i = 0; i < length; ++i) {
                String token = tokens[i];
                if (TextUtils.isEmpty(token)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /***
     * 创建广告源，缺少SDK依赖时返回不支持的广告源
     */
    public AdContext createSource(String sourceId) {
        // A null from the registry means the SDK is not on the classpath, so an
        // UnsupportedPlatform is returned instead of null.
        AdContext context = AdSourceRegistry.find(sourceId);
        if (context != null) {
            AdLog.info("ygsdk_AD_LOAD", "add source: " + sourceId);
        } else {
            AdLog.error("ygsdk_AD_LOAD", "配置了" + sourceId + "广告ID,但" + sourceId + "广告相关SDK依赖 不存在====" + sourceId + "广告初始化失败");
            context = new UnsupportedPlatform(sourceId);
        }
        return context;
    }

    /***
     * 根据配置动态初始化广告源
     */
    public void initDynamicSources() {
        Map<String, AdSourceIDConfig> ids = AdSourceConfigManager.getInstance().getSourceIdConfigs();
        // Loaded ids are stored in upper case, so a config key is upper-cased before it is
        // matched against them.
        for (String adSource : ids.keySet()) {
            AdSourceIDConfig config = ids.get(adSource);
            // Built-in sources registered earlier are not overwritten by remote config.
            if (!loadedSourceIds.contains(adSource.toUpperCase()) && config != null) {
                List<String> savedIds = new ArrayList();
                if (!TextUtils.isEmpty(config.appId)) {
                    savedIds.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    savedIds.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    savedIds.add(config.appSecret);
                }
                // Only non-empty values are kept, in the order appId, appKey, appSecret, so
                // hasEmptyId never rejects them; a config with all three empty still registers
                // with no tokens.
                String[] tokens = savedIds.toArray(new String[0]);
                if (SceneAdSdk.isDebugMode()) {
                    AdLog.debug("ygsdk_AD_SOURCE", "开始动态初始化 adSource : " + adSource + " " + config.toString());
                    AdLog.debug("ygsdk_AD_SOURCE", "开始动态初始化 adSource : " + adSource + " " + Arrays.toString(tokens));
                }
                // The map key decides which path is used, but the platform field of the config is
                // the id that gets registered.
                if (sourceClasses.containsKey(adSource)) {
                    AdLog.debug("ygsdk_AD_SOURCE", "非组件化广告源");
                    this.registerClassSource(config.platform, tokens);
                } else {
                    AdLog.debug("ygsdk_AD_SOURCE", "组件化的广告源");
                    this.registerSource(config.platform, tokens);
                }
            } else {
                AdLog.debug("ygsdk_AD_SOURCE", "adSource : " + adSource + ", 已初始化过，不覆盖 ");
            }
        }
    }

    /***
     * 初始化异步回调
     */
    public final void notifyCallback(AdSourceCallback callback, boolean result, String msg) {
        // A null callback makes every notification a no-op.
        if (callback == null) {
            return;
        }
        callback.onResult(result, msg);
    }



    @Nullable
    public static AdSourceInfo getSourceInfo(String sourceId) {
        return sourceInfos.get(sourceId);
    }

    public Set<String> getLoadedSourceIds() {
        // A read-only live view that reflects later registrations.
        return Collections.unmodifiableSet(this.loadedSourceIds);
    }

    public List<AdContext> getAllSources() {
        // A snapshot copy, so later registrations do not change the returned list.
        return new ArrayList(this.sources.values());
    }

    public AdContext getSource(String sourceId) {
        return this.sources.get(sourceId);
    }
}

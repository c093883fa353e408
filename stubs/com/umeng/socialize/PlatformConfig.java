/* Stand-in for the Umeng share/auth SDK (com.umeng.socialize), which no registry serves: only the members the app calls. No platform app is installed: sharing and sign-in report an error saying so. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    public static class Platform {
        public String appid;
        public String appkey;
        public String fileProvider;

        public String getAppid() {
            return appid;
        }
    }

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);

    public static Platform getPlatform(SHARE_MEDIA media) {
        Platform platform = PLATFORMS.get(media);
        if (platform == null) {
            platform = new Platform();
            PLATFORMS.put(media, platform);
        }
        return platform;
    }

    private static void set(SHARE_MEDIA media, String appId, String appKey) {
        Platform platform = getPlatform(media);
        platform.appid = appId;
        platform.appkey = appKey;
    }

    public static void setWeixin(String appId, String appSecret) {
        set(SHARE_MEDIA.WEIXIN, appId, appSecret);
        set(SHARE_MEDIA.WEIXIN_CIRCLE, appId, appSecret);
    }

    /**
     * The redirect URL is dropped here, while the Umeng SDK keeps it with the Sina platform's
     * keys.
     */
    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        set(SHARE_MEDIA.SINA, appKey, appSecret);
    }

    public static void setQQZone(String appId, String appKey) {
        set(SHARE_MEDIA.QQ, appId, appKey);
        set(SHARE_MEDIA.QZONE, appId, appKey);
    }

    public static void setWXFileProvider(String fileProvider) {
        getPlatform(SHARE_MEDIA.WEIXIN).fileProvider = fileProvider;
    }

    public static void setSinaFileProvider(String fileProvider) {
        getPlatform(SHARE_MEDIA.SINA).fileProvider = fileProvider;
    }

    public static void setQQFileProvider(String fileProvider) {
        getPlatform(SHARE_MEDIA.QQ).fileProvider = fileProvider;
    }
}

/*
 * Plain data model of a real-time bidding request, serialized with fastjson, where each JSONField
 * annotation sets the wire key, such as impressions written as "imp" and bidExt as "ext". Nested
 * static types build the tree: the request holds an App, a BidDevice with its own Geo and
 * DeviceExt, a list of Impression entries with optional Video, and a BidExt.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 填单RTB BidRequest
 *
 */
public class BidRequest {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public BidDevice device;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    /**
     * Nullable; fastjson leaves null fields out of the output by default, so an unset currency
     * list is omitted.
     */
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidExt bidExt;

    public static class BidExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;

        @Nullable
        @JSONField(name = "opensdk_ver")
        public String opensdkVer;


        @Nullable
        @JSONField(name = "sdk_info")
        public String sdkInfo;
    }

    public static class BidDevice {
        @JSONField(name = "ua")
        public String ua;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ip")
        public String ip;

        @JSONField(name = "ipv6")
        public String ipv6;

        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;

        @Nullable
        @JSONField(name = "make")
        public String make;

        @Nullable
        @JSONField(name = "model")
        public String model;

        /**
         * Preset to "Android", so it is sent unless a caller overwrites it.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = "Android";

        @Nullable
        @JSONField(name = "osv")
        public String osv;

        @Nullable
        @JSONField(name = "language")
        public String language;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "ifa")
        public String ifa;

        /**
         * Primitive ints are always written, as 0 when unset, unlike the nullable object fields.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        public static class DeviceExt {
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;
        }

        public static class Geo {
            @JSONField(name = "lat")
            public String lat;

            /**
             * Named lon because long is a Java keyword; the JSON key stays "long".
             */
            @JSONField(name = "long")
            public String lon;

            @JSONField(name = "country")
            public String country;
        }
    }


    public static class App {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "bundle")
        public String bundle;

        @Nullable
        @JSONField(name = "name")
        public String name;
    }

    public static class Impression {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "tagid")
        public String tagId;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;

        @Nullable
        @JSONField(name = "video")
        public Video video;

        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;

            /**
             * Boxed so the duration bounds can be left out, while width and height are primitives
             * and always present.
             */
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;

            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }
}

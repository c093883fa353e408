/*
 * Static lookup table from an ad platform's name and a numeric ad-type code to an AdSourceType,
 * filled once in the static initializer. getSourceType reads the name and the type code from a
 * loader. It falls back to AdSourceType.OTHER whenever the source, the platform map or the code is
 * missing. Each platform numbers its codes on its own, so one code can mean different types on
 * different platforms, and several codes within a platform can share a type.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告资源类型映射表
 */
public class AdSourceMapping {
    /**
     * Outer keys must equal the ad source's getName() exactly, case included ("GDT" and "CSJ"
     * upper case, "baidu" and "meteor" lower). Inner keys are the loader's ad-type codes. The map
     * is public and mutable, so entries added elsewhere would also take part in lookups.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPE_MAP = new HashMap<>();

    static {
        Map<Integer, AdSourceType> gdtMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("GDT", gdtMap);
        // Example: a GDT loader with type 3, 5 or 7 resolves to FEED, while type 4 has no entry
        // and ends as OTHER.
        gdtMap.put(3, AdSourceType.FEED);
        gdtMap.put(5, AdSourceType.FEED);
        gdtMap.put(6, AdSourceType.REWARD_VIDEO);
        gdtMap.put(7, AdSourceType.FEED);
        gdtMap.put(8, AdSourceType.SPLASH);
        gdtMap.put(9, AdSourceType.INTERACTION);
        gdtMap.put(10, AdSourceType.BANNER);
        gdtMap.put(11, AdSourceType.INTERACTION);
        gdtMap.put(12, AdSourceType.FULL_VIDEO);

        // 穿山甲
        Map<Integer, AdSourceType> csjMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("CSJ", csjMap);
        // Code 1 here is INTERACTION, while code 1 under mobvista or KuaiShou is REWARD_VIDEO, so
        // a code only has meaning together with its platform name.
        csjMap.put(1, AdSourceType.INTERACTION);
        csjMap.put(2, AdSourceType.REWARD_VIDEO);
        csjMap.put(4, AdSourceType.FEED);
        csjMap.put(5, AdSourceType.FULL_VIDEO);
        csjMap.put(6, AdSourceType.INTERACTION);
        csjMap.put(7, AdSourceType.SPLASH);
        csjMap.put(8, AdSourceType.FEED);
        csjMap.put(12, AdSourceType.INTERACTION);
        csjMap.put(15, AdSourceType.INTERACTION);
        csjMap.put(16, AdSourceType.FEED);
        csjMap.put(17, AdSourceType.FEED);
        csjMap.put(20, AdSourceType.BANNER);
        csjMap.put(21, AdSourceType.BANNER);
        csjMap.put(23, AdSourceType.BANNER);

        // 百度
        Map<Integer, AdSourceType> baiduMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("baidu", baiduMap);
        baiduMap.put(2, AdSourceType.SPLASH);
        baiduMap.put(3, AdSourceType.FEED);
        // Insertion order does not matter in a HashMap, so putting code 9 before 4 changes
        // nothing.
        baiduMap.put(9, AdSourceType.FEED);
        baiduMap.put(4, AdSourceType.FEED);
        baiduMap.put(5, AdSourceType.FEED);
        baiduMap.put(6, AdSourceType.REWARD_VIDEO);
        baiduMap.put(7, AdSourceType.BANNER);
        baiduMap.put(8, AdSourceType.INTERACTION);
        baiduMap.put(10, AdSourceType.INTERACTION);

        // mobvista
        Map<Integer, AdSourceType> mobvistaMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("mobvista", mobvistaMap);
        mobvistaMap.put(1, AdSourceType.REWARD_VIDEO);
        mobvistaMap.put(2, AdSourceType.FEED);
        mobvistaMap.put(3, AdSourceType.INTERACTION);
        mobvistaMap.put(4, AdSourceType.BANNER);
        mobvistaMap.put(5, AdSourceType.FULL_VIDEO);
        mobvistaMap.put(6, AdSourceType.SPLASH);
        mobvistaMap.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> huDongMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("HuDong", huDongMap);
        // HuDong has a single entry, so any code other than 1 gives OTHER.
        huDongMap.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> commonAdMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("commonad", commonAdMap);
        commonAdMap.put(1, AdSourceType.FEED);
        commonAdMap.put(2, AdSourceType.INTERACTION);
        commonAdMap.put(3, AdSourceType.FEED);
        commonAdMap.put(4, AdSourceType.SPLASH);
        commonAdMap.put(5, AdSourceType.REWARD_VIDEO);
        commonAdMap.put(6, AdSourceType.FULL_VIDEO);

        // 快手
        Map<Integer, AdSourceType> kuaiShouMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("KuaiShou", kuaiShouMap);
        kuaiShouMap.put(1, AdSourceType.REWARD_VIDEO);
        kuaiShouMap.put(2, AdSourceType.FULL_VIDEO);
        kuaiShouMap.put(3, AdSourceType.FEED);
        kuaiShouMap.put(4, AdSourceType.FEED);
        kuaiShouMap.put(5, AdSourceType.FEED);
        // Code 6 maps explicitly to OTHER, the same result getSourceType returns for a code with
        // no entry.
        kuaiShouMap.put(6, AdSourceType.OTHER);
        kuaiShouMap.put(7, AdSourceType.SPLASH);

        // vloveplay
        Map<Integer, AdSourceType> vloveplayMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("Vloveplay", vloveplayMap);
        vloveplayMap.put(1, AdSourceType.REWARD_VIDEO);
        vloveplayMap.put(2, AdSourceType.INTERACTION);
        vloveplayMap.put(3, AdSourceType.FEED);
        vloveplayMap.put(4, AdSourceType.INTERACTION);

        // sigmob
        Map<Integer, AdSourceType> sigmobMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("Sigmob", sigmobMap);
        sigmobMap.put(1, AdSourceType.SPLASH);
        sigmobMap.put(2, AdSourceType.REWARD_VIDEO);
        sigmobMap.put(3, AdSourceType.FULL_VIDEO);
        sigmobMap.put(5, AdSourceType.INTERACTION);

		// chuanshanjiamediation
        Map<Integer, AdSourceType> csjMediationMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("CSJMediation", csjMediationMap);
        csjMediationMap.put(1, AdSourceType.SPLASH);
        csjMediationMap.put(2, AdSourceType.REWARD_VIDEO);
        csjMediationMap.put(3, AdSourceType.FULL_VIDEO);
        csjMediationMap.put(4, AdSourceType.INTERACTION);
        csjMediationMap.put(5, AdSourceType.BANNER);
        csjMediationMap.put(6, AdSourceType.FEED);
        csjMediationMap.put(7, AdSourceType.INTERACTION);

        // bingomobi
        Map<Integer, AdSourceType> bingomobiMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("bingomobi", bingomobiMap);
        bingomobiMap.put(1, AdSourceType.SPLASH);
        bingomobiMap.put(2, AdSourceType.REWARD_VIDEO);
        bingomobiMap.put(4, AdSourceType.INTERACTION);
        bingomobiMap.put(5, AdSourceType.BANNER);
        bingomobiMap.put(8, AdSourceType.FEED);

        // meteor
        Map<Integer, AdSourceType> meteorMap = new HashMap<>();
        SOURCE_TYPE_MAP.put("meteor", meteorMap);
        meteorMap.put(1, AdSourceType.FEED);
        meteorMap.put(3, AdSourceType.INTERACTION);
        meteorMap.put(4, AdSourceType.FULL_VIDEO);
        meteorMap.put(5, AdSourceType.SPLASH);
        meteorMap.put(6, AdSourceType.REWARD_VIDEO);
        meteorMap.put(8, AdSourceType.FEED);

        // 缺省
        SOURCE_TYPE_MAP.put("EMPTY", new HashMap<>());
    }

    /**
     * 根据加载器获取资源类型
     *
     * @param loader 广告加载器
     * @return 资源类型，找不到时返回 AdSourceType.OTHER
     */
    public static AdSourceType getSourceType(AdLoader loader) {
        AdSourceType type = null;
        // loader must not be null, as it is dereferenced before any check. UnsupportedPlatform
        // sources skip the lookup and get OTHER.
        if (loader.getAdSource() != null && !(loader.getAdSource() instanceof UnsupportedPlatform)) {
            // A name with no entry gives a null map and thus OTHER. The "EMPTY" entry holds an
            // empty map, so a source with that name also ends as OTHER.
            Map<Integer, AdSourceType> sourceMap = SOURCE_TYPE_MAP.get(loader.getAdSource().getName());
            if (sourceMap != null) {
                // The loader's ad type is the inner key; for example a CSJ loader with type 7
                // yields SPLASH, while type 3 finds nothing and becomes OTHER below.
                type = sourceMap.get(loader.getAdType());
            }
        }
        // Never returns null, so callers need no null check.
        return type == null ? AdSourceType.OTHER : type;
    }
}

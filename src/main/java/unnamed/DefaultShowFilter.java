package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** 按Debug页面设置的广告源开关过滤广告源 **/
public class DefaultShowFilter implements ShowFilter {
    
    public static final String TAG = "ygsdk_DEBUGGING";
    
    public DefaultShowFilter() {
    }
    
    @Override
    public boolean shouldFilter(PositionConfigBean.PositionConfigItem configItem) {
        String sourceName = configItem.getAdPlatform();
        boolean shouldFilter = isFilteredSource(sourceName);
        if (shouldFilter) {
            AdLog.debug(TAG, "====================================================");
            AdLog.debug(TAG, "=");
            AdLog.debug(TAG, "=命中一条Debug页面设置的过滤规则：广告源：" + sourceName + ", " + configItem.getAdId());
            AdLog.debug(TAG, "=");
            AdLog.debug(TAG, "====================================================");
        }
        
        return shouldFilter;
    }
    
    public final boolean isFilteredSource(String sourceName) {
        if (TextUtils.isEmpty(sourceName)) {
            return false;
        }
        
        boolean defaultEnable = true;
        
        defaultEnable = MmkvStore.getStore("Debug_Ad_Source").getBoolean(sourceName.toUpperCase(), defaultEnable);
        return !defaultEnable;
    }
}

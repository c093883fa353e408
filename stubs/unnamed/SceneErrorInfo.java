package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * Stand-in for the ad SDK's cache error event (com.yao.guang, not served): a cached value that
 * could not be read back, its key and what was being done. Plain.
 */
public class SceneErrorInfo extends AdErrorBean {
    @JSONField(name = "cache_key")
    public String cacheKey;
    @JSONField(name = "cache_value")
    public String cacheValue;
    @JSONField(name = "message")
    public String message;
}

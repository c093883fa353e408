/*
 * Holds the sdk token and per-position impression entries that fastjson maps from an ad impression
 * JSON response.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdImpResponse {
    @JSONField(name = "sdkToken")
    public String sdkToken;
    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfo;

    public static class AdImpInfo {
        @JSONField(name = "posId")
        public String posId;

    }
}

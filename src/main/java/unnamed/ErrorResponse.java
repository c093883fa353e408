/*
 * Adds three string fields to AdErrorBean, which fastjson maps to error_src, error_type and
 * result_info.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResponse extends AdErrorBean {
    @JSONField(name = "error_src")
    public String errorSource;
    @JSONField(name = "error_type")
    public String errorType;
    @JSONField(name = "result_info")
    public String resultInfo;
}

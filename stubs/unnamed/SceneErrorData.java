package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * Stand-in for the ad SDK's action error event (com.yao.guang, not served): an action that failed
 * and its message. Plain.
 */
public class SceneErrorData extends AdErrorBean {
    @JSONField(name = "action")
    public String action;
    @JSONField(name = "error_message")
    public String errorMessage;
}

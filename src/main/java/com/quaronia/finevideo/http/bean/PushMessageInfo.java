/*
 * Holds one push payload: its title, content, label, source, action and pass-through flag, plus
 * the message and task ids and its page parameters. Only pass_through, messageId, taskId and
 * responseParams can change after the object is built; the rest have getters only. Because it is
 * Serializable, the message travels whole as an Intent extra, which needs every field it holds to
 * be Serializable too.
 */
package com.quaronia.finevideo.http.bean;

import java.io.Serializable;

/**
 * A push message's JSON payload (Getui pass-through data, Xiaomi/Meizu/Huawei/Vivo/OPPO custom content),
 * handed to the launched page as the "pushMsg" extra.
 */
public class PushMessageInfo implements Serializable {
    private String title;
    private String content;
    private String label;
    private int pushSource;
    private int actionType;
    private int pass_through;
    private String messageId;
    private String taskId;
    /**
     * That is why ResponseParamsBean implements Serializable even though it declares no fields.
     */
    private ResponseParamsBean responseParams;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public int getPushSource() {
        return pushSource;
    }

    public int getActionType() {
        return actionType;
    }

    public int getPass_through() {
        return pass_through;
    }

    public void setPass_through(int pass_through) {
        this.pass_through = pass_through;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public ResponseParamsBean getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(ResponseParamsBean responseParams) {
        this.responseParams = responseParams;
    }

    /** The page parameters a message may carry (sent as an object or as a JSON string); no reader names a field. */
    public static class ResponseParamsBean implements Serializable {
    }
}

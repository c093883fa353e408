/* Stand-in for the Getui (igexin) push SDK, which no registry serves: only the members the app calls. No push server is reached, so no client id or message ever arrives. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String taskId;
    private final String messageId;
    private final String payload;

    public GTNotificationMessage(String taskId, String messageId, String payload) {
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPayload() {
        return payload;
    }
}

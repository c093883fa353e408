/* Stand-in for the Xiaomi push SDK (MiPush), which no registry serves: only the members the app calls. No push server is reached, so nothing is delivered. */
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String messageId;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    public MiPushMessage(String messageId, String content, String topic, String alias, String userAccount) {
        this.messageId = messageId;
        this.content = content;
        this.topic = topic;
        this.alias = alias;
        this.userAccount = userAccount;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + "}";
    }
}

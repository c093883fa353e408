/*
 * Carries a received push message's identifiers, display text, image, tags, send time, target
 * package and delivery flags, on top of whatever it inherits from LoadOptions.
 */
package unnamed;

import java.util.List;

public class PushMessage extends LoadOptions {
    public String channelId;
    public String appId;
    public String messageId;
    public String title;
    public String content;
    public String imageUrl;
    public List<String> tags;
    /**
     * Boxed, so it can be null when no send time is set.
     */
    public Long sendTime;
    public String taskId;
    public boolean isEncrypted;
    public boolean isShowNotification;
    public boolean isSilent;
    public boolean isRetry;
    public String targetPackage;
    public BeanExtra beanExtra;
}

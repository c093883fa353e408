/*
 * Supplies a fixed channel name, set at construction, through ChannelBase's getChannelName.
 */
package unnamed;

/**
 * 渠道信息
 */
public class ChannelInfo extends ChannelBase {

    public final String channelName;

    public ChannelInfo(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        return channelName;
    }
}

package unnamed;

/*
 * Stand-in for the ad SDK's statistics property holder (SceneAdSdk.eventBuilder): the user,
 * channel and app properties set through SceneAdSdk and the device ids the statistics read.
 * Nothing fills the ids; they stay null until set.
 */
public class EventBuilder {
    public String userProperty;
    public String channelProperty;
    public String appProperty;
    public String deviceId;
    public String cdId;

    public EventBuilder setUserProperty(String key) {
        this.userProperty = key;
        return this;
    }

    public EventBuilder setChannelProperty(String key) {
        this.channelProperty = key;
        return this;
    }

    public EventBuilder setAppProperty(String key) {
        this.appProperty = key;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCdId() {
        return cdId;
    }

    /** No IMEI is read in this build. */
    public String getImei() {
        return "";
    }

    public String getOaid() {
        return OaidHelper.getInstance(SceneAdSdk.getApplication()).getOaid();
    }

    /** The ad source the app was installed from: none is known here. */
    public String getAdSource() {
        return "";
    }
}

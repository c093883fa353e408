/* Stand-in for the Meizu push SDK, which no registry serves: only the members the app calls. No push server is reached: registering gives no push id. */
package com.meizu.cloud.pushsdk.platform.message;

public class RegisterStatus {
    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}

package unnamed;

/**
 * Stand-in for the ad SDK's user-info callback type (com.yao.guang, not served). SceneAdSdk only
 * hands it on to the user module; nothing here calls it.
 */
public interface UserInfoCallback {
}

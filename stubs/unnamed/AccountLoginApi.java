package unnamed;

/**
 * Stand-in for the ad SDK's account login API, handed out by SceneAdSdk.getLoginService(). Plain:
 * nothing calls a member of it.
 */
public interface AccountLoginApi {
}

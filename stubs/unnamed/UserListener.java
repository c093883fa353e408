package unnamed;

/**
 * Listens to the ad SDK's account (UserModuleApi.addUserListener). The sign-in stand-in has no
 * account events, so nothing calls it.
 */
public interface UserListener {
}

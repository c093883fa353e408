package unnamed;

/**
 * Stand-in for the ad SDK's account login service key, under which ServiceLocator registers the
 * AccountLoginApi implementation. Plain.
 */
public interface AccountLoginService extends AccountLoginApi {
}

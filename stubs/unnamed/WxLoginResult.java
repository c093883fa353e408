package unnamed;

/**
 * What a WeChat sign-in hands to UserModuleApi.loginByWx. Plain holder; the sign-in stand-in
 * refuses it.
 */
public class WxLoginResult {
}

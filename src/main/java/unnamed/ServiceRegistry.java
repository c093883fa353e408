/*
 * Maps service interfaces to implementation classes in ServiceLocator, keyed by each interface's
 * canonical name; registerAll makes eight such bindings in a fixed order.
 */
package unnamed;

public class ServiceRegistry {
    /** Binds each service interface to its implementation. */
    public static void registerAll() {
        register(AlipaySdkService.class, AlipaySdkServiceImpl.class);
        register(InnerBuyFunction.class, InnerBuyFunctionImpl.class);
        register(PointChecker.class, AppAdDelegate.class);
        register(PageRouter.class, PageRouterImpl.class);
        register(WechatPayService.class, WechatPayServiceImpl.class);
        register(SdkHostService.class, SdkConfigImpl.class);
        register(UserModuleApi.class, UserAccountModule.class);
        register(AdConfigProvider.class, UserCityAdConfig.class);
    }

    public static void register(Class<?> serviceClass, Class<?> implClass) {
        // getCanonicalName returns null for local or anonymous classes, so a service interface
        // should be a named top-level or member type.
        String canonicalName = serviceClass.getCanonicalName();
        implClass.getCanonicalName();
        ServiceLocator.register(canonicalName, implClass);
    }
}

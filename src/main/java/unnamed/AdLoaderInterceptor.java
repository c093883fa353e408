package unnamed;

public interface AdLoaderInterceptor {

    String INTERCEPT_NAME = "ygsdk_AD_LOADER_INTERCEPT";

    int intercept(String name, String adId, String adNetId, boolean isDraw, boolean isPreShown);

    void onInterceptFailed(String name, String adId, String adNetId, int code, String errorMsg);

    void onIntercepted(String name, String adId, String adNetId);
}

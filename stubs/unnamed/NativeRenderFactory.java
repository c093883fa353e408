package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's custom native-ad view factory (com.yao.guang, not served): the view
 * holder for an ad style, or null for the SDK's own. No ad ever fills, so nothing calls it.
 */
public interface NativeRenderFactory {
    NativeAdHolder create(int style, Context context, ViewGroup container, NativeAdRenderer<?> nativeAd);
}

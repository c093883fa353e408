package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Builds content for a layer of a {@link LottieDrawable}.
 */
public interface LottieLayerProvider {
  @Nullable LayerContent buildLayer(LottieDrawable drawable,
                                    com.airbnb.lottie.model.layer.CJA layer);
}

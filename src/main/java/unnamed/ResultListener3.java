/*
 * Callback that receives a LottieComposition result, which may be null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import androidx.annotation.Nullable;

@Deprecated
public interface ResultListener3 {
    void onResult(@Nullable LottieComposition data3);
}

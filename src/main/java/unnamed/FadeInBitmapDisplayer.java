/*
 * Shows a loaded bitmap in its target and may fade the wrapped view in from transparent to opaque.
 * Three flags, fixed at construction, pick which sources start the fade: network, disc cache and
 * memory cache. The one-argument constructor turns on all three.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class FadeInBitmapDisplayer implements ImageLoadListener {

	public final int durationMillis;

	public final boolean fromNetwork;
	public final boolean fromDisc;
	public final boolean fromMemory;

	public FadeInBitmapDisplayer(int durationMillis) {
		this(durationMillis, true, true, true);
	}

	public FadeInBitmapDisplayer(int durationMillis, boolean network, boolean disc, boolean memory) {
		this.durationMillis = durationMillis;
		fromNetwork = network;
		fromDisc = disc;
		fromMemory = memory;
	}

	@Override
	public void onImageLoaded(Bitmap loadedImage, ImageAware imageAwareMask, LoadedFrom from) {

		// The bitmap is set before any check, so it is shown even when no fade runs.
		imageAwareMask.setImageBitmap(loadedImage);

		// For example, with fromMemory false, an image taken from the memory cache appears at once
		// without animating.
		if ((fromNetwork && from == LoadedFrom.NETWORK) || (fromDisc && from == LoadedFrom.DISC_CACHE) || (fromMemory
				&& from == LoadedFrom.MEMORY_CACHE)) {
			animate(imageAwareMask.getWrappedView(), durationMillis);
		}
	}

	/**
	 * Animates {@link View} with "fade-in" effect
	 *
	 * @param imageView   View which displays the image
	 * @param durationMillis The length of the animation in milliseconds
	 */
	public static void animate(View imageView, int durationMillis) {
		// A null view is skipped. Otherwise alpha goes from 0 to 1 over durationMillis and slows
		// down near the end.
		if (imageView != null) {
			AlphaAnimation fadeImage = new AlphaAnimation(0.0f, 1.0f);
			fadeImage.setDuration(durationMillis);
			fadeImage.setInterpolator(new DecelerateInterpolator());
			imageView.startAnimation(fadeImage);
		}
	}
}

/*
 * Callback given a loaded Bitmap, its universal-image-loader ImageAware target, and where the
 * image was loaded from.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadListener {

	void onImageLoaded(Bitmap bitmap, ImageAware imageInfo, LoadedFrom from);

}

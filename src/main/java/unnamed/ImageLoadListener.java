package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface ImageLoadListener {

	/**
	 * Called with the bitmap, its image info, and the place it was loaded from.
	 */
	void onImageLoaded(Bitmap bitmap, ImageInfo imageInfo, LoadedFrom from);

}

package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;

/**
 * Interface for entities capable of fetching bitmaps.
 */
public interface BitmapFetcher {

	/**
	 * Returns the bitmap for the given request, or null.
	 */
	@Nullable
	Bitmap fetchBitmap(Request request);

}

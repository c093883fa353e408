/*
 * A Glide encoder for BitmapDrawable resources. It unwraps each drawable's Bitmap and hands it to
 * a Bitmap encoder. It reports that encoder's strategy as its own, so both resource kinds are
 * cached alike.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.ResourceEncoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
	public final BitmapPool bitmapPool;
	public final ResourceEncoder<Bitmap> bitmapEncoder;

	public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> bitmapEncoder) {
		this.bitmapPool = bitmapPool;
		this.bitmapEncoder = bitmapEncoder;
	}

	@Override
	public boolean encode(@NonNull Resource<BitmapDrawable> resource, @NonNull File file, @NonNull Options encodeOptions) {
		// The bitmap is wrapped in a BitmapResource bound to the pool because the delegate accepts
		// only a Resource<Bitmap>. The delegate's success flag is returned unchanged.
		return this.bitmapEncoder.encode(new BitmapResource(resource.get().getBitmap(), this.bitmapPool), file, encodeOptions);
	}

	@NonNull
	@Override
	public EncodeStrategy getEncodeStrategy(@NonNull Options encodeOptions) {
		return this.bitmapEncoder.getEncodeStrategy(encodeOptions);
	}
}

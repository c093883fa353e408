/*
 * Supplies Glide's GIF decoder with bitmaps from a BitmapCache, and with byte and int scratch
 * arrays from an optional TypedStore. Without a store, arrays are newly allocated each time and
 * released arrays are simply dropped.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.gifdecoder.GifDecoder;

public final class BitmapProviderAdapter implements GifDecoder.BitmapProvider {
	public final BitmapCache bitmapPool;
	@Nullable
	public final TypedStore byteArrayPool;

	public BitmapProviderAdapter(BitmapCache bitmapPool) {
		this(bitmapPool, null);
	}

	public BitmapProviderAdapter(BitmapCache bitmapPool, @Nullable TypedStore typedStore) {
		this.bitmapPool = bitmapPool;
		this.byteArrayPool = typedStore;
	}

	@Override
	@NonNull
	public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
		// Reuse depends on the cache; bitmaps return to that same cache through release(Bitmap).
		return this.bitmapPool.get(width, height, config);
	}

	@Override
	public void release(@NonNull Bitmap bitmap) {
		this.bitmapPool.put(bitmap);
	}

	@Override
	@NonNull
	public byte[] obtainByteArray(int size) {
		// With a store, the request is passed on by size and array type, so byte and int arrays
		// are requested separately.
		return this.byteArrayPool == null ? new byte[size] : this.byteArrayPool.getArray(size, byte[].class);
	}

	@Override
	public void release(@NonNull byte[] bytes) {
		if (this.byteArrayPool != null) {
			this.byteArrayPool.put(bytes);
		}
	}

	@Override
	@NonNull
	public int[] obtainIntArray(int size) {
		return this.byteArrayPool == null ? new int[size] : this.byteArrayPool.getArray(size, int[].class);
	}

	@Override
	public void release(@NonNull int[] array) {
		if (this.byteArrayPool != null) {
			this.byteArrayPool.put(array);
		}
	}
}

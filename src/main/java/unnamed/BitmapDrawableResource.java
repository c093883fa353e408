/*
 * Wraps a BitmapDrawable as a resource whose size is its bitmap's byte count. initialize prepares
 * the bitmap for drawing. recycle does not free the bitmap but puts it into the shared BitmapPool.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

public class BitmapDrawableResource extends SimpleResource<BitmapDrawable> implements Initializable {
  public final BitmapPool bitmapPool;

  public BitmapDrawableResource(BitmapDrawable drawable, BitmapPool bitmapPool) {
    super(drawable);
    this.bitmapPool = bitmapPool;
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public int getSize()  {
    return Utils2.getBitmapByteSize(drawable.getBitmap());
  }

  @Override
  public void initialize() {
    drawable.getBitmap().prepareToDraw();
  }

  @Override
  public void recycle() {
    bitmapPool.put(drawable.getBitmap());
  }
}

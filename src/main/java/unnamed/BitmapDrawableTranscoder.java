/*
 * Wraps a decoded Bitmap resource as a BitmapDrawable resource, using the Resources kept from
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap}s into {@link
 * BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(
      @NonNull Context context) {
    this(context.getResources());
  }

  /**
   * The pool argument is ignored; only the Resources are kept.
   */
  @Deprecated
  public BitmapDrawableTranscoder(@NonNull Resources resources,
      BitmapPool2 bitmapPool) {
    this(resources);
  }

  /**
   * Resources is checked once here, so transcode can use it without further checks.
   */
  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = ResourceUtil.checkNotNull(resources);
  }

  @Nullable @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> bitmapResource,
      @NonNull EncodeOptions options) {
    // The options are not consulted; the result depends only on the stored Resources and the given
    // bitmap.
    return BitmapDrawableResource2.create(resources, bitmapResource);
  }
}

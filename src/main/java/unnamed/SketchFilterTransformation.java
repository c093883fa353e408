/*
 * Glide transformation that applies a GPUImage sketch filter. All instances are equal and share
 * one hash code. The disk cache key is the ID string, which embeds VERSION, so raising VERSION
 * makes results cached under the old key miss.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

public class SketchFilterTransformation extends GpuImageTransformation {

  public static final int VERSION = 1;
  public static final String ID = "jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation." + VERSION;

  public SketchFilterTransformation() {
    super(new GPUImageSketchFilter());
  }

  @Override
  public String toString() {
    return "SketchFilterTransformation()";
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof SketchFilterTransformation;
  }

  @Override
  public int hashCode() {
    return -1790215191;
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID.getBytes(GlideCacheKey.CHARSET));
  }
}

/*
 * Immutable size record for an asset; the constructor rejects zero or negative width and height
 * through Assertions, while scale and timestamp are stored unchecked.
 */
package unnamed;

public class AssetDimensions {
  public final int width;
  public final int height;
  public final float scale;
  public final long timestamp;

  public AssetDimensions(int width, int height, float scale, long timestamp) {
    Assertions.checkArgumentWithMessage(width > 0, "width must be positive, but is: " + width);
    Assertions.checkArgumentWithMessage(
        height > 0, "height must be positive, but is: " + height);
    this.width = width;
    this.height = height;
    this.scale = scale;
    this.timestamp = timestamp;
  }
}

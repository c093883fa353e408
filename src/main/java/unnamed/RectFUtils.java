/*
 * Geometry helpers over flat x,y float arrays and RectF: side lengths of a polygon's first two
 * edges, a rounded bounding box, the centre and the four corners.
 */
package unnamed;

import android.graphics.RectF;

public class RectFUtils {

  /**
   * Needs at least six floats (three points) and returns the lengths from point 0 to point 1 and
   * from point 1 to point 2. Example: (0,0), (3,4), (3,10) gives {5, 6}.
   */
  public static float[] edgeLengths(float[] vertices) {

    float m = (float) Math.sqrt(
        Math.pow(vertices[0] - vertices[2], 2) + Math.pow(vertices[1] - vertices[3], 2));
    float n = (float) Math.sqrt(
        Math.pow(vertices[2] - vertices[4], 2) + Math.pow(vertices[3] - vertices[5], 2));

    return new float[]{m, n};
  }

  public static RectF boundsOf(float[] vertices) {
    // Starting inverted at infinity lets the first point set all four edges. With fewer than two
    // floats nothing updates, and sort() then yields left and top at negative infinity and right
    // and bottom at positive infinity.
    RectF region = new RectF(
        Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY,
        Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY
    );

    // Floats are read as (x, y) pairs; with an odd length the last float is ignored.
    for (int i = 1; i < vertices.length; i += 2) {

      // coordinates are rounded to one decimal place
      float x = Math.round(vertices[i - 1] * 10) / 10f;
      // Example: 2.46 times 10 is 24.6, which rounds to 25, giving 2.5.
      float y = Math.round(vertices[i] * 10) / 10f;

      if (x < region.left) {
        region.left = x;
      }

      if (y < region.top) {
        region.top = y;
      }

      if (x > region.right) {
        region.right = x;
      }

      if (y > region.bottom) {
        region.bottom = y;
      }
    }

    region.sort();

    return region;
  }

  public static float[] center(RectF rect) {
    return new float[]{rect.centerX(), rect.centerY()};
  }

  public static float[] corners(RectF r) {
    // The order is left-top, right-top, right-bottom, left-bottom, so edgeLengths(corners(r))
    // gives {width, height}.
    return new float[]{
        r.left, r.top,
        r.right, r.top,
        r.right, r.bottom,
        r.left, r.bottom
    };
  }
}

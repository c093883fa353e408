package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * A drawable that draws a downward pointing arrow filling its bounds.
 */
public class ArrowDrawable extends PlaceholderDrawable {

  public final Path path = new Path();
  public int cachedWidth = 0;
  public int cachedHeight = 0;

  @Override public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int width = bounds.width();
    int height = bounds.height();
    if (cachedWidth != width || cachedHeight != height) {
      int border = 30 * width / 225;
      path.reset();
      float halfBorder = (border * 0.707106781f);
      float halfBorder2 = (border / (0.707106781f));
      path.moveTo(width / 2f, height);
      path.lineTo(0, height / 2f);
      path.lineTo(halfBorder, height / 2f - halfBorder);
      path.lineTo(width / 2f - border / 2f, height - halfBorder2 - border / 2f);
      path.lineTo(width / 2f - border / 2f, 0);
      path.lineTo(width / 2f + border / 2f, 0);
      path.lineTo(width / 2f + border / 2f, height - halfBorder2 - border / 2f);
      path.lineTo(width - halfBorder, height / 2f - halfBorder);
      path.lineTo(width, height / 2f);
      path.close();
      cachedWidth = width;
      cachedHeight = height;
    }

    canvas.drawPath(path, paint);
  }
}

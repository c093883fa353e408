/*
 * Drawable content that first works out its bounds into a RectF under a matrix, then draws onto a
 * Canvas with a group matrix and parent alpha.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ContentLayer extends Content {
    void updateBounds(RectF bounds, Matrix outMatrix, boolean forceUpdate);

    void drawContent(Canvas canvas, Matrix groupTransformMatrix, int parentAlpha);
}

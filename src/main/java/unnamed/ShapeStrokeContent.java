/*
 * Draws one stroked shape of a Lottie layer. The constructor hands the stroke's cap, join and
 * other settings to BaseStrokeContent and sets up the animation that supplies the paint color.
 * Each draw copies that animation's current value, plus an optional color filter set through
 * addValueCallback, into the shared paint before the base class strokes the paths.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

/**
 * 用于描边形状的内容。
 */
public class ShapeStrokeContent extends BaseStrokeContent {
  public final String name;
  public final boolean hidden;
  public final Animation<Integer, Integer> opacityAnimation;
  public final com.airbnb.lottie.model.layer.BaseLayer layer;

  @Nullable public Animation<ColorFilter, ColorFilter> colorFilterAnimation;

  public ShapeStrokeContent(
      LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, ShapeStroke stroke) {
    super(
        lottieDrawable,
        layer,
        stroke.Y7Bw().toPaintCap(),
        stroke.R45dU().toPaintJoin(),
        stroke.SBq9(),
        stroke.Z3Pgd(),
        stroke.hKwVZ(),
        stroke.rgk(),
        stroke.U9J());
    this.layer = layer;
    name = stroke.awV();
    hidden = stroke.zzK8();

    // This content listens to the animation and also passes it to layer.awV; its current value is
    // what draw sets as the paint color.
    opacityAnimation = stroke.FKavd().WBS();
    opacityAnimation.addUpdateListener(this);
    layer.awV(opacityAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // STROKE_COLOR swaps the value callback on the existing color animation. COLOR_FILTER replaces
    // the filter animation with one driven by the callback, or drops it when the callback is null.
    if (property == ContentProperty.STROKE_COLOR) {
      opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == ContentProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.awV(colorFilterAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    // The color is set on every draw so that animated changes show; a hidden stroke returns before
    // touching the paint.
    paint.setColor(((ColorAnimation) opacityAnimation).getIntValue());
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }
}

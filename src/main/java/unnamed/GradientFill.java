/*
 * Holds the settings of a Lottie gradient fill in final fields set once by the constructor, hands
 * them out through getters, and turns itself into drawable content in buildLayer. Each buildLayer
 * call creates a new GradientFillContent that receives this model along with the drawable and
 * layer.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFill implements ContentModel {
  public final GradientType gradientType;
  public final Path.FillType fillType;
  public final GradientColorValue gradientColor;
  public final IntegerPipeline opacity;
  public final PointValue startPoint;
  public final PointValue endPoint;
  public final String name;
  @Nullable public final AnimatableValue highlightLength;
  @Nullable public final AnimatableValue highlightAngle;
  public final boolean hidden;

  /**
   * Takes name first, before gradientType, unlike the field order, so positional callers must
   * match this order.
   */
  public GradientFill(String name, GradientType gradientType, Path.FillType fillType,
      GradientColorValue gradientColor, IntegerPipeline opacity, PointValue startPoint,
                      PointValue endPoint,
                      AnimatableValue highlightLength,
                      AnimatableValue highlightAngle,
                      boolean hidden) {
    this.gradientType = gradientType;
    this.fillType = fillType;
    this.gradientColor = gradientColor;
    this.opacity = opacity;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.name = name;
    this.highlightLength = highlightLength;
    this.highlightAngle = highlightAngle;
    this.hidden = hidden;
  }

  /**
   * Passes this model itself rather than single values, so the content can read any stored setting
   * through the getters.
   */
  @Override 
  public Content buildLayer(LottieDrawable drawable, com.airbnb.lottie.model.layer.CJA layer) {
    return new GradientFillContent(drawable, layer, this);
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public GradientType getGradientType() {
    return gradientType;
  }

  @Nullable
  public AnimatableValue getHighlightLength() {
    return highlightLength;
  }

  public GradientColorValue getGradientColor() {
    return gradientColor;
  }

  public PointValue getEndPoint() {
    return endPoint;
  }

  public IntegerPipeline getOpacity() {
    return opacity;
  }

  public String getName() {
    return name;
  }

  public PointValue getStartPoint() {
    return startPoint;
  }

  @Nullable
  public AnimatableValue getHighlightAngle() {
    return highlightAngle;
  }

  public boolean isHidden() {
    return hidden;
  }
}

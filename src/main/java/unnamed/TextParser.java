/*
 * Reads the text-animator part of a Lottie JSON document into a TextAnimation. parseTextAnimation
 * walks the outer object and hands the value under key "a" to parseTextProperties. That method
 * fills up to four values from "fc", "sc", "sw" and "t" and leaves any that are absent null.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses the text animator object ("a") and its fill color, stroke color,
 * stroke width and tracking values.
 */
public class TextParser {

  public static JsonReader.CJA nameSelector = JsonReader.CJA.CJA("a");
  public static JsonReader.CJA propertySelector = JsonReader.CJA.CJA("fc", "sc", "sw", "t");

  public static TextAnimation parseTextAnimation(JsonReader reader,AdEvent composition)
          throws IOException {
    TextAnimation animationAdapter = null;
    reader.FKavd();
    while (reader.rgk()) {
      // DOCGr returns the matched position in nameSelector, so 0 means "a". Any other key takes
      // the default branch, which calls PFD and O2X before the loop continues.
      switch (reader.DOCGr(nameSelector)) {
        case 0:
          animationAdapter = parseTextProperties(reader, composition);
          break;
        default:
          reader.PFD();
          reader.O2X();
      }
    }

    reader.R45dU();

    // Without an "a" key the caller still gets a TextAnimation, with all four values null.
    if (animationAdapter == null) {
      animationAdapter = new TextAnimation(null, null, null, null);
    }

    return animationAdapter;
  }

  public static TextAnimation parseTextProperties(
      JsonReader reader,
      AdEvent composition) throws IOException {
    ColorValue fillColor = null;
    ColorValue strokeColor = null;
    AnimatableValue strokeWidth = null;
    AnimatableValue textSize = null;

    reader.FKavd();
    while (reader.rgk()) {
      // Positions follow propertySelector: "fc" and "sc" are read as colors, "sw" and "t" as
      // animatable values. A repeated key overwrites the earlier value.
      switch (reader.DOCGr(propertySelector)) {
        case 0:
          fillColor = ValueParsers.parseColorValue(reader, composition);
          break;
        case 1:
          strokeColor = ValueParsers.parseColorValue(reader, composition);
          break;
        case 2:
          strokeWidth = ValueParsers.parseAnimatableValue(reader, composition);
          break;
        case 3:
          textSize = ValueParsers.parseAnimatableValue(reader, composition);
          break;
        default:
          reader.PFD();
          reader.O2X();
      }
    }
    reader.R45dU();

    return new TextAnimation(fillColor, strokeColor, strokeWidth, textSize);
  }
}

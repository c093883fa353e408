/*
 * Reads one gradient fill object from a Lottie JSON stream into a GradientFill, matching each key
 * against FIELD_NAMES and keeping the last value seen when a key repeats. Keys left out keep their
 * starting values: null for the animatable parts and the type, WINDING for the fill rule, and
 * false for hidden.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class GradientFillParser {
  /**
   * selectName returns a key's index in this list, so the case numbers in parse follow this order;
   * adding or reordering names means renumbering those cases.
   */
  public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");
  public static final JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of("p", "k");

  public static GradientFill parse(com.airbnb.lottie.parser.moshi.JsonReader reader, AdEvent composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    AnimatableIntegerValue opacity = null;
    Path.FillType fillType = Path.FillType.WINDING;
    AnimatableGradientColorValue gradientColor = null;
    boolean hidden = false;

    while (reader.rgk()) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          name = reader.WBS();
          break;
        case 1:
          // parseGradientColor gets -1 when "k" comes before "p" inside this object, since points
          // is only set on reaching "p".
          int points = -1;
          reader.FKavd();
          while (reader.rgk()) {
            switch (reader.selectName(PROPERTY_KEYS)) {
              case 0:
                points = reader.hKwVZ();
                break;
              case 1:
                gradientColor = AnimatableValueParser.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.PFD();
                reader.O2X();
            }
          }
          reader.R45dU();
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // Only 1 gives LINEAR; any other number, such as 2, gives RADIAL.
          gradientType = reader.hKwVZ() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          // The same rule applies to the fill: 1 keeps WINDING and any other number gives
          // EVEN_ODD.
          fillType = reader.hKwVZ() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.SBq9();
          break;
        default:
          // Unknown tokens should be ignored.
          reader.PFD();
          reader.O2X();
      }
    }

    return new GradientFill(name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint, null, null, hidden);
  }
}

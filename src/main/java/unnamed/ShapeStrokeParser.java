/*
 * Reads one stroke object from a Lottie JSON stream into a ShapeStroke. Each key is matched
 * against STROKE_NAMES, and the returned index picks the property to fill. Color, width, opacity
 * and dash values go to ValueParsers with the composition. Entries in the dash array are typed
 * objects: an offset entry sets the offset, while dash and gap entries are appended to the pattern
 * and mark the composition as having a dash pattern. Keys that match nothing are skipped.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeStrokeParser {

  /**
   * Order matters because selectName returns the position of the matched key and the cases below
   * rely on it, so reordering these names would remap the properties.
   */
  public static JsonReader.Options STROKE_NAMES = JsonReader.Options.of(
      "nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
  public static final JsonReader.Options DASH_NAMES = JsonReader.Options.of(
      "n", "v");

  public static ShapeStroke parse(JsonReader reader, AdEvent composition) throws IOException {
    String name = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    ColorValue color = null;
    AnimatableValue offset = null;
    AnimatableValue width = null;
    IntegerPipeline opacity = null;
    float miterLimit = 0f;
    boolean hidden = false;

    List<AnimatableValue> lineDashPattern = new ArrayList<>();

    while (reader.hasNext()) {
      switch (reader.selectName(STROKE_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = ValueParsers.parseColor(reader, composition);
          break;
        case 2:
          width = ValueParsers.parseValue(reader, composition);
          break;
        case 3:
          opacity = ValueParsers.parseInteger(reader, composition);
          break;
        case 4:
          // Cap and join codes are 1-based, so code 1 picks the first enum constant. A code of 0,
          // or one past the constant count, throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          // Each array element is an object holding a type string under n and an animatable value
          // under v.
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            AnimatableValue val = null;
            reader.beginObject();
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = ValueParsers.parseValue(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            // Only the o, d and g types are kept; any other entry is read fully and then dropped.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();

          // If there is only one value in the dash pattern then create a duplicate
          // entry for it.
          if (lineDashPattern.size() == 1) {
              lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    // Keys that never appeared keep their defaults: null for the animatable values and enums, 0
    // for the miter limit, false for hidden, and an empty dash list.
    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
        miterLimit, hidden);
  }
}

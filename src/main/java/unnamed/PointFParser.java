/*
 * Reads a point from a Lottie JSON reader and scales both coordinates by scale. Arrays and objects
 * are handed to PointFParser2.jsonToPoint; bare numbers are read here.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public PointF parse(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.peek();
    if (token == JsonReader.Token.BEGIN_ARRAY) {
      return PointFParser2.jsonToPoint(reader, scale);
    } else if (token == JsonReader.Token.BEGIN_OBJECT) {
      return PointFParser2.jsonToPoint(reader, scale);
    } else if (token == JsonReader.Token.NUMBER) {
      // Reads two consecutive numbers as x and y; for example, 3 and 4 with scale 2 give (6, 8).
      // Any values left in the same container are then skipped.
      PointF point =
          new PointF(
              ((float) reader.nextDouble()) * scale,
              ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
      return point;
    } else {
      // Any other token, such as a string or null, is rejected.
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}

/*
 * Parses a two-number scale value, which may be wrapped in a JSON array, into a PointValue.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ScaleXyParser implements ValueParser<PointValue> {
	public static final ScaleXyParser instance = new ScaleXyParser();

	@Override public PointValue parse(JsonReader reader, float scale) throws IOException {
		// The array open and close are consumed only when the first token begins an array.
		boolean isArray = reader.AN6() == JsonReader.Token.BEGIN_ARRAY;
		if (isArray) {
			reader.Y7Bw();
		}
		float x = (float) reader.Z3Pgd();
		float y = (float) reader.Z3Pgd();

		while (reader.rgk()) {
			reader.O2X();
		}

		if (isArray) {
			reader.U9J();
		}

		// Each value is divided by 100 and then multiplied by scale. For example, 50 and 200 with
		// scale 2 give (1.0, 4.0).
		return new PointValue((x / 100f) * scale, (y / 100f) * scale);
	}
}

/*
 * Reads one JSON object of shape properties into a RectangleShape. It loops over the object's keys
 * and matches each against the five names in NAMES: nm for the name, p for position keyframes, s
 * for size, r for corner radius and hd for the reversed flag. Keys that are absent leave their
 * value null, or false for the flag.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser {
    /**
     * Order matters: each key's index here is the case number in parse, so 0 is nm and 4 is hd.
     */
    public static JsonReader.Options NAMES =
            JsonReader.Options.of("nm", "p", "s", "r", "hd");

    public static RectangleShape parse(JsonReader reader, AdEvent composition) throws IOException {
        String name = null;

        Keyframes<PointF, PointF> position = null;
        AnimatableSize size = null;
        AnimatableValue cornerRadius = null;
        boolean reversed = false;

        while (reader.rgk()) {
            switch (reader.DOCGr(NAMES)) {
                case 0:
                    name = reader.WBS();
                    break;
                case 1:
                    position = PointKeyframesParser.parse(reader, composition);
                    break;
                case 2:
                    size = ValueParsers.parseSize(reader, composition);
                    break;
                case 3:
                    cornerRadius = ValueParsers.parseFloat(reader, composition);
                    break;
                case 4:
                    reversed = reader.SBq9();
                    break;
                // A key outside NAMES goes to O2X, and the loop moves on to the next key.
                default:
                    reader.O2X();
            }
        }

        return new RectangleShape(name, position, size, cornerRadius, reversed);
    }
}

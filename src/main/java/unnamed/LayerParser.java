/*
 * Reads a layer transform from a streamed Lottie JSON object. Each key is matched by its index in
 * LAYER_NAMES and parsed into an animatable value, and unknown keys are skipped. The transform may
 * be wrapped in an extra object level. Values equal to the identity transform are then nulled:
 * anchor, position, rotation and skew at zero, and scale at 1,1. What remains is bundled into a
 * TransformValues.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {
    /**
     * Each name's position is the case number in parseLayer's switch, so reordering the names
     * changes which field each key fills.
     */
    public static JsonReader.CJA LAYER_NAMES =
            JsonReader.CJA.CJA("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static JsonReader.CJA KEYFRAME_NAMES = JsonReader.CJA.CJA("k");

    public static TransformValues parseLayer(JsonReader reader, AdEvent AdEvent)
            throws IOException {
        // When the next token is BEGIN_OBJECT, FKavd is called here and paired with R45dU after
        // the loop.
        boolean isInNestedAnimatable = reader.AN6() == JsonReader.Token.BEGIN_OBJECT;
        if (isInNestedAnimatable) {
            reader.FKavd();
        }
        AnchorValue anchor = null;
        Keyframes<PointF, PointF> position = null;
        ColorAnimationValue scale = null;

        AnimatableValue rotation = null;

        IntegerPipeline opacity = null;
        AnimatableValue startOpacity = null;
        AnimatableValue endOpacity = null;
        AnimatableValue skew = null;
        AnimatableValue skewAngle = null;

        while (reader.rgk()) {
            // DOCGr gives the matching index in LAYER_NAMES. Any other result falls to default,
            // where PFD and O2X pass over the entry.
            switch (reader.DOCGr(LAYER_NAMES)) {
                // The anchor entry is nested: only its "k" key is parsed, other keys are skipped,
                // and R45dU closes it.
                case 0:
                    reader.FKavd();
                    while (reader.rgk()) {
                        switch (reader.DOCGr(KEYFRAME_NAMES)) {
                            case 0:
                                anchor = PositionParser.parseAnchor(reader, AdEvent);
                                break;
                            default:
                                reader.PFD();
                                reader.O2X();
                        }
                    }
                    reader.R45dU();
                    break;
                case 1:
                    position = PositionParser.parsePosition(reader, AdEvent);
                    break;
                case 2:
                    scale = ValueParsers.parseScale(reader, AdEvent);
                    break;
                // Case 3 records a warning and falls through into case 4, so "rz" is parsed as the
                // rotation.
                case 3:
                    AdEvent.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = ValueParsers.parseFloat(reader, AdEvent, false);
                    // An empty rotation gets a single keyframe built from zeros and
                    // AdEvent.getEndFrame(). A first keyframe with a null startValue is replaced
                    // by the same keyframe, so isDefaultRotation can unbox it.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(new Keyframe<>(AdEvent, 0f, 0f, null, 0f,
                                AdEvent.getEndFrame()));
                    } else if (((Keyframe) rotation.getKeyframes().get(0)).startValue == null) {
                        // handle the case when the rotation is incomplete
                        rotation.getKeyframes().set(0,
                                new Keyframe<>(AdEvent, 0f, 0f, null, 0f,
                                        AdEvent.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = ValueParsers.parseInteger(reader, AdEvent);
                    break;
                case 6:
                    startOpacity =
                            ValueParsers.parseFloat(reader, AdEvent, false);
                    break;
                case 7:
                    endOpacity = ValueParsers.parseFloat(reader, AdEvent, false);
                    break;
                case 8:
                    skew = ValueParsers.parseFloat(reader, AdEvent, false);
                    break;
                case 9:
                    skewAngle = ValueParsers.parseFloat(reader, AdEvent, false);
                    break;
                default:
                    reader.PFD();
                    reader.O2X();
            }
        }
        // Closes the wrapper only if one was opened above.
        if (isInNestedAnimatable) {
            reader.R45dU();
        }

        // Identity values become null so callers can treat null as nothing to apply. Opacity and
        // the start and end opacities are kept as parsed.
        if (isDefaultPosition(anchor))
            anchor = null;
        if (isDefaultPathPosition(position))
            position = null;
        if (isDefaultRotation(rotation))
            rotation = null;
        if (isDefaultScale(scale))
            scale = null;
        if (isDefaultSkew(skew))
            skew = null;
        if (isDefaultSkewAngle(skewAngle))
            skewAngle = null;

        return new TransformValues(
                anchor,
                position,
                scale,
                rotation,
                opacity,
                startOpacity,
                endOpacity,
                skew,
                skewAngle
        );
    }


    /**
     * Null is default. Otherwise the value must not be SplitKeyframes, must be static, and its
     * first keyframe's startValue must be the point (0,0).
     */
    public static boolean isDefaultPathPosition(Keyframes<PointF, PointF> position) {
        return position == null
                || (!(position instanceof SplitKeyframes)
                && position.isStatic()
                && ((PointF) (((Keyframe) position.getKeyframes().get(0)).startValue))
                .equals(0f, 0f));
    }

    /**
     * Same rule as for position but without the SplitKeyframes exclusion.
     */
    public static boolean isDefaultPosition(AnchorValue anchor) {
        return anchor == null
                || (anchor.isStatic()
                && ((PointF) (((Keyframe) anchor.getKeyframes().get(0)).startValue))
                .equals(0f, 0f));
    }

    /**
     * Default when null, or static with a first startValue of exactly 0f.
     */
    public static boolean isDefaultRotation(AnimatableValue rotation) {
        return rotation == null
                || (rotation.isStatic()
                && (Float) ((Keyframe) rotation.getKeyframes().get(0)).startValue == 0f);
    }

    public static boolean isDefaultSkewAngle(AnimatableValue skewAngle) {
        return skewAngle == null
                || (skewAngle.isStatic()
                && (Float) ((Keyframe) skewAngle.getKeyframes().get(0)).startValue == 0f);
    }

    /**
     * Scale uses 1,1 as its identity, unlike the zero used for the other values.
     */
    public static boolean isDefaultScale(ColorAnimationValue scale) {
        return scale == null
                || (scale.isStatic()
                && ((PointValue) ((Keyframe) scale.getKeyframes().get(0)).startValue).isSameSize(1f, 1f));
    }

    /**
     * Default when null, or static with a first startValue of exactly 0f, as for skew angle.
     */
    public static boolean isDefaultSkew(AnimatableValue skew) {
        return skew == null
                || (skew.isStatic()
                && (Float) ((Keyframe) skew.getKeyframes().get(0)).startValue == 0f);
    }
}

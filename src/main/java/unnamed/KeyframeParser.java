/*
 * Reads one keyframe from a JSON reader into a Keyframe. It is either an animated segment with
 * start and end values, a start frame and easing, or a single static value. For animated keyframes
 * the two bezier control points are clamped, hashed and turned into a path interpolator. That
 * interpolator is shared through a static cache of weak references guarded by the class lock.
 * Values are parsed by the supplied ValueParser at the given scale, and points by PointFParser.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KeyframeParser {

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final float PERCENT_SCALE = 100f;

    /**
     * The order here fixes the indices that selectName returns to the switch in parseKeyframe: "t"
     * is 0 for the start frame, up to "ti" at 7.
     */
    public static JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of(
            "t",
            "s",
            "e",
            "o",
            "i",
            "h",
            "to",
            "ti"
    );

    /**
     * Cache of interpolators, keyed by the hash of their control points.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    /**
     * isDp picks the path: true parses a full keyframe object, while false treats the current JSON
     * value as one unchanging value.
     */
    public static <T> Keyframe<T> parse(
            JsonReader reader,
            AdEvent composition,
            float scale,
            ValueParser<T> valueParser,
            boolean isDp) throws IOException {
        if (isDp) {
            return parseKeyframe(composition, reader, scale, valueParser);
        } else {
            return parseStaticValue(reader, scale, valueParser);
        }
    }

    public static <T> Keyframe<T> parseKeyframe(
            AdEvent composition, JsonReader reader, float scale, ValueParser<T> valueParser)
            throws IOException {
        // Names absent from the JSON leave these defaults: start frame 0, null values, no control
        // points and no hold.
        T startValue = null;
        T endValue = null;
        float startFrame = 0;
        Interpolator interpolator = null;
        boolean hold = false;

        PointF cp1 = null;
        PointF cp2 = null;

        PointF startValueMax = null;
        PointF endValueMax = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_NAMES)) {
                case 0:
                    startFrame = (float) reader.nextDouble();
                    break;
                case 1:
                    startValue = valueParser.parse(reader, scale);
                    break;
                case 2:
                    endValue = valueParser.parse(reader, scale);
                    break;
                case 3:
                    cp1 = PointFParser.parse(reader, scale);
                    break;
                case 4:
                    cp2 = PointFParser.parse(reader, scale);
                    break;
                case 5:
                    hold = reader.nextInt() == 1;
                    break;
                case 6:
                    startValueMax = PointFParser.parse(reader, scale);
                    break;
                case 7:
                    endValueMax = PointFParser.parse(reader, scale);
                    break;
                default:
                    // Unknown names are skipped so the reader stays positioned on the next name.
                    reader.skipValue();
            }
        }
        reader.endObject();

        // A hold keyframe jumps instead of easing: the end value is set to the start value, so the
        // linear interpolator has nothing to blend.
        if (hold) {
            interpolator = LINEAR_INTERPOLATOR;
            endValue = (T) startValue;
        } else {
            if (cp1 != null && cp2 != null) {
                // x is clamped to plus or minus scale and y to plus or minus 100 before hashing,
                // so points that clamp alike share one cache entry. With scale 1, a point (1.5,
                // 0.4) becomes (1, 0.4).
                cp1.x = common.clamp(cp1.x, -scale, scale);
                cp1.y = common.clamp(cp1.y, -PERCENT_SCALE, PERCENT_SCALE);
                cp2.x = common.clamp(cp2.x, -scale, scale);
                cp2.y = common.clamp(cp2.y, -PERCENT_SCALE, PERCENT_SCALE);
                int hash = Utils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
                WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
                if (interpolatorRef != null) {
                    interpolator = interpolatorRef.get();
                }
                // A new interpolator is built both when there is no entry and when the weakly held
                // one has been collected. The control points are divided by scale, so with scale 1
                // they pass through unchanged.
                if (interpolatorRef == null || interpolator == null) {
                    interpolator = PathInterpolatorCompat.create(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);

                    try {
                        putCachedInterpolator(hash, new WeakReference<>(interpolator));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // Caching is best-effort; a failed put is ignored.
                    }
                }
            } else {
                // If either control point is missing, easing falls back to linear.
                interpolator = LINEAR_INTERPOLATOR;
            }
        }

        Keyframe<T> keyframe = new Keyframe<>(
                composition, startValue, endValue, interpolator, startFrame, null);
        // The "to" and "ti" points are attached to the keyframe as startPoint and endPoint after
        // construction, not through the constructor.
        keyframe.startPoint = startValueMax;
        keyframe.endPoint = endValueMax;
        return keyframe;
    }

    public static <T> Keyframe<T> parseStaticValue(
            JsonReader reader, float scale, ValueParser<T> valueParser) throws IOException {
        T value = valueParser.parse(reader, scale);
        return new Keyframe<>(value);
    }

    @Nullable
    public static WeakReference<Interpolator> getCachedInterpolator(int hash) {
        // Lookups and puts lock the same class monitor, so parsers on several threads do not touch
        // the array at once.
        synchronized (KeyframeParser.class) {
            WeakReference<Interpolator> interpolators = getInterpolatorCache().get(hash);
            return interpolators;
        }
    }

    public static void putCachedInterpolator(int hash, WeakReference<Interpolator> interpolator) {
        synchronized (KeyframeParser.class) {
            interpolatorCache.put(hash, interpolator);
        }
    }

    public static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
        // Created lazily on the first lookup. putCachedInterpolator reads the field directly, so
        // it needs a prior getCachedInterpolator call, which parseKeyframe always makes just
        // before it.
        if (interpolatorCache == null) {
            interpolatorCache = new SparseArrayCompat<>();
        }
        return interpolatorCache;
    }
}

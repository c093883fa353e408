/*
 * Builds the Android Path for an animated polygon or star shape in a Lottie drawing. The
 * constructor turns the shape's animatable properties into Animation objects, hands them to the
 * layer and listens to each; any value change marks the cached path invalid and asks the drawable
 * to redraw. getPath rebuilds lazily: it resets the path, traces vertices around a circle with
 * createStarPath or createPolygonPath, shifts them by the animated position and then applies the
 * trim paths gathered in setContents. setValueCallback lets callers override single animated
 * values by property key.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent implements PathContent, Animation.Listener, KeyPathContent {
    /**
     * Sets the length of polygon corner control points: radius 100 at roundness 50 puts each one
     * 100 × 0.5 × 0.25 = 12.5 units along the tangent.
     */
    public static final float ROUNDNESS_SCALE = 0.25F;
    /**
     * Sets the length of star control points, multiplied by the ring radius and that ring's
     * roundness fraction.
     */
    public static final float CURVE_CONTROL_SCALE = 0.47829F;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final boolean hidden;
    public final PolystarShape.Type polystarType;
    public final Animation<?, Float> points;
    public final Animation<?, PointF> position;
    public final Animation<?, Float> rotation;
    public final Animation<?, Float> outerRadius;

    /**
     * Null unless the shape is a STAR; star code relies on the constructor filling it for that
     * type.
     */
    @Nullable
    public final Animation<?, Float> innerRadius;
    public final Animation<?, Float> outerRoundness;

    @Nullable
    public final Animation<?, Float> innerRoundness;
    public final Path path = new Path();
    /**
     * Set false by any animation or trim change; getPath rebuilds only while it is false, then
     * sets it true.
     */
    public boolean pathValid;
    /**
     * Holds only SIMULTANEOUSLY trims found in setContents; they are applied to the finished path.
     */
    public PathOpsList trimPaths = new PathOpsList();

    public PolystarContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.CJA layer, PolystarShape polystarShape) {
        this.lottieDrawable = drawable;
        this.name = polystarShape.U9J();
        this.polystarType = polystarShape.hKwVZ();
        this.hidden = polystarShape.zzK8();
        this.points = polystarShape.SBq9().createAnimation();
        this.position = polystarShape.awV().createAnimation();
        this.rotation = polystarShape.Z3Pgd().createAnimation();
        this.outerRadius = polystarShape.R45dU().createAnimation();
        this.outerRoundness = polystarShape.rgk().createAnimation();
        // Inner radius and roundness exist only for stars; polygons leave them null, and the two
        // later STAR checks keep those nulls from being registered or listened to.
        if (this.polystarType == PolystarShape.Type.STAR) {
            this.innerRadius = polystarShape.Y7Bw().createAnimation();
            this.innerRoundness = polystarShape.FKavd().createAnimation();
        } else {
            this.innerRadius = null;
            this.innerRoundness = null;
        }
        layer.awV(this.points);
        layer.awV(this.position);
        layer.awV(this.rotation);
        layer.awV(this.outerRadius);
        layer.awV(this.outerRoundness);
        if (this.polystarType == PolystarShape.Type.STAR) {
            layer.awV(this.innerRadius);
            layer.awV(this.innerRoundness);
        }
        // Each update reaches onValueChanged, which invalidates the cached path.
        this.points.addUpdateListener(this);
        this.position.addUpdateListener(this);
        this.rotation.addUpdateListener(this);
        this.outerRadius.addUpdateListener(this);
        this.outerRoundness.addUpdateListener(this);
        if (this.polystarType == PolystarShape.Type.STAR) {
            this.innerRadius.addUpdateListener(this);
            this.innerRoundness.addUpdateListener(this);
        }
    }

    @Override
    public <T> void setValueCallback(T property, @Nullable ValueCallback<T> callback) {
        // Keys are compared by identity, and each cast assumes the caller pairs a key with a
        // callback of the matching value type. Inner keys are ignored for polygons, and unknown
        // keys do nothing.
        if (property == AnimationProperties.POLYSTAR_POINTS) {
            this.points.setCallback((ValueCallback<Float>)callback);
        } else if (property == AnimationProperties.POLYSTAR_ROTATION) {
            this.rotation.setCallback((ValueCallback<Float>)callback);
        } else if (property == AnimationProperties.POSITION) {
            this.position.setCallback((ValueCallback<PointF>)callback);
        } else if (property == AnimationProperties.POLYSTAR_INNER_RADIUS && this.innerRadius != null) {
            this.innerRadius.setCallback((ValueCallback<Float>)callback);
        } else if (property == AnimationProperties.POLYSTAR_OUTER_RADIUS) {
            this.outerRadius.setCallback((ValueCallback<Float>)callback);
        } else if (property == AnimationProperties.POLYSTAR_INNER_ROUNDEDNESS && this.innerRoundness != null) {
            this.innerRoundness.setCallback((ValueCallback<Float>)callback);
        } else if (property == AnimationProperties.POLYSTAR_OUTER_ROUNDEDNESS) {
            this.outerRoundness.setCallback((ValueCallback<Float>)callback);
        }
    }

    public final void createPolygonPath() {
        // The fraction is dropped here, so 5.7 points draw a pentagon.
        int pointCount = (int) Math.floor(this.points.getValue());
        Animation<?, Float> rotationAnimation = this.rotation;
        // Subtracting 90 degrees puts the first vertex straight above the centre at zero rotation,
        // because Android's y axis grows downwards.
        double currentAngle = Math.toRadians(((rotationAnimation == null) ? 0.0D : (rotationAnimation.getValue()).floatValue()) - 90.0D);
        // Example: 5 points give 2π/5, which is 72 degrees between vertices.
        float anglePerPoint = (float) (6.283185307179586D / pointCount);
        float roundedCorners = this.outerRoundness.getValue() / 100.0F;
        float polygonRadius = this.outerRadius.getValue();
        float previousPointX = (float) (Math.cos(currentAngle) * polygonRadius);
        float previousPointY = (float) (Math.sin(currentAngle) * polygonRadius);
        this.path.moveTo(previousPointX, previousPointY);
        currentAngle += anglePerPoint;
        double numPoints = Math.ceil(pointCount);
        // Draws pointCount edges; the last one lands back on the starting vertex.
        for (int i = 0; i < numPoints; ++i) {
            float currentX = (float) (Math.cos(currentAngle) * polygonRadius);
            float currentY = (float) (Math.sin(currentAngle) * polygonRadius);

            if (roundedCorners != 0.0F) {
                // Tangent directions lie 90 degrees behind each vertex's radial angle; moving the
                // control points along them bows every edge into a rounded corner.
                double previousAngle = (float) (Math.atan2(previousPointY, previousPointX) - 1.5707963267948966D);
                float previousCos = (float)Math.cos(previousAngle);
                float previousSin = (float)Math.sin(previousAngle);
                double angle = (float) (Math.atan2(currentY, currentX) - 1.5707963267948966D);
                float currentCos = (float)Math.cos(angle);
                float currentSin = (float)Math.sin(angle);
                float diam = polygonRadius * roundedCorners * ROUNDNESS_SCALE;
                float cp1x = previousPointX - previousCos * diam;
                float cp1y = previousPointY - previousSin * diam;
                float cp2x = currentX + currentCos * diam;
                float cp2y = currentY + currentSin * diam;
                this.path.cubicTo(cp1x, cp1y, cp2x, cp2y, currentX, currentY);
            } else {
                this.path.lineTo(currentX, currentY);
            }

            previousPointX = currentX;
            previousPointY = currentY;
            currentAngle += anglePerPoint;
        }

        // The shape is traced around the origin and then shifted to the animated position.
        PointF position = this.position.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only earlier contents are scanned, so trims listed after this shape do not affect it.
        for (int i = 0; i < contentsBefore.size(); ++i) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Trims of other types are skipped; listening to the kept trims means their
                // changes also rebuild the path.
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    /**
     * Called from onValueChanged, so the next getPath call rebuilds the path.
     */
    public final void invalidatePath() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    public final void createStarPath() {
        // Kept as a float so the fraction can draw a partial point.
        float pointCount = this.points.getValue().floatValue();
        Animation<?, Float> rotationAnimation = this.rotation;
        double currentAngle = Math.toRadians(((rotationAnimation == null) ? 0.0D : (rotationAnimation.getValue()).floatValue()) - 90.0D);
        // Example for 5.5 points: about 65.45 degrees per point and 32.73 degrees per half step
        // between an outer and an inner vertex.
        float anglePerPoint = (float) (6.283185307179586D / pointCount);
        float halfAnglePerPoint = anglePerPoint / 2.0F;
        // For 5.5 this is 0.5, and the start angle then moves ahead by 0.5 × 32.73 ≈ 16.36
        // degrees.
        float partialPointCount = pointCount - (int) pointCount;
        if (partialPointCount != 0.0F)
            currentAngle += ((1.0F - partialPointCount) * halfAnglePerPoint);

        float outerRadius = this.outerRadius.getValue();
        float innerRadius = this.innerRadius.getValue();
        float innerRoundedness = 0.0F;
        float outerRoundedness = 0.0F;
        // Roundness values arrive as percentages, so 50 becomes 0.5.
        if (this.innerRoundness != null) {
            innerRoundedness = this.innerRoundness.getValue() / 100.0F;
        }
        if (this.outerRoundness != null) {
            outerRoundedness = this.outerRoundness.getValue() / 100.0F;
        }

        float currentX;
        float currentY;
        double currentAngleIncrement;
        // radius of the last, partial point; zero when the point count is whole
        float partialPointRadius;
        if (partialPointCount != 0.0F) {
            // The partial tip lies between the rings in proportion to the fraction: inner 50,
            // outer 100 and fraction 0.5 give 75. The path starts at this tip instead of at an
            // outer vertex.
            partialPointRadius = (innerRadius + (outerRadius - innerRadius) * partialPointCount);
            currentX = (float) ((double) partialPointRadius * Math.cos(currentAngle));
            currentY = (float) ((double) partialPointRadius * Math.sin(currentAngle));
            this.path.moveTo(currentX, currentY);
            // The first step is the same fraction of a half step: 65.45 × 0.5 / 2 ≈ 16.36 degrees.
            currentAngleIncrement = currentAngle + (double) (anglePerPoint * partialPointCount / 2.0F);
        } else {
            currentX = (float) (Math.cos(currentAngle) * outerRadius);
            currentY = (float) (Math.sin(currentAngle) * outerRadius);
            this.path.moveTo(currentX, currentY);
            currentAngleIncrement = currentAngle + (double) halfAnglePerPoint;
            partialPointRadius = 0.0F;
        }

        // Two vertices per point, rounded up: 5.5 gives 12 and 5 gives 10.
        double numPoints = Math.ceil(pointCount) * 2.0D;
        boolean longSegment = false; // alternates between outerRadius and innerRadius
        for (int i = 0; (double) i < numPoints; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // The shortened step is applied after vertex numPoints−2, so for 5.5 the total turn is
            // 16.36 + 10 × 32.73 + 16.36 = 360 degrees and vertex 11 lands on the starting tip.
            if (partialPointRadius != 0.0F && (double)i == numPoints - 2.0D) {
                dTheta = anglePerPoint * partialPointCount / 2.0F;
            }
            // The last vertex uses the partial radius, which meets the tip the path started from.
            if (partialPointRadius != 0.0F && (double)i == numPoints - 1.0D) {
                radius = partialPointRadius;
            }
            float previousX = currentX;
            float previousY = currentY;
            currentX = (float) ((double)radius * Math.cos(currentAngleIncrement));
            currentY = (float) ((double)radius * Math.sin(currentAngleIncrement));
            // When both roundnesses are zero, the edges are straight.
            if (innerRoundedness == 0.0F && outerRoundedness == 0.0F) {
                this.path.lineTo(currentX, currentY);
            } else {
                // Tangent angles lie 90 degrees behind each vertex's radial angle, as in
                // createPolygonPath.
                double angle = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966D);
                float previousCos = (float)Math.cos(angle);
                float previousSin = (float)Math.sin(angle);
                double angle2 = (float) (Math.atan2(currentY, currentX) - 1.5707963267948966D);
                float currentCos = (float)Math.cos(angle2);
                float currentSin = (float)Math.sin(angle2);
                // Each control point uses the ring its own vertex sits on: when longSegment is
                // true, the previous vertex is inner and the current one outer, so cp1 uses inner
                // values and cp2 outer ones.
                float r1 = longSegment ? innerRadius : outerRadius;
                float r2 = longSegment ? innerRoundedness : outerRoundedness;
                float cp1Diam = r1 * r2 * CURVE_CONTROL_SCALE;
                float cp1x = previousCos * cp1Diam;
                float cp1y = previousSin * cp1Diam;
                float r3 = longSegment ? outerRadius : innerRadius;
                float r4 = longSegment ? outerRoundedness : innerRoundedness;
                float cp2Diam = r3 * r4 * CURVE_CONTROL_SCALE;
                float cp2x = currentCos * cp2Diam;
                float cp2y = currentSin * cp2Diam;
                // The curves that touch the partial tip, the first and the last, get handles
                // shortened by the fraction.
                if (partialPointCount != 0.0F) {
                    if (i == 0) {
                        cp1x *= partialPointCount;
                        cp1y *= partialPointCount;
                    } else if ((double)i == numPoints - 1.0D) {
                        cp2x *= partialPointCount;
                        cp2y *= partialPointCount;
                    }
                }
                this.path.cubicTo(previousX - cp1x, previousY - cp1y, currentX + cp2x, currentY + cp2y, currentX, currentY);
            }
            // Advanced after drawing, so a shortened dTheta moves the next vertex.
            currentAngleIncrement += dTheta;
            longSegment = !longSegment;
        }

        PointF position = this.position.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();
    }

    @Override
    public Path getPath() {
        // Returns the cached path until something invalidates it.
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape caches an empty path, and no trims are applied.
        if (this.hidden) {
            this.pathValid = true;
            return this.path;
        }
        switch (this.polystarType) {
            case STAR:
                createStarPath();
                break;
            case POLYGON:
                createPolygonPath();
                break;
        }
        this.path.close();
        // Trims are applied after the shape has been offset and closed.
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public void onValueChanged() {
        invalidatePath();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}

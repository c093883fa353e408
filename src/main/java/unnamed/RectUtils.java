/*
 * Static helpers that change their argument in place. The rotations use the standard rotation
 * matrix, so with Android's downward y axis, positive degrees turn clockwise on screen. Rects stay
 * axis-aligned.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Rect and point geometry for the sticker views: rotation about a centre, scaling about a rect's
 * own centre, and stacking text lines.
 */
public class RectUtils {

    /** Rotates point p by degrees about (centerX, centerY); the result is truncated to ints. */
    public static void rotatePoint(Point p, float centerX, float centerY, float degrees) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = p.x - centerX;
        float dy = p.y - centerY;
        // The int cast truncates toward zero. Rotating (10,0) by 90° about (0,0) gives about
        // (6e-16, 10), which is stored as (0,10); a result of 9.9999 would become 9.
        p.set((int) (centerX + dx * cos - dy * sin), (int) (centerY + dx * sin + dy * cos));
    }

    /** Moves rect so its centre is rotated by degrees about (centerX, centerY); its size stays. */
    public static void rotateRect(RectF rect, float centerX, float centerY, float degrees) {
        double radians = Math.toRadians(degrees);
        float dx = rect.centerX() - centerX;
        float dy = rect.centerY() - centerY;
        float newX = (float) (centerX + dx * Math.cos(radians) - dy * Math.sin(radians));
        float newY = (float) (centerY + dx * Math.sin(radians) + dy * Math.cos(radians));
        // Example: (0,0,4,2) has centre (2,1). Turning 180° about (0,0) moves the centre to about
        // (-2,-1), so the rect becomes (-4,-2,0,0).
        rect.offset(newX - rect.centerX(), newY - rect.centerY());
    }

    /** Scales rect by scale about its own centre. */
    public static void scaleRect(RectF rect, float scale) {
        float halfWidth = rect.width() * scale / 2;
        float halfHeight = rect.height() * scale / 2;
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        // The centre is read before set changes the rect. Example: (0,0,10,4) scaled by 0.5 keeps
        // centre (5,2) and becomes (2.5,1,7.5,3).
        rect.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Grows total by one line below it: as wide as the wider of the two, and taller by lineHeight
     * (or the line's own height when its glyphs reach further) plus spacing.
     */
    public static void appendBelow(Rect total, Rect line, int spacing, int lineHeight) {
        // left and top never move, and spacing is added on every call. Example: total
        // (0,0,100,40), a 120×30 line, spacing 8 and lineHeight 36 give (0,0,120,84).
        total.right = total.left + Math.max(total.width(), line.width());
        total.bottom += spacing + Math.max(lineHeight, line.height());
    }
}

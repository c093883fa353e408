package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Rectangle that has an associated priority. The transform and intersect
 * methods return new instances that keep the same priority.
 */
public class PrioritizedRect implements Comparable<PrioritizedRect> {
    public static final int LIMIT = 1000;

    public final int priority;
    public final RectF rect;

    public PrioritizedRect(@NonNull RectF r, int p) {
        this.rect = r;
        this.priority = p;
    }

    /**
     * Utility method for transform. Expands the box so that it contains the point.
     */
    public final void expandToInclude(@NonNull RectF box, @NonNull PointF pointF) {
        box.left = Math.min(box.left, pointF.x);
        box.top = Math.min(box.top, pointF.y);
        box.right = Math.max(box.right, pointF.x);
        box.bottom = Math.max(box.bottom, pointF.y);
    }

    /**
     * The transform is realized by transforming the four corner points, and finding a
     * box large enough to wrap them.
     */
    @NonNull
    public PrioritizedRect transform(@NonNull CoordinateTransform transform) {
        PointF p = new PointF();

        // inverted base, so the first point sets every edge
        RectF new_rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE,
                -Float.MAX_VALUE, -Float.MAX_VALUE);

        p.set(this.rect.left, this.rect.top);
        p = transform.transformPoint(p);
        expandToInclude(new_rect, p);

        p.set(this.rect.right, this.rect.top);
        p = transform.transformPoint(p);
        expandToInclude(new_rect, p);

        p.set(this.rect.right, this.rect.bottom);
        p = transform.transformPoint(p);
        expandToInclude(new_rect, p);

        p.set(this.rect.left, this.rect.bottom);
        p = transform.transformPoint(p);
        expandToInclude(new_rect, p);

        return new PrioritizedRect(new_rect, this.priority);
    }

    /**
     * 相交
     */
    @NonNull
    public PrioritizedRect intersect(@NonNull RectF box) {
        // Disjoint inputs are not clamped, so the result can have left > right or top > bottom.
        RectF full = new RectF();
        full.set(Math.max(box.left, this.rect.left),
                Math.max(box.top, this.rect.top),
                Math.min(box.right, this.rect.right),
                Math.min(box.bottom, this.rect.bottom));
        return new PrioritizedRect(full, this.priority);
    }

    /**
     * 与尺寸相交
     */
    @NonNull
    public PrioritizedRect intersectWithSize(@NonNull AdItem size) {
        // box of the given size anchored at the origin
        RectF box = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
        return intersect(box);
    }

    /**
     * Orders by descending priority.
     */
    @Override
    public int compareTo(@NonNull PrioritizedRect other) {
        // The negated compare sorts higher priority first, so priority 5 comes before 2.
        // Integer.compareTo returns -1, 0 or 1, so negating cannot overflow.
        final int result = Integer.valueOf(this.priority).compareTo(other.priority);
        return -result;
    }

}

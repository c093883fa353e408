/*
 * Decides whether a view can scroll up or down. It uses a delegate checker when one is set, and
 * otherwise asks ScrollBoundaryUtil using the stored point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchTargetChecker implements ScrollBoundaryChecker {
    public PointF point;
    public ScrollBoundaryChecker delegate;
    public boolean enabled = true;

    @Override
    public boolean canScrollUp(View view) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        ScrollBoundaryChecker checker = delegate;
        if (checker != null) {
            return checker.canScrollUp(view);
        }
        return ScrollBoundaryUtil.canScrollUp(view, point);
    }

    @Override
    public boolean canScrollDown(View view) {
        ScrollBoundaryChecker checker = delegate;
        if (checker != null) {
            return checker.canScrollDown(view);
        }
        // Only the downward check passes the enabled flag on.
        return ScrollBoundaryUtil.canScrollDown(view, point, enabled);
    }
}

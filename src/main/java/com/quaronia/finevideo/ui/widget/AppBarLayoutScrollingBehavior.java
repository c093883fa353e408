/*
 * Reports how far an AppBarLayout sibling has moved to whatever view carries this behavior. The
 * coordinator ties the child to any AppBarLayout dependency and calls back on every change of that
 * app bar, and each change forwards the app bar's absolute Y to an optional listener. Vertical
 * nested scrolls are accepted so they are routed through this behavior, while the shown code
 * itself never repositions the child.
 */
package com.quaronia.finevideo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutScrollingBehavior extends CoordinatorLayout.Behavior<View> {
    public interface OffsetListener {
        void onOffsetChanged(float offset);
    }

    /**
     * Null until setListener is called; while null, app bar changes are ignored.
     */
    public OffsetListener listener;

    public AppBarLayoutScrollingBehavior() {
    }

    public AppBarLayoutScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OffsetListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Accepts any gesture with a vertical component, including one that is also horizontal.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (listener != null) {
            // An app bar shifted upward has a negative Y, so abs turns it into a non-negative
            // distance; a Y of -120 is reported as 120.
            listener.onOffsetChanged(Math.abs(dependency.getY()));
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }
}

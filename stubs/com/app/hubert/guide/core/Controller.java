/* Working replacement for NewbieGuide's Controller (not served by any registry): shows the guide pages'
 * layouts one after another over the activity's content; a tap moves to the next page, the last tap
 * removes the guide. */
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private FrameLayout overlay;
    private int current = -1;

    public Controller(Activity activity, List<GuidePage> pages) {
        this.activity = activity;
        this.pages = new ArrayList<>(pages);
    }

    /**
     * Shows the guide every time it is called, whereas NewbieGuide's Controller counts showings
     * under the guide's label and skips a guide already shown its set number of times unless it is
     * set to always show.
     */
    public void show() {
        if (overlay != null || pages.isEmpty() || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> showPage(current + 1));
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(0);
    }

    public void showPage(int index) {
        if (overlay == null) {
            return;
        }
        if (index >= pages.size()) {
            remove();
            return;
        }
        current = index;
        overlay.removeAllViews();
        View page = LayoutInflater.from(activity).inflate(pages.get(index).getLayoutResId(), overlay, false);
        overlay.addView(page);
    }

    public void remove() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        current = -1;
    }
}

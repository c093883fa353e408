/*
 * Gathers settings for a guide overlay through chained setters, then checks them and builds a
 * guide Controller from itself. The Controller gets the builder whole, so the fields set here are
 * what it uses. Either show() or createGuide() ends the chain; both run the same checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuideBuilder {
    public Activity activity;
    public List<GuidePage> pages = new ArrayList<>();
    public Fragment fragment;
    /**
     * Starts at 1 unless mode() is called.
     */
    public int mode = 1;
    public String label;
    public androidx.fragment.app.Fragment supportFragment;
    public View anchorView;
    public GuideListener overlay;
    public IndexCallback listener;
    public boolean alwaysShow;

    public NewbieGuideBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity is read once, here. A fragment that is not attached yet leaves it null, and
     * checkParams later rejects that.
     */
    public NewbieGuideBuilder(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    public NewbieGuideBuilder(androidx.fragment.app.Fragment fragment) {
        this.supportFragment = fragment;
        this.activity = fragment.getActivity();
    }

    public NewbieGuideBuilder addPage(GuidePage page) {
        this.pages.add(page);
        return this;
    }

    public NewbieGuideBuilder anchorView(View anchor) {
        this.anchorView = anchor;
        return this;
    }

    public NewbieGuideBuilder overlay(GuideListener overlay) {
        this.overlay = overlay;
        return this;
    }

    public NewbieGuideBuilder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuideBuilder mode(int maxVersion) {
        this.mode = maxVersion;
        return this;
    }

    public NewbieGuideBuilder listener(IndexCallback listener) {
        this.listener = listener;
        return this;
    }

    public NewbieGuideBuilder label(String label) {
        this.label = label;
        return this;
    }

    /**
     * A label is always required. A null activity is rejected only when a fragment was given, so
     * the Activity constructor with null passes this check.
     */
    public final void checkParams() {
        if (TextUtils.isEmpty(this.label)) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        } else if (this.activity == null
                && (this.fragment != null || this.supportFragment != null)) {
            throw new IllegalStateException(
                    "activity is null, please make sure that fragment is showing when call NewbieGuide");
        }
    }

    /**
     * Builds the guide without showing it; show() does the same and then displays it.
     */
    public Controller createGuide() {
        checkParams();
        return new Controller(this);
    }

    public Controller show() {
        checkParams();
        Controller guide = new Controller(this);
        guide.show();
        return guide;
    }
}

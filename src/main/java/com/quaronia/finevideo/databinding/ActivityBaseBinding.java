/*
 * Binds the activity_base layout, whose FrameLayout root holds a ViewStub and a LinearLayout. bind
 * checks the stub id, then the linear layout id, and throws naming the first one absent. The root
 * itself needs no lookup, so flBaseRoot and getRoot return the same object.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The ViewStub replaces itself in the tree when inflated, so this field keeps pointing at the
     * stub, not at the content it inflates.
     */
    @NonNull
    public final ViewStub baseViewstub;

    /**
     * Same object as rootView; bind assigns the cast root to both.
     */
    @NonNull
    public final FrameLayout flBaseRoot;

    @NonNull
    public final LinearLayout llTest;

    private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull ViewStub baseViewstub,
            @NonNull FrameLayout flBaseRoot, @NonNull LinearLayout llTest) {
        this.rootView = rootView;
        this.baseViewstub = baseViewstub;
        this.flBaseRoot = flBaseRoot;
        this.llTest = llTest;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the package's own R class, while the stub id in bind comes
        // from the imported R class.
        View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.base_viewstub;
            ViewStub baseViewstub = ViewBindings.findChildViewById(rootView, id);
            if (baseViewstub == null) {
                break missingId;
            }

            // No null check is needed because this is the root passed in; a root that is not a
            // FrameLayout throws ClassCastException here.
            FrameLayout flBaseRoot = (FrameLayout) rootView;

            // This id comes from the package's own R class, while the stub id above comes from
            // com.dalnoto.mpx.R.
            id = com.quaronia.finevideo.R.id.ll_test;
            LinearLayout llTest = ViewBindings.findChildViewById(rootView, id);
            if (llTest == null) {
                break missingId;
            }

            return new ActivityBaseBinding((FrameLayout) rootView, baseViewstub, flBaseRoot,
                    llTest);
        }
        // id is base_viewstub or ll_test here, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_base_upload layout, a FrameLayout root with one required ViewStub. bind
 * checks only that stub and throws with its name if it is absent. The root is cast and stored
 * twice, as rootView and flBaseRoot, so both refer to the same view.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityBaseUploadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Its id, base_view_stub, is read from the imported R class, while inflate names the layout
     * through the package's own R.
     */
    @NonNull
    public final ViewStub baseViewStub;

    @NonNull
    public final FrameLayout flBaseRoot;

    private ActivityBaseUploadBinding(@NonNull FrameLayout rootView,
            @NonNull ViewStub baseViewStub, @NonNull FrameLayout flBaseRoot) {
        this.rootView = rootView;
        this.baseViewStub = baseViewStub;
        this.flBaseRoot = flBaseRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; attachToParent true adds the root to parent afterwards and
        // needs parent to be non-null.
        View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_base_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBaseUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.base_view_stub;
            ViewStub baseViewStub = ViewBindings.findChildViewById(rootView, id);
            if (baseViewStub == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException before the
            // constructor runs.
            FrameLayout flBaseRoot = (FrameLayout) rootView;

            return new ActivityBaseUploadBinding((FrameLayout) rootView, baseViewStub, flBaseRoot);
        }
        // Only base_view_stub can be named here, since it is the only lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

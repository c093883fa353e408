/*
 * Wraps the activity_baby_predict_edit layout so callers reach its nineteen child views through
 * typed final fields instead of repeated lookups. A caller gets an instance either from inflate,
 * which builds the view tree and then hands its root to bind, or from bind directly on a tree it
 * already has. bind looks up each required id under the root in a fixed order. It stops at the
 * first one absent and throws with that id's resource name; only when all are found does it run
 * the private constructor.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Every field below except rootView is public and final and is set once in the constructor from a
 * lookup that passed its null check, so callers can read them without null checks.
 */
public final class ActivityBabyPredictEditBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGenderSelector;

    @NonNull
    public final ConstraintLayout clPreview;

    @NonNull
    public final FrameLayout flBoy;

    @NonNull
    public final FrameLayout flFather;

    @NonNull
    public final FrameLayout flGirl;

    @NonNull
    public final FrameLayout flMother;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFather;

    @NonNull
    public final ImageView ivFatherAdd;

    @NonNull
    public final ImageView ivMother;

    @NonNull
    public final ImageView ivMotherAdd;

    @NonNull
    public final ImageView ivStartPredict;

    @NonNull
    public final TextView tvBoy;

    @NonNull
    public final TextView tvFather;

    @NonNull
    public final TextView tvGirl;

    @NonNull
    public final TextView tvMother;

    @NonNull
    public final TextView tvTips1;

    @NonNull
    public final TextView tvTips2;

    /**
     * Declared as an ImageView, so it is bound and must be used as an image view whatever its
     * prefix suggests.
     */
    @NonNull
    public final ImageView tvTopText;

    /**
     * Private, so the only way to build an instance is through bind, which passes each view only
     * after its lookup returned non-null.
     */
    private ActivityBabyPredictEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGenderSelector, @NonNull ConstraintLayout clPreview,
            @NonNull FrameLayout flBoy, @NonNull FrameLayout flFather, @NonNull FrameLayout flGirl,
            @NonNull FrameLayout flMother, @NonNull ImageView ivBack, @NonNull ImageView ivFather,
            @NonNull ImageView ivFatherAdd, @NonNull ImageView ivMother,
            @NonNull ImageView ivMotherAdd, @NonNull ImageView ivStartPredict,
            @NonNull TextView tvBoy, @NonNull TextView tvFather, @NonNull TextView tvGirl,
            @NonNull TextView tvMother, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
            @NonNull ImageView tvTopText) {
        this.rootView = rootView;
        this.clGenderSelector = clGenderSelector;
        this.clPreview = clPreview;
        this.flBoy = flBoy;
        this.flFather = flFather;
        this.flGirl = flGirl;
        this.flMother = flMother;
        this.ivBack = ivBack;
        this.ivFather = ivFather;
        this.ivFatherAdd = ivFatherAdd;
        this.ivMother = ivMother;
        this.ivMotherAdd = ivMotherAdd;
        this.ivStartPredict = ivStartPredict;
        this.tvBoy = tvBoy;
        this.tvFather = tvFather;
        this.tvGirl = tvGirl;
        this.tvMother = tvMother;
        this.tvTips1 = tvTips1;
        this.tvTips2 = tvTips2;
        this.tvTopText = tvTopText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBabyPredictEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated with no parent, its layout_
        // attributes are not turned into layout params, and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBabyPredictEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // for the root from parent without adding it, which leaves the attach step below under
        // this method's control.
        View root = inflater.inflate(R.layout.activity_baby_predict_edit, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException; because the view is added before bind runs, a missing-view failure
        // still leaves the root inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBabyPredictEditBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id whose
        // lookup failed.
        int id;
        // Each step sets id, looks the view up below rootView and breaks out on null. Assigning
        // the generic lookup result casts it to the declared type, so a view of another class
        // under the same id throws ClassCastException instead of taking the null path. If both
        // fl_boy and tv_tips1 are absent, only fl_boy is reported, because the search stops at the
        // first failure in this order.
        missingId: {
            id = R.id.cl_gender_selector;
            ConstraintLayout clGenderSelector = ViewBindings.findChildViewById(rootView, id);
            if (clGenderSelector == null) {
                break missingId;
            }

            id = R.id.cl_preview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            id = R.id.fl_boy;
            FrameLayout flBoy = ViewBindings.findChildViewById(rootView, id);
            if (flBoy == null) {
                break missingId;
            }

            id = R.id.fl_father;
            FrameLayout flFather = ViewBindings.findChildViewById(rootView, id);
            if (flFather == null) {
                break missingId;
            }

            id = R.id.fl_girl;
            FrameLayout flGirl = ViewBindings.findChildViewById(rootView, id);
            if (flGirl == null) {
                break missingId;
            }

            id = R.id.fl_mother;
            FrameLayout flMother = ViewBindings.findChildViewById(rootView, id);
            if (flMother == null) {
                break missingId;
            }

            // This id is read from com.dalnoto.mpx.R rather than the package's own R class, so
            // renaming it there breaks this lookup.
            id = com.dalnoto.mpx.R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_father;
            ImageView ivFather = ViewBindings.findChildViewById(rootView, id);
            if (ivFather == null) {
                break missingId;
            }

            id = R.id.iv_father_add;
            ImageView ivFatherAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivFatherAdd == null) {
                break missingId;
            }

            id = R.id.iv_mother;
            ImageView ivMother = ViewBindings.findChildViewById(rootView, id);
            if (ivMother == null) {
                break missingId;
            }

            id = R.id.iv_mother_add;
            ImageView ivMotherAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivMotherAdd == null) {
                break missingId;
            }

            id = R.id.iv_start_predict;
            ImageView ivStartPredict = ViewBindings.findChildViewById(rootView, id);
            if (ivStartPredict == null) {
                break missingId;
            }

            id = R.id.tv_boy;
            TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
            if (tvBoy == null) {
                break missingId;
            }

            id = R.id.tv_father;
            TextView tvFather = ViewBindings.findChildViewById(rootView, id);
            if (tvFather == null) {
                break missingId;
            }

            id = R.id.tv_girl;
            TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
            if (tvGirl == null) {
                break missingId;
            }

            id = R.id.tv_mother;
            TextView tvMother = ViewBindings.findChildViewById(rootView, id);
            if (tvMother == null) {
                break missingId;
            }

            id = R.id.tv_tips1;
            TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips1 == null) {
                break missingId;
            }

            id = R.id.tv_tips2;
            TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTips2 == null) {
                break missingId;
            }

            id = R.id.tv_top_text;
            ImageView tvTopText = ViewBindings.findChildViewById(rootView, id);
            if (tvTopText == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a ConstraintLayout; any other type
            // throws ClassCastException here, after all nineteen children were already found.
            return new ActivityBabyPredictEditBinding((ConstraintLayout) rootView, clGenderSelector,
                    clPreview, flBoy, flFather, flGirl, flMother, ivBack, ivFather, ivFatherAdd,
                    ivMother, ivMotherAdd, ivStartPredict, tvBoy, tvFather, tvGirl, tvMother,
                    tvTips1, tvTips2, tvTopText);
        }
        // Reached only through a break; getResourceName gives the package:type/entry form, so a
        // missing tv_boy is named as its package, then id/tv_boy.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent required view surfaces as a NullPointerException, so only the message, not
        // the exception type, tells which id was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_baby_predict_vip_or_ad_unlock_page layout, giving typed access to its preview
 * container, three ImageView controls, a tips text and a background VideoView. inflate builds the
 * tree and passes its root to bind, and bind may also be called on a tree the caller already has.
 * bind looks up the six required ids in order and throws with the name of the first one missing,
 * so a returned instance has every field filled.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ActivityBabyPredictVipOrAdUnlockPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPreview;

    @NonNull
    public final ImageView ivBtnBack;

    @NonNull
    public final ImageView ivBtnBuyVip;

    @NonNull
    public final ImageView ivBtnWatchAd;

    @NonNull
    public final TextView tvTips;

    /**
     * The VideoView is only found and stored here; nothing in this class starts or stops playback.
     */
    @NonNull
    public final VideoView vvBg;

    private ActivityBabyPredictVipOrAdUnlockPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPreview, @NonNull ImageView ivBtnBack,
            @NonNull ImageView ivBtnBuyVip, @NonNull ImageView ivBtnWatchAd,
            @NonNull TextView tvTips, @NonNull VideoView vvBg) {
        this.rootView = rootView;
        this.clPreview = clPreview;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnBuyVip = ivBtnBuyVip;
        this.ivBtnWatchAd = ivBtnWatchAd;
        this.tvTips = tvTips;
        this.vvBg = vvBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBabyPredictVipOrAdUnlockPageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBabyPredictVipOrAdUnlockPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; it is added to parent only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_baby_predict_vip_or_ad_unlock_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBabyPredictVipOrAdUnlockPageBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can name the one that
        // failed.
        int id;
        missingId: {
            id = R.id.cl_preview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            id = R.id.iv_btn_back;
            ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBack == null) {
                break missingId;
            }

            id = R.id.iv_btn_buy_vip;
            ImageView ivBtnBuyVip = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBuyVip == null) {
                break missingId;
            }

            id = R.id.iv_btn_watch_ad;
            ImageView ivBtnWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnWatchAd == null) {
                break missingId;
            }

            // Resolved through com.dalnoto.mpx.R, unlike the other ids here, so this view must
            // keep that id in that resource set.
            id = com.dalnoto.mpx.R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor means all six ids resolved to views of their
            // declared types.
            id = R.id.vv_bg;
            VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
            if (vvBg == null) {
                break missingId;
            }

            // Casts the root, which the child lookups never match, to ConstraintLayout; another
            // root type throws ClassCastException.
            return new ActivityBabyPredictVipOrAdUnlockPageBinding((ConstraintLayout) rootView,
                    clPreview, ivBtnBack, ivBtnBuyVip, ivBtnWatchAd, tvTips, vvBg);
        }
        // Only breaks lead here, with id naming the lookup that returned null, for example vv_bg
        // when it alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

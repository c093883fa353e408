/*
 * Binds the activity_batch_import layout, a LinearLayout root holding a back ImageView, two
 * RecyclerViews, a bottom LinearLayout and three TextViews. inflate creates the tree and passes it
 * to bind. bind resolves seven ids in order and throws with the name of the first one missing;
 * otherwise it builds an instance whose fields are all non-null. The RecyclerViews are only found
 * here, so the caller must set their adapters and layout managers before they show items.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityBatchImportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llBottomLayout;

    @NonNull
    public final RecyclerView rvBottomList;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvFilepath;

    @NonNull
    public final TextView tvTips;

    /**
     * Parameter order must match the argument order in bind, because neighbours share types:
     * rvBottomList and rvList are both RecyclerView, and tvCommit, tvFilepath and tvTips are all
     * TextView, so a swap would still compile.
     */
    private ActivityBatchImportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull LinearLayout llBottomLayout, @NonNull RecyclerView rvBottomList,
            @NonNull RecyclerView rvList, @NonNull TextView tvCommit,
            @NonNull TextView tvFilepath, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llBottomLayout = llBottomLayout;
        this.rvBottomList = rvBottomList;
        this.rvList = rvList;
        this.tvCommit = tvCommit;
        this.tvFilepath = tvFilepath;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBatchImportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatchImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_batch_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatchImportBinding bind(@NonNull View rootView) {
        // Declared before the block so its last value survives a break and names the failed
        // lookup.
        int id;
        missingId: {
            // All ids in this bind come from com.dalnoto.mpx.R, the R class this file imports,
            // while the layout itself is inflated from com.quaronia.finevideo.R.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_bottom_layout;
            LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLayout == null) {
                break missingId;
            }

            id = R.id.rv_bottom_list;
            RecyclerView rvBottomList = ViewBindings.findChildViewById(rootView, id);
            if (rvBottomList == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_filepath;
            TextView tvFilepath = ViewBindings.findChildViewById(rootView, id);
            if (tvFilepath == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a different root type throws ClassCastException even
            // when all seven children were found.
            return new ActivityBatchImportBinding((LinearLayout) rootView, ivBack, llBottomLayout,
                    rvBottomList, rvList, tvCommit, tvFilepath, tvTips);
        }
        // If tv_commit and tv_tips are both absent, tv_commit is reported, because it is looked up
        // first and the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

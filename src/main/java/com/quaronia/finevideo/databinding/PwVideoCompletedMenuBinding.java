/*
 * Binds a popup menu layout with a LinearLayout root containing three RelativeLayouts, three
 * ImageViews, three TextViews and a plain divider View. Unlike the root-backed fields in similar
 * bindings, every public field here is filled by an id lookup in bind. Only the private root is
 * taken directly, by a cast when the constructor is called. Binding succeeds only if all ten
 * lookups find a view; otherwise bind throws with the resource name of the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class PwVideoCompletedMenuBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. No public field points to the root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCantFindCreation;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMakeAgain;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineDelete;

  @NonNull
  public final RelativeLayout rlCantFindCreation;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlMakeAgain;

  @NonNull
  public final TextView tvCantFindCreation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMakeAgain;

  /**
   * Private, so every instance comes from bind with all ten children already checked non-null.
   */
  private PwVideoCompletedMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCantFindCreation, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMakeAgain, @NonNull View lineDelete,
      @NonNull RelativeLayout rlCantFindCreation, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlMakeAgain, @NonNull TextView tvCantFindCreation,
      @NonNull TextView tvDelete, @NonNull TextView tvMakeAgain) {
    this.rootView = rootView;
    this.ivCantFindCreation = ivCantFindCreation;
    this.ivDelete = ivDelete;
    this.ivMakeAgain = ivMakeAgain;
    this.lineDelete = lineDelete;
    this.rlCantFindCreation = rlCantFindCreation;
    this.rlDelete = rlDelete;
    this.rlMakeAgain = rlMakeAgain;
    this.tvCantFindCreation = tvCantFindCreation;
    this.tvDelete = tvDelete;
    this.tvMakeAgain = tvMakeAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come from no container and nothing is
   * attached.
   */
  @NonNull
  public static PwVideoCompletedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. The parent only shapes layout params, and a separate addView does
   * the attaching, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PwVideoCompletedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.pw_video_completed_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws even though the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Checks the three images first, then the divider, the three RelativeLayouts, and the three
   * TextViews. This order decides which id is named when several views are missing.
   */
  @NonNull
  public static PwVideoCompletedMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the com.dalnoto.mpx R class, while the remaining ids come from
      // com.quaronia.finevideo. Both must resolve to the ids actually used in the layout.
      id = R.id.iv_cant_find_creation;
      ImageView ivCantFindCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCantFindCreation == null) {
        break missingId;
      }

      // From here on, ids come from the fully qualified R class. A mismatch with the layout's ids
      // makes that lookup return null and stops binding.
      id = com.quaronia.finevideo.R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_make_again;
      ImageView ivMakeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeAgain == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.line_delete;
      View lineDelete = ViewBindings.findChildViewById(rootView, id);
      if (lineDelete == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rl_cant_find_creation;
      RelativeLayout rlCantFindCreation = ViewBindings.findChildViewById(rootView, id);
      if (rlCantFindCreation == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rl_make_again;
      RelativeLayout rlMakeAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlMakeAgain == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_cant_find_creation;
      TextView tvCantFindCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvCantFindCreation == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_make_again;
      TextView tvMakeAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeAgain == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast only here, so a root
      // that is not a LinearLayout throws ClassCastException after the children are found.
      return new PwVideoCompletedMenuBinding((LinearLayout) rootView, ivCantFindCreation, ivDelete,
          ivMakeAgain, lineDelete, rlCantFindCreation, rlDelete, rlMakeAgain, tvCantFindCreation,
          tvDelete, tvMakeAgain);
    }
    // id still holds the last id assigned before the break. For example, if tv_delete is absent
    // and every earlier view exists, id equals the tv_delete id and the message ends with
    // package:id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Creates or wraps the rank-details item layout and exposes its views as final fields on one
 * object. The one-argument inflate delegates to the three-argument inflate, which builds the view
 * tree and passes it to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * either returns a binding with every field set or throws, naming the first view it could not
 * find. The binding keeps no state beyond these references.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ItemRankDetailsCommBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivCover;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvTitle;

  private ItemRankDetailsCommBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivCover, @NonNull RelativeLayout llLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvDes, @NonNull TextView tvNum, @NonNull TextView tvNum1,
      @NonNull TextView tvNumTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivCover = ivCover;
    this.llLayout = llLayout;
    this.tvAuthor = tvAuthor;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvNum1 = tvNum1;
    this.tvNumTip = tvNumTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankDetailsCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankDetailsCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_details_comm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankDetailsCommBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out at once, so later views are never searched and id still holds the
    // missing one.
    missingId: {
      id = R.id.iv_author;
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so the root itself is taken by
      // cast. A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view exception.
      RelativeLayout llLayout = (RelativeLayout) rootView;

      // This id comes from another module's R class, so the lookup succeeds only if it resolves to
      // the same value the layout uses.
      id = com.dalnoto.mpx.R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRankDetailsCommBinding((RelativeLayout) rootView, ivAuthor, ivCover, llLayout,
          tvAuthor, tvDes, tvNum, tvNum1, tvNumTip, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

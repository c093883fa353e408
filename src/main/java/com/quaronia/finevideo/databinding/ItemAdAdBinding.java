/*
 * Gives typed, non-null access to the views of an ad card item. inflate turns the item_ad_ad
 * layout into a view tree and hands it to bind, which looks up each required child by id in a
 * fixed order and builds the holder only when all four are found. The root is itself the CardView,
 * so getRoot and cvCard return the same object. Ids are read from three R classes: the imported
 * one, this app's and a base one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ItemAdAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCsjAdTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance only comes out of bind after every lookup has returned a view.
   */
  private ItemAdAdBinding(@NonNull CardView rootView, @NonNull CardView cvCard,
      @NonNull FrameLayout flAd, @NonNull ImageView ivCover, @NonNull ImageView ivCsjAdTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.flAd = flAd;
    this.ivCover = ivCover;
    this.ivCsjAdTag = ivCsjAdTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a given parent still supplies layout
    // params; attaching is done by hand below, so bind sees the same tree either way.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.item_ad_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdAdBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than with the missing-id error.
    CardView cvCard = (CardView) rootView;

    int id;
    // id is set just before each lookup, so a break leaves it on the view that failed. For
    // example, a missing iv_cover leaves id at that entry, and the code after the block names it.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.iv_csj_ad_tag;
      ImageView ivCsjAdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCsjAdTag == null) {
        break missingId;
      }

      // tv_title is resolved from the com.quaronia.base R class while other ids come from two
      // different R classes, so renaming it there breaks this lookup.
      id = com.quaronia.base.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAdAdBinding((CardView) rootView, cvCard, flAd, ivCover, ivCsjAdTag, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // ":id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

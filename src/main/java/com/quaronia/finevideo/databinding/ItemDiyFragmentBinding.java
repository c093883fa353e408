/*
 * Holds the views of the item_diy_fragment layout: a cover image, a tag image, a name text, a
 * content LinearLayout and a CardView exposed as flAd, all under a FrameLayout root. inflate
 * builds the tree and hands it to bind. bind looks up the five children in order, stops at the
 * first one missing and throws with its resource name. fl_ad is read from the imported R class;
 * every other id is spelled out against this app's R class.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ItemDiyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView flAd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCsjAdTag;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, after all five lookups have returned a view.
   */
  private ItemDiyFragmentBinding(@NonNull FrameLayout rootView, @NonNull CardView flAd,
      @NonNull ImageView ivCover, @NonNull ImageView ivCsjAdTag, @NonNull LinearLayout llContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivCover = ivCover;
    this.ivCsjAdTag = ivCsjAdTag;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through this app's R class in full because the imported R is a different
    // class. Passing false leaves attaching to the step below.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.item_diy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_ad comes from com.dalnoto.mpx.R; the view with that id must be a CardView or the
      // assignment fails with ClassCastException.
      id = R.id.fl_ad;
      CardView flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // From here on each id is written with this app's R class, so the lookup matches the ids
      // declared in this app's layouts.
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

      // llContent and tvName are required like the rest; a layout without either fails in bind,
      // not later when the fields are used.
      id = com.quaronia.finevideo.R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs last; a root other than a FrameLayout throws ClassCastException here,
      // after the child checks.
      return new ItemDiyFragmentBinding((FrameLayout) rootView, flAd, ivCover, ivCsjAdTag,
          llContent, tvName);
    }
    // For example, a missing tv_name leaves id at that entry, so the message ends with
    // ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_photo_show_list_ad layout: a ConstraintLayout root with a card and an ad
 * FrameLayout. inflate builds the tree and defers to bind. bind finds both children by id and
 * throws with the name of whichever is missing first.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ItemPhotoShowListAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemVideoList;

  @NonNull
  public final FrameLayout flAd;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private ItemPhotoShowListAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemVideoList, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.cvItemVideoList = cvItemVideoList;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoShowListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoShowListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.item_photo_show_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoShowListAdBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the id of the missing view, such as
    // cv_item_video_list if the card is absent.
    int id;
    missingId: {
      id = R.id.cv_item_video_list;
      CardView cvItemVideoList = ViewBindings.findChildViewById(rootView, id);
      if (cvItemVideoList == null) {
        break missingId;
      }

      // fl_ad is resolved via com.dalnoto.mpx.R rather than this package's R.
      id = com.dalnoto.mpx.R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // The root cast follows the child checks; a root that is not a ConstraintLayout throws here.
      return new ItemPhotoShowListAdBinding((ConstraintLayout) rootView, cvItemVideoList, flAd);
    }
    // Reached only through a break; the id is turned into its resource name so the exception
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Creates or wraps the video-list ad item, whose root is itself the CardView exposed as
 * cvItemVideoList. bind takes the root by cast, then requires a single descendant FrameLayout for
 * the ad. It returns the binding, or throws, naming fl_ad when that view is absent.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ItemVideoListAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvItemVideoList;

  @NonNull
  public final FrameLayout flAd;

  private ItemVideoListAdBinding(@NonNull CardView rootView, @NonNull CardView cvItemVideoList,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.cvItemVideoList = cvItemVideoList;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The imported R belongs to another module and supplies fl_ad, so this layout is named through
    // the app's own R class.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.item_video_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListAdBinding bind(@NonNull View rootView) {
    // The card is the root itself, and findChildViewById would not match the root. The cast runs
    // before any lookup, so a non-CardView root fails with ClassCastException first.
    CardView cvItemVideoList = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      return new ItemVideoListAdBinding((CardView) rootView, cvItemVideoList, flAd);
    }
    // Only fl_ad can reach this point, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item from the item_image_matting_list_ad layout: a ConstraintLayout root holding a
 * card, an ad FrameLayout and two Space views. inflate builds the tree and defers to bind. bind
 * resolves the four children in a fixed order and throws on the first one absent, so a holder
 * exists only when all are present. The Space views draw nothing, yet they are still required.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

public final class ItemImageMattingListAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItemVideoList;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceCover;

  /**
   * Only bind calls this, so each field is non-null from construction on.
   */
  private ItemImageMattingListAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvItemVideoList, @NonNull FrameLayout flAd, @NonNull Space spaceBottom,
      @NonNull Space spaceCover) {
    this.rootView = rootView;
    this.cvItemVideoList = cvItemVideoList;
    this.flAd = flAd;
    this.spaceBottom = spaceBottom;
    this.spaceCover = spaceCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMattingListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageMattingListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gets its layout params without attaching; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_image_matting_list_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMattingListAdBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If spaceCover alone is missing, the loop breaks with id
    // on space_cover, and the error reports that name.
    int id;
    missingId: {
      id = R.id.cv_item_video_list;
      CardView cvItemVideoList = ViewBindings.findChildViewById(rootView, id);
      if (cvItemVideoList == null) {
        break missingId;
      }

      // fl_ad is looked up by the id from com.dalnoto.mpx.R, so it must match the id used in this
      // layout.
      id = com.dalnoto.mpx.R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      // The two Space views are looked up like visible ones; removing either from the layout makes
      // bind throw.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_cover;
      Space spaceCover = ViewBindings.findChildViewById(rootView, id);
      if (spaceCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ItemImageMattingListAdBinding((ConstraintLayout) rootView, cvItemVideoList, flAd,
          spaceBottom, spaceCover);
    }
    // Reached only by a break; the resource name makes the exception identify the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_nice_wallpaper_preview layout to typed fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up all 25 child views by ID in a fixed order and hands them, with the root, to
 * the private constructor. If any lookup fails, bind stops at that view and throws, so an instance
 * exists only when every view was found. All fields are final and set once, so a binding keeps
 * pointing at the same views for its whole life.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.wallpaper.FullTextureView;
import com.noober.background.view.BLConstraintLayout;

/**
 * Holds the root and its 25 required children and has no logic beyond the lookup, so any change to
 * the layout's IDs or view classes must be matched by the fields and by bind.
 */
public final class ActivityNiceWallpaperPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppLine0;

  @NonNull
  public final ConstraintLayout clAppLine1;

  /**
   * The view with ID cl_btn_bottom must be a BLConstraintLayout, or its lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout clBtnBottom;

  /**
   * The icon fields numbered 0 to 7 are separate fields rather than an array, so adding another
   * slot needs a new field, a constructor parameter and a lookup step in bind.
   */
  @NonNull
  public final ImageView ivAppIcon0;

  @NonNull
  public final ImageView ivAppIcon1;

  @NonNull
  public final ImageView ivAppIcon2;

  @NonNull
  public final ImageView ivAppIcon3;

  @NonNull
  public final ImageView ivAppIcon4;

  @NonNull
  public final ImageView ivAppIcon5;

  @NonNull
  public final ImageView ivAppIcon6;

  @NonNull
  public final ImageView ivAppIcon7;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvAppName0;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvAppName2;

  @NonNull
  public final TextView tvAppName3;

  @NonNull
  public final TextView tvAppName4;

  @NonNull
  public final TextView tvAppName5;

  @NonNull
  public final TextView tvAppName6;

  @NonNull
  public final TextView tvAppName7;

  @NonNull
  public final TextView tvBtnBottom;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvDate;

  /**
   * This is the last view bind looks up, so it is reached only after all 24 others were found.
   */
  @NonNull
  public final FullTextureView viewFullTexture;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references and checks nothing itself.
   */
  private ActivityNiceWallpaperPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppLine0, @NonNull ConstraintLayout clAppLine1,
      @NonNull BLConstraintLayout clBtnBottom, @NonNull ImageView ivAppIcon0,
      @NonNull ImageView ivAppIcon1, @NonNull ImageView ivAppIcon2, @NonNull ImageView ivAppIcon3,
      @NonNull ImageView ivAppIcon4, @NonNull ImageView ivAppIcon5, @NonNull ImageView ivAppIcon6,
      @NonNull ImageView ivAppIcon7, @NonNull ImageView ivBack, @NonNull ImageView ivPreview,
      @NonNull TextView tvAppName0, @NonNull TextView tvAppName1, @NonNull TextView tvAppName2,
      @NonNull TextView tvAppName3, @NonNull TextView tvAppName4, @NonNull TextView tvAppName5,
      @NonNull TextView tvAppName6, @NonNull TextView tvAppName7, @NonNull TextView tvBtnBottom,
      @NonNull TextView tvClock, @NonNull TextView tvDate, @NonNull FullTextureView viewFullTexture) {
    this.rootView = rootView;
    this.clAppLine0 = clAppLine0;
    this.clAppLine1 = clAppLine1;
    this.clBtnBottom = clBtnBottom;
    this.ivAppIcon0 = ivAppIcon0;
    this.ivAppIcon1 = ivAppIcon1;
    this.ivAppIcon2 = ivAppIcon2;
    this.ivAppIcon3 = ivAppIcon3;
    this.ivAppIcon4 = ivAppIcon4;
    this.ivAppIcon5 = ivAppIcon5;
    this.ivAppIcon6 = ivAppIcon6;
    this.ivAppIcon7 = ivAppIcon7;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.tvAppName0 = tvAppName0;
    this.tvAppName1 = tvAppName1;
    this.tvAppName2 = tvAppName2;
    this.tvAppName3 = tvAppName3;
    this.tvAppName4 = tvAppName4;
    this.tvAppName5 = tvAppName5;
    this.tvAppName6 = tvAppName6;
    this.tvAppName7 = tvAppName7;
    this.tvBtnBottom = tvBtnBottom;
    this.tvClock = tvClock;
    this.tvDate = tvDate;
    this.viewFullTexture = viewFullTexture;
  }

  /**
   * Returns the same root on every call; this is the view the caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and without layout params from
   * a parent; the caller must place it.
   */
  @NonNull
  public static ActivityNiceWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * on it directly.
   */
  @NonNull
  public static ActivityNiceWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the inflater build the root's layout params
    // from parent but defer the attach.
    View root = inflater.inflate(R.layout.activity_nice_wallpaper_preview, parent, false);
    // Attaching here, after inflation, rather than through the inflater keeps the returned view
    // the layout root instead of parent, which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached; if bind throws, a root already added to
    // parent stays there.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout and builds a new binding on each call, with no
   * caching.
   */
  @NonNull
  public static ActivityNiceWallpaperPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to one shared error path. Because id always
    // holds the most recently tried ID, after a break it names the view that was missing.
    missingId: {
      // Each step sets id before its lookup; swapping those two lines would report the previous
      // view's ID on failure.
      id = R.id.cl_app_line_0;
      // The found view is cast to the local's declared type, so a view of the wrong class throws
      // ClassCastException here instead of yielding null.
      ConstraintLayout clAppLine0 = ViewBindings.findChildViewById(rootView, id);
      if (clAppLine0 == null) {
        break missingId;
      }

      id = R.id.cl_app_line_1;
      ConstraintLayout clAppLine1 = ViewBindings.findChildViewById(rootView, id);
      if (clAppLine1 == null) {
        break missingId;
      }

      id = R.id.cl_btn_bottom;
      BLConstraintLayout clBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBtnBottom == null) {
        break missingId;
      }

      id = R.id.iv_app_icon0;
      ImageView ivAppIcon0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon1;
      ImageView ivAppIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon2;
      ImageView ivAppIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon3;
      ImageView ivAppIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon4;
      ImageView ivAppIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon5;
      ImageView ivAppIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon6;
      ImageView ivAppIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon6 == null) {
        break missingId;
      }

      id = R.id.iv_app_icon7;
      ImageView ivAppIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon7 == null) {
        break missingId;
      }

      // This ID comes from the com.dalnoto.mpx R class, not this module's R, so it has to resolve
      // to the same ID that the layout XML uses for iv_back.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_app_name0;
      TextView tvAppName0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName0 == null) {
        break missingId;
      }

      id = R.id.tv_app_name1;
      TextView tvAppName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName1 == null) {
        break missingId;
      }

      id = R.id.tv_app_name2;
      TextView tvAppName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName2 == null) {
        break missingId;
      }

      id = R.id.tv_app_name3;
      TextView tvAppName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName3 == null) {
        break missingId;
      }

      id = R.id.tv_app_name4;
      TextView tvAppName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName4 == null) {
        break missingId;
      }

      id = R.id.tv_app_name5;
      TextView tvAppName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName5 == null) {
        break missingId;
      }

      id = R.id.tv_app_name6;
      TextView tvAppName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName6 == null) {
        break missingId;
      }

      id = R.id.tv_app_name7;
      TextView tvAppName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName7 == null) {
        break missingId;
      }

      id = R.id.tv_btn_bottom;
      TextView tvBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_full_texture;
      FullTextureView viewFullTexture = ViewBindings.findChildViewById(rootView, id);
      if (viewFullTexture == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root cast throws ClassCastException if the
      // given view is not a ConstraintLayout.
      return new ActivityNiceWallpaperPreviewBinding((ConstraintLayout) rootView, clAppLine0,
          clAppLine1, clBtnBottom, ivAppIcon0, ivAppIcon1, ivAppIcon2, ivAppIcon3, ivAppIcon4,
          ivAppIcon5, ivAppIcon6, ivAppIcon7, ivBack, ivPreview, tvAppName0, tvAppName1, tvAppName2,
          tvAppName3, tvAppName4, tvAppName5, tvAppName6, tvAppName7, tvBtnBottom, tvClock, tvDate,
          viewFullTexture);
    }
    // Turns the failing ID into its full resource name in package:type/entry form, so the message
    // shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

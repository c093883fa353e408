/*
 * Binds the AI-effect preview detail layout: a LinearLayout root, a bottom button frame with its
 * text, an image preview, and a DesPlayView player. The inflate overloads build the view tree and
 * hand it to bind. bind fetches the four children by id and returns a binding only if all are
 * present. Otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.DesPlayView;

/**
 * Holds the views of the fragment_ai_effect_preview_detail layout.
 */
public final class FragmentAiEffectPreviewDetailBinding implements ViewBinding {
  /**
   * Comes from the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottomBtn;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final ImageView ivImagePreview;

  /**
   * The view found by R.id.view_player must really be a DesPlayView. The generic lookup result is
   * cast on assignment, so any other class throws ClassCastException in bind.
   */
  @NonNull
  public final DesPlayView viewPlayer;

  /**
   * Called only by bind, with every view already checked for null.
   */
  private FragmentAiEffectPreviewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottomBtn, @NonNull TextView tvBottomBtn,
      @NonNull ImageView ivImagePreview, @NonNull DesPlayView viewPlayer) {
    this.rootView = rootView;
    this.flBottomBtn = flBottomBtn;
    this.tvBottomBtn = tvBottomBtn;
    this.ivImagePreview = ivImagePreview;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiEffectPreviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a view with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiEffectPreviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means root is the layout's own top view even when attaching, so bind can cast
    // it.
    View root = inflater.inflate(R.layout.fragment_ai_effect_preview_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiEffectPreviewDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result breaks here with id left at the failing view, e.g. R.id.iv_image_preview if
    // only that one is missing. The later view_player lookup is then skipped.
    missingId: {
      id = R.id.fl_bottom_btn;
      FrameLayout flBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.iv_image_preview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.view_player;
      DesPlayView viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      return new FragmentAiEffectPreviewDetailBinding((LinearLayout) rootView, flBottomBtn,
          tvBottomBtn, ivImagePreview, viewPlayer);
    }
    // Only runs after a break; reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

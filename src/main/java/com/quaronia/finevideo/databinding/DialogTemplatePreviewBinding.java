/*
 * Exposes the views of the dialog_template_preview layout as typed fields: a checkbox, image and
 * video cards, a container, play controls, a seek bar, time labels and a TemplatePreviewVideoView.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves each child
 * id in a fixed order and constructs the binding only if every lookup succeeds, otherwise throwing
 * for the first missing id. The layout's root RelativeLayout is bound twice: as rootView and as
 * the public rlPreview field.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.TemplatePreviewVideoView;

public final class DialogTemplatePreviewBinding implements ViewBinding {
  /**
   * The same object as rlPreview, since bind assigns both from the root it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final CardView cvVideo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Never looked up: bind sets it to the root view itself, so it can never be missing.
   */
  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final RelativeLayout rlVideoBottom;

  @NonNull
  public final SeekBar sbVideoPreview;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TemplatePreviewVideoView vvVideoPreview;

  /**
   * Private; bind is the only caller, and it passes the root for both rootView and rlPreview.
   */
  private DialogTemplatePreviewBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CardView cvImage, @NonNull CardView cvVideo, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivImagePreview, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout rlPreview, @NonNull RelativeLayout rlVideoBottom,
      @NonNull SeekBar sbVideoPreview, @NonNull TextView tvPlayTime,
      @NonNull TextView tvTotalDuration, @NonNull TemplatePreviewVideoView vvVideoPreview) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cvImage = cvImage;
    this.cvVideo = cvVideo;
    this.flContainer = flContainer;
    this.ivImagePreview = ivImagePreview;
    this.ivPlay = ivPlay;
    this.rlPreview = rlPreview;
    this.rlVideoBottom = rlVideoBottom;
    this.sbVideoPreview = sbVideoPreview;
    this.tvPlayTime = tvPlayTime;
    this.tvTotalDuration = tvTotalDuration;
    this.vvVideoPreview = vvVideoPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root RelativeLayout's layout_ attributes are not applied until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplatePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_template_preview, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplatePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks here on null. When the throw below runs, id names the
    // first absent view in the order listed.
    missingId: {
      id = R.id.cb_select;
      // The generic result is cast to CheckBox on assignment, so a view of another class with
      // cb_select throws ClassCastException rather than breaking.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.cv_video;
      CardView cvVideo = ViewBindings.findChildViewById(rootView, id);
      if (cvVideo == null) {
        break missingId;
      }

      // fl_container is resolved from com.dalnoto.mpx.R, not this app's R, so the layout must use
      // that module's id.
      id = com.dalnoto.mpx.R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_image_preview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // rl_preview is the root's own id, and the lookup searches only views below the root. So the
      // root is cast directly, with no null check; a root of another type throws
      // ClassCastException here.
      RelativeLayout rlPreview = (RelativeLayout) rootView;

      id = R.id.rl_video_bottom;
      RelativeLayout rlVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoBottom == null) {
        break missingId;
      }

      id = R.id.sb_video_preview;
      SeekBar sbVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (sbVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.vv_video_preview;
      // The result is cast to TemplatePreviewVideoView, so vv_video_preview must be that custom
      // view in the layout.
      TemplatePreviewVideoView vvVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (vvVideoPreview == null) {
        break missingId;
      }

      // The same rootView is passed twice, first as the private root and again as rlPreview.
      return new DialogTemplatePreviewBinding((RelativeLayout) rootView, cbSelect, cvImage, cvVideo,
          flContainer, ivImagePreview, ivPlay, rlPreview, rlVideoBottom, sbVideoPreview, tvPlayTime,
          tvTotalDuration, vvVideoPreview);
    }
    // Example: if cb_select, cv_image and cv_video resolve but fl_container does not, id holds the
    // mpx module's fl_container id, and the message ends with :id/fl_container under that package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

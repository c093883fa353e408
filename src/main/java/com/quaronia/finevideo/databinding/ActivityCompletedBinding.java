/*
 * Gives typed access to the twenty-one views of the completed layout under a ConstraintLayout
 * root: a Button, a ConstraintLayout, a CardView, a HorizontalScrollView, five ImageViews, a
 * RecyclerView, ten TextViews and a DesPlayView. inflate builds the tree from finevideo's
 * activity_completed layout and passes it to bind. bind resolves each view in the order the fields
 * are declared, leaves through a labelled break at the first view it cannot find, and constructs
 * the binding only when all twenty-one were found. The resulting fields are final and non-null, so
 * callers can use them without null checks.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.quaronia.finevideo.ui.widget.paly.DesPlayView;

public final class ActivityCompletedBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot; a caller that inflated without attaching
   * must place this view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetWallpaper;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvCompleted;

  @NonNull
  public final HorizontalScrollView hsvShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallHome;

  @NonNull
  public final ImageView ivCantFindCreation;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRemoveWatermark;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvCompletedTips;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvShareDouyin;

  @NonNull
  public final TextView tvShareKuaishou;

  @NonNull
  public final TextView tvShareMore;

  @NonNull
  public final TextView tvSharePyq;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvShareWeibo;

  /**
   * Typed as this app's DesPlayView rather than a platform view, and found through
   * com.dalnoto.mpx's video_view id.
   */
  @NonNull
  public final DesPlayView videoView;

  /**
   * Stores each argument as given, in the order bind passes them, which matches the field order.
   * Adding or removing a view means changing the field, this parameter list, the assignment and
   * the lookup in bind together.
   */
  private ActivityCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetWallpaper, @NonNull ConstraintLayout clTitle,
      @NonNull CardView cvCompleted, @NonNull HorizontalScrollView hsvShare,
      @NonNull ImageView ivBack, @NonNull ImageView ivCallHome,
      @NonNull ImageView ivCantFindCreation, @NonNull ImageView ivCover,
      @NonNull ImageView ivRemoveWatermark, @NonNull RecyclerView rvRecommendList,
      @NonNull TextView tvCompletedTips, @NonNull TextView tvRecommendTitle,
      @NonNull TextView tvShareDouyin, @NonNull TextView tvShareKuaishou,
      @NonNull TextView tvShareMore, @NonNull TextView tvSharePyq, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareTitle, @NonNull TextView tvShareWechat, @NonNull TextView tvShareWeibo,
      @NonNull DesPlayView videoView) {
    this.rootView = rootView;
    this.btnSetWallpaper = btnSetWallpaper;
    this.clTitle = clTitle;
    this.cvCompleted = cvCompleted;
    this.hsvShare = hsvShare;
    this.ivBack = ivBack;
    this.ivCallHome = ivCallHome;
    this.ivCantFindCreation = ivCantFindCreation;
    this.ivCover = ivCover;
    this.ivRemoveWatermark = ivRemoveWatermark;
    this.rvRecommendList = rvRecommendList;
    this.tvCompletedTips = tvCompletedTips;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvShareDouyin = tvShareDouyin;
    this.tvShareKuaishou = tvShareKuaishou;
    this.tvShareMore = tvShareMore;
    this.tvSharePyq = tvSharePyq;
    this.tvShareQq = tvShareQq;
    this.tvShareTitle = tvShareTitle;
    this.tvShareWechat = tvShareWechat;
    this.tvShareWeibo = tvShareWeibo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attaching, so nothing but the returned binding refers
    // to the new tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView, so attachToParent true with a null parent throws a
    // NullPointerException there. Otherwise parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports. With both btn_set_wallpaper and
      // video_view missing, the first break fires here and video_view is never searched.
      id = R.id.btn_set_wallpaper;
      Button btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cv_completed;
      CardView cvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cvCompleted == null) {
        break missingId;
      }

      id = R.id.hsv_share;
      HorizontalScrollView hsvShare = ViewBindings.findChildViewById(rootView, id);
      if (hsvShare == null) {
        break missingId;
      }

      // iv_back, iv_call_home, iv_cant_find_creation and video_view are read from the
      // com.dalnoto.mpx R class, while the rest come from finevideo's R. An id resolved against
      // the wrong module will not match the view in the layout.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_call_home;
      ImageView ivCallHome = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHome == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_cant_find_creation;
      ImageView ivCantFindCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCantFindCreation == null) {
        break missingId;
      }

      // From iv_cover on, unqualified R again means com.quaronia.finevideo.R from the imports,
      // until video_view switches classes once more.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_remove_watermark;
      ImageView ivRemoveWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveWatermark == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_completed_tips;
      TextView tvCompletedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedTips == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_douyin;
      TextView tvShareDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDouyin == null) {
        break missingId;
      }

      id = R.id.tv_share_kuaishou;
      TextView tvShareKuaishou = ViewBindings.findChildViewById(rootView, id);
      if (tvShareKuaishou == null) {
        break missingId;
      }

      id = R.id.tv_share_more;
      TextView tvShareMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMore == null) {
        break missingId;
      }

      id = R.id.tv_share_pyq;
      TextView tvSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePyq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tv_share_weibo;
      TextView tvShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeibo == null) {
        break missingId;
      }

      // The found view is assigned to a DesPlayView variable, so a view of another class carrying
      // this id fails with ClassCastException, not with the missing-view exception.
      id = com.dalnoto.mpx.R.id.video_view;
      DesPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-one lookups succeeded; the root itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new ActivityCompletedBinding((ConstraintLayout) rootView, btnSetWallpaper, clTitle,
          cvCompleted, hsvShare, ivBack, ivCallHome, ivCantFindCreation, ivCover, ivRemoveWatermark,
          rvRecommendList, tvCompletedTips, tvRecommendTitle, tvShareDouyin, tvShareKuaishou,
          tvShareMore, tvSharePyq, tvShareQq, tvShareTitle, tvShareWechat, tvShareWeibo, videoView);
    }
    // id holds the first lookup that failed. getResourceName turns it into a name of the form
    // package:id/entry, and it can itself throw Resources.NotFoundException if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_fuse_face_result layout into an object of typed view references. Both inflate
 * overloads build the view tree and end in bind, which finds twenty-two children by id in a fixed
 * order and passes them, with the root, to the private constructor. The root must be a
 * SmartRefreshLayout: getRoot() returns it and it is also stored as refreshLayout, so both name
 * one object. The share entries are held as TextView, and many ids are read from a second R class,
 * so the layout has to define ids from both. The first id that cannot be found ends bind with a
 * NullPointerException naming it.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yao.guang.pack.view.RoundImageView;

/**
 * Holds references only; every field points into the one view tree given to bind, and none is
 * reassigned after construction.
 */
public final class ActivityFuseFaceResultBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, kept private and typed so getRoot() needs no cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final CardView cvMakeCompleted;

  @NonNull
  public final HorizontalScrollView hsvShare;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallHome;

  @NonNull
  public final ImageView ivCantFindCreation2;

  @NonNull
  public final ImageView ivExportSaveTip;

  /**
   * Assigning the looked-up view to this type throws ClassCastException in bind if the layout puts
   * a view of another class under this id.
   */
  @NonNull
  public final RoundImageView ivResultCanvas;

  /**
   * This and the six share fields after it are TextViews, so code using them gets TextView
   * methods, not ImageView ones.
   */
  @NonNull
  public final TextView ivShareDouyin;

  @NonNull
  public final TextView ivShareKuaishou;

  @NonNull
  public final TextView ivShareMore;

  @NonNull
  public final TextView ivSharePyq;

  @NonNull
  public final TextView ivShareQq;

  @NonNull
  public final TextView ivShareWechat;

  @NonNull
  public final TextView ivShareWeibo;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View lineUnderResult;

  /**
   * Not looked up by id; bind fills it with the root, so it is the same object getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvExportSaveTip;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final View viewBlackGap;

  @NonNull
  public final View viewLine;

  /**
   * Argument order must match the call at the end of bind, since many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityFuseFaceResultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull CardView cvMakeCompleted,
      @NonNull HorizontalScrollView hsvShare, @NonNull ImageView ivBack,
      @NonNull ImageView ivCallHome, @NonNull ImageView ivCantFindCreation2,
      @NonNull ImageView ivExportSaveTip, @NonNull RoundImageView ivResultCanvas,
      @NonNull TextView ivShareDouyin, @NonNull TextView ivShareKuaishou,
      @NonNull TextView ivShareMore, @NonNull TextView ivSharePyq, @NonNull TextView ivShareQq,
      @NonNull TextView ivShareWechat, @NonNull TextView ivShareWeibo,
      @NonNull View lineUnderResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBottom, @NonNull TextView tvExportSaveTip,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvTitleTip,
      @NonNull View viewBlackGap, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvMakeCompleted = cvMakeCompleted;
    this.hsvShare = hsvShare;
    this.ivBack = ivBack;
    this.ivCallHome = ivCallHome;
    this.ivCantFindCreation2 = ivCantFindCreation2;
    this.ivExportSaveTip = ivExportSaveTip;
    this.ivResultCanvas = ivResultCanvas;
    this.ivShareDouyin = ivShareDouyin;
    this.ivShareKuaishou = ivShareKuaishou;
    this.ivShareMore = ivShareMore;
    this.ivSharePyq = ivSharePyq;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWeibo = ivShareWeibo;
    this.lineUnderResult = lineUnderResult;
    this.refreshLayout = refreshLayout;
    this.rvBottom = rvBottom;
    this.tvExportSaveTip = tvExportSaveTip;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTitleTip = tvTitleTip;
    this.viewBlackGap = viewBlackGap;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller adds getRoot() to a window or
   * container.
   */
  @NonNull
  public static ActivityFuseFaceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuseFaceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, since attaching here would return parent;
    // parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_fuse_face_result, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields; with both hsv_share and iv_back absent, id still holds
   * hsv_share at the break, so only that name is reported.
   */
  @NonNull
  public static ActivityFuseFaceResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // Read from a different R class than cl_container; the id must still match a view under this
      // root.
      id = com.dalnoto.mpx.R.id.cv_make_completed;
      CardView cvMakeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cvMakeCompleted == null) {
        break missingId;
      }

      id = R.id.hsv_share;
      HorizontalScrollView hsvShare = ViewBindings.findChildViewById(rootView, id);
      if (hsvShare == null) {
        break missingId;
      }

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

      id = com.dalnoto.mpx.R.id.iv_cant_find_creation2;
      ImageView ivCantFindCreation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCantFindCreation2 == null) {
        break missingId;
      }

      id = R.id.iv_export_save_tip;
      ImageView ivExportSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (ivExportSaveTip == null) {
        break missingId;
      }

      id = R.id.iv_result_canvas;
      RoundImageView ivResultCanvas = ViewBindings.findChildViewById(rootView, id);
      if (ivResultCanvas == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_douyin;
      TextView ivShareDouyin = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDouyin == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_kuaishou;
      TextView ivShareKuaishou = ViewBindings.findChildViewById(rootView, id);
      if (ivShareKuaishou == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_more;
      TextView ivShareMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_pyq;
      TextView ivSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_qq;
      TextView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_wechat;
      TextView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.iv_share_weibo;
      TextView ivShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeibo == null) {
        break missingId;
      }

      id = R.id.line_under_result;
      View lineUnderResult = ViewBindings.findChildViewById(rootView, id);
      if (lineUnderResult == null) {
        break missingId;
      }

      // Cast rather than looked up: the refresh layout is the root itself, and a root of any other
      // class makes this throw ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // id is set again after the cast so a missing rv_bottom is reported under its own name
      // rather than line_under_result's.
      id = com.dalnoto.mpx.R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = com.dalnoto.mpx.R.id.tv_export_save_tip;
      TextView tvExportSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExportSaveTip == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.view_black_gap;
      View viewBlackGap = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackGap == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; the earlier cast already proved it
      // is a SmartRefreshLayout.
      return new ActivityFuseFaceResultBinding((SmartRefreshLayout) rootView, clContainer,
          cvMakeCompleted, hsvShare, ivBack, ivCallHome, ivCantFindCreation2, ivExportSaveTip,
          ivResultCanvas, ivShareDouyin, ivShareKuaishou, ivShareMore, ivSharePyq, ivShareQq,
          ivShareWechat, ivShareWeibo, lineUnderResult, refreshLayout, rvBottom, tvExportSaveTip,
          tvRecommendTitle, tvTitleTip, viewBlackGap, viewLine);
    }
    // Reached only through a break; getResourceName gives a package:id/name string, so a missing
    // view_line yields a message ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the finished-video screen's layout, whose root is a SmartRefreshLayout, to typed public
 * fields. inflate inflates the layout and hands the result to bind, and bind can also be called
 * directly on a root that is already inflated. bind resolves each required child id in a fixed
 * order, drawing ids from two resource classes. It creates the instance only when every lookup
 * succeeds; otherwise it throws, naming the first id it could not find. The root is exposed both
 * through getRoot and through the refreshLayout field, which hold the same object.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.quaronia.finevideo.ui.widget.paly.DesPlayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalnoto.mpx.R;

public final class ActivityVideoMakeCompletedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object in refreshLayout, so the two always refer to
   * one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  @NonNull
  public final CardView cvMakeCompleted;

  @NonNull
  public final RelativeLayout cvMakeCompletedContainer;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final ImageView gvDialogProcess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallHome;

  /**
   * Declared as a TextView despite its prefix, as are several other iv-prefixed fields. bind's
   * typed local for this id must keep the same type as the field.
   */
  @NonNull
  public final TextView ivCantFindCreation;

  @NonNull
  public final ImageView ivCantFindCreation2;

  @NonNull
  public final TextView ivExport;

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

  @NonNull
  public final ImageView ivToolbarMore;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final ImageView ivWaterMarkTip;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the lookup. The same
   * holds for viewLine.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final NestedScrollView nlView;

  /**
   * Not a child of the root but the root itself, assigned in bind by casting the root instead of
   * looking it up by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RelativeLayout svScroll;

  @NonNull
  public final HorizontalScrollView svShare;

  @NonNull
  public final TextView tvExportSaveTip;

  @NonNull
  public final TextView tvExportTip;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final DesPlayView videoView;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which calls this after every required view has been
   * found. None of these non-null fields can end up null.
   */
  private ActivityVideoMakeCompletedBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull CardView cvMakeCompleted,
      @NonNull RelativeLayout cvMakeCompletedContainer, @NonNull LinearLayout flTitle,
      @NonNull ImageView gvDialogProcess, @NonNull ImageView ivBack, @NonNull ImageView ivCallHome,
      @NonNull TextView ivCantFindCreation, @NonNull ImageView ivCantFindCreation2,
      @NonNull TextView ivExport, @NonNull TextView ivShareDouyin, @NonNull TextView ivShareKuaishou,
      @NonNull TextView ivShareMore, @NonNull TextView ivSharePyq, @NonNull TextView ivShareQq,
      @NonNull TextView ivShareWechat, @NonNull TextView ivShareWeibo,
      @NonNull ImageView ivToolbarMore, @NonNull ImageView ivWaterMark,
      @NonNull ImageView ivWaterMarkTip, @NonNull View lineBottom, @NonNull LinearLayout llLayout,
      @NonNull NestedScrollView nlView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvBottom, @NonNull RelativeLayout svScroll,
      @NonNull HorizontalScrollView svShare, @NonNull TextView tvExportSaveTip,
      @NonNull TextView tvExportTip, @NonNull TextView tvLike, @NonNull TextView tvTitleTip,
      @NonNull DesPlayView videoView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.cvMakeCompleted = cvMakeCompleted;
    this.cvMakeCompletedContainer = cvMakeCompletedContainer;
    this.flTitle = flTitle;
    this.gvDialogProcess = gvDialogProcess;
    this.ivBack = ivBack;
    this.ivCallHome = ivCallHome;
    this.ivCantFindCreation = ivCantFindCreation;
    this.ivCantFindCreation2 = ivCantFindCreation2;
    this.ivExport = ivExport;
    this.ivShareDouyin = ivShareDouyin;
    this.ivShareKuaishou = ivShareKuaishou;
    this.ivShareMore = ivShareMore;
    this.ivSharePyq = ivSharePyq;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.ivShareWeibo = ivShareWeibo;
    this.ivToolbarMore = ivToolbarMore;
    this.ivWaterMark = ivWaterMark;
    this.ivWaterMarkTip = ivWaterMarkTip;
    this.lineBottom = lineBottom;
    this.llLayout = llLayout;
    this.nlView = nlView;
    this.refreshLayout = refreshLayout;
    this.rvBottom = rvBottom;
    this.svScroll = svScroll;
    this.svShare = svShare;
    this.tvExportSaveTip = tvExportSaveTip;
    this.tvExportTip = tvExportTip;
    this.tvLike = tvLike;
    this.tvTitleTip = tvTitleTip;
    this.videoView = videoView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Narrows the ViewBinding return type to SmartRefreshLayout, so callers can use refresh-layout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityVideoMakeCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMakeCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.quaronia.finevideo.R while most ids below come from the imported
    // com.dalnoto.mpx.R; a view is only found when the id constant matches the one the inflated
    // layout assigned.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_video_make_completed, parent, false);
    // The layout was inflated with attachToRoot false, so the root is added here by hand. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMakeCompletedBinding bind(@NonNull View rootView) {
    // id always holds the constant of the lookup currently being tried. Any break out of missingId
    // jumps past the return, to code that reads id to name the view that was absent.
    int id;
    missingId: {
      // Plain R here is the imported resource class. An id resolves only when the inflated layout
      // assigned a view that same constant; otherwise the lookup returns null and bind stops here.
      id = R.id.app_layout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.cv_make_completed;
      CardView cvMakeCompleted = ViewBindings.findChildViewById(rootView, id);
      if (cvMakeCompleted == null) {
        break missingId;
      }

      id = R.id.cv_make_completed_container;
      RelativeLayout cvMakeCompletedContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvMakeCompletedContainer == null) {
        break missingId;
      }

      // Unlike the plain R.id lookups, this id and the others qualified with com.quaronia.finevideo.R
      // come from that package's resource class rather than the imported one.
      id = com.quaronia.finevideo.R.id.fl_title;
      LinearLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.gv_dialog_process;
      ImageView gvDialogProcess = ViewBindings.findChildViewById(rootView, id);
      if (gvDialogProcess == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call_home;
      ImageView ivCallHome = ViewBindings.findChildViewById(rootView, id);
      if (ivCallHome == null) {
        break missingId;
      }

      id = R.id.iv_cant_find_creation;
      // findChildViewById casts its result to the type of this local without a check. A view with
      // this id that is not a TextView therefore throws ClassCastException at this assignment,
      // instead of breaking out with the missing-id message.
      TextView ivCantFindCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCantFindCreation == null) {
        break missingId;
      }

      id = R.id.iv_cant_find_creation2;
      ImageView ivCantFindCreation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCantFindCreation2 == null) {
        break missingId;
      }

      id = R.id.iv_export;
      TextView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.iv_share_douyin;
      TextView ivShareDouyin = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDouyin == null) {
        break missingId;
      }

      id = R.id.iv_share_kuaishou;
      TextView ivShareKuaishou = ViewBindings.findChildViewById(rootView, id);
      if (ivShareKuaishou == null) {
        break missingId;
      }

      id = R.id.iv_share_more;
      TextView ivShareMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShareMore == null) {
        break missingId;
      }

      id = R.id.iv_share_pyq;
      TextView ivSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      TextView ivShareQq = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      TextView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.iv_share_weibo;
      TextView ivShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWeibo == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_more;
      ImageView ivToolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMore == null) {
        break missingId;
      }

      id = R.id.iv_water_mark;
      ImageView ivWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMark == null) {
        break missingId;
      }

      id = R.id.iv_water_mark_tip;
      ImageView ivWaterMarkTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMarkTip == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Declared as View, so this check only confirms that some descendant with the id exists,
      // whatever its type.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // Qualified with the other package's resource class, like fl_title, nl_view, sv_scroll,
      // sv_share, tv_title_tip and view_line. Changing the qualifier changes which integer is
      // searched for.
      id = com.quaronia.finevideo.R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.nl_view;
      NestedScrollView nlView = ViewBindings.findChildViewById(rootView, id);
      if (nlView == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. The cast throws ClassCastException
      // when the inflated root is not a SmartRefreshLayout, before any of the later lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.sv_scroll;
      RelativeLayout svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      // A HorizontalScrollView is required here. As with every lookup, its position in this
      // sequence decides which id is reported when several views are missing at once.
      id = com.quaronia.finevideo.R.id.sv_share;
      HorizontalScrollView svShare = ViewBindings.findChildViewById(rootView, id);
      if (svShare == null) {
        break missingId;
      }

      id = R.id.tv_export_save_tip;
      TextView tvExportSaveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExportSaveTip == null) {
        break missingId;
      }

      id = R.id.tv_export_tip;
      TextView tvExportTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTip == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The local's type, DesPlayView, fixes the type the view under this id must have for the
      // assignment to succeed.
      id = R.id.video_view;
      DesPlayView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and refreshLayout, the same object, is
      // passed later. The constructor therefore receives the root twice.
      return new ActivityVideoMakeCompletedBinding((SmartRefreshLayout) rootView, appLayout,
          cvMakeCompleted, cvMakeCompletedContainer, flTitle, gvDialogProcess, ivBack, ivCallHome,
          ivCantFindCreation, ivCantFindCreation2, ivExport, ivShareDouyin, ivShareKuaishou,
          ivShareMore, ivSharePyq, ivShareQq, ivShareWechat, ivShareWeibo, ivToolbarMore,
          ivWaterMark, ivWaterMarkTip, lineBottom, llLayout, nlView, refreshLayout, rvBottom,
          svScroll, svShare, tvExportSaveTip, tvExportTip, tvLike, tvTitleTip, videoView, viewLine);
    }
    // Runs only after a break. getResourceName converts the failed integer id into its
    // package:type/entry name for the message, so a missing video_view is reported under its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

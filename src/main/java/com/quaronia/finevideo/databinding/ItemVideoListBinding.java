/*
 * Binds an item_video_list tree, rooted at a LinearLayout, to five descendants: two TextViews, a
 * Toolbar, a plain View and a Button. Each is resolved once by id. Both inflate overloads produce
 * the tree and end in bind, the sole source of instances. Bind checks the ids in a fixed order and
 * names the first one missing in a NullPointerException, so any binding it returns holds all five
 * views.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;

/**
 * Holds the views of the item_video_list layout.
 */
public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMakeRewardTips;

  @NonNull
  public final TextView tvUseCount;

  /**
   * This field uses androidx.appcompat.widget.Toolbar, so the view under tb_toolbar must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar tbToolbar;

  /**
   * Typed only as View, so any view class under R.id.home is accepted and callers must cast to
   * reach anything more specific.
   */
  @NonNull
  public final View home;

  @NonNull
  public final Button btnScrollTop;

  private ItemVideoListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMakeRewardTips,
      @NonNull TextView tvUseCount, @NonNull Toolbar tbToolbar, @NonNull View home,
      @NonNull Button btnScrollTop) {
    this.rootView = rootView;
    this.tvMakeRewardTips = tvMakeRewardTips;
    this.tvUseCount = tvUseCount;
    this.tbToolbar = tbToolbar;
    this.home = home;
    this.btnScrollTop = btnScrollTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it receives parent layout params and is returned itself
   * rather than the parent. It is added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is tv_make_reward_tips, tv_use_count, tb_toolbar, home, btn_scroll_top.
    // Reordering these steps changes which id is reported when several are absent.
    missingId: {
      id = R.id.tv_make_reward_tips;
      TextView tvMakeRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeRewardTips == null) {
        break missingId;
      }

      id = R.id.tv_use_count;
      TextView tvUseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCount == null) {
        break missingId;
      }

      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.btn_scroll_top;
      // Button is the last view checked, so reaching the constructor call means all five were
      // found.
      Button btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      return new ItemVideoListBinding((LinearLayout) rootView, tvMakeRewardTips, tvUseCount,
          tbToolbar, home, btnScrollTop);
    }
    // For example, a root with no tb_toolbar leaves id at R.id.tb_toolbar. Home and btn_scroll_top
    // are then not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

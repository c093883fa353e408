/*
 * Binds the views of the activity_person_info layout to typed fields. The inflate overloads build
 * the tree and pass it to bind, which looks up ten child views in a fixed order and builds the
 * binding only when all of them are found. View IDs resolve through com.dalnoto.mpx.R, which is
 * imported here in place of this package's R. A missing view stops bind at the first absent ID and
 * throws an exception that names it.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout must start with
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMineDes;

  @NonNull
  public final ImageView ivMineClose;

  @NonNull
  public final ImageView ivMineHead;

  /**
   * Typed TextView; the view with ID iv_mine_ok must be a TextView, or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final TextView ivMineOk;

  @NonNull
  public final LinearLayout llMineNike;

  @NonNull
  public final LinearLayout llMineSex;

  @NonNull
  public final TextView tvMineAddress;

  @NonNull
  public final TextView tvMineNike;

  @NonNull
  public final TextView tvMineNumber;

  @NonNull
  public final TextView tvMineSex;

  /**
   * Private, so only bind creates instances, and only after every argument has been checked for
   * null.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etMineDes,
      @NonNull ImageView ivMineClose, @NonNull ImageView ivMineHead, @NonNull TextView ivMineOk,
      @NonNull LinearLayout llMineNike, @NonNull LinearLayout llMineSex,
      @NonNull TextView tvMineAddress, @NonNull TextView tvMineNike, @NonNull TextView tvMineNumber,
      @NonNull TextView tvMineSex) {
    this.rootView = rootView;
    this.etMineDes = etMineDes;
    this.ivMineClose = ivMineClose;
    this.ivMineHead = ivMineHead;
    this.ivMineOk = ivMineOk;
    this.llMineNike = llMineNike;
    this.llMineSex = llMineSex;
    this.tvMineAddress = tvMineAddress;
    this.tvMineNike = tvMineNike;
    this.tvMineNumber = tvMineNumber;
    this.tvMineSex = tvMineSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without layout params from a parent; the caller adds it.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is taken from com.quaronia.finevideo.R while the view IDs in bind() come from
   * com.dalnoto.mpx.R; both must agree with the same layout XML.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_person_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly; attaching after inflation keeps the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  /**
   * Returns a fresh binding on each call; the given view may come from any inflation of a matching
   * layout.
   */
  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks to the shared error path with id still holding the ID just tried,
    // so the first missing view in lookup order is the one reported.
    missingId: {
      id = R.id.et_mine_des;
      EditText etMineDes = ViewBindings.findChildViewById(rootView, id);
      if (etMineDes == null) {
        break missingId;
      }

      id = R.id.iv_mine_close;
      ImageView ivMineClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMineClose == null) {
        break missingId;
      }

      id = R.id.iv_mine_head;
      ImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_mine_ok;
      TextView ivMineOk = ViewBindings.findChildViewById(rootView, id);
      if (ivMineOk == null) {
        break missingId;
      }

      id = R.id.ll_mine_nike;
      LinearLayout llMineNike = ViewBindings.findChildViewById(rootView, id);
      if (llMineNike == null) {
        break missingId;
      }

      id = R.id.ll_mine_sex;
      LinearLayout llMineSex = ViewBindings.findChildViewById(rootView, id);
      if (llMineSex == null) {
        break missingId;
      }

      id = R.id.tv_mine_address;
      TextView tvMineAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAddress == null) {
        break missingId;
      }

      id = R.id.tv_mine_nike;
      TextView tvMineNike = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNike == null) {
        break missingId;
      }

      id = R.id.tv_mine_number;
      TextView tvMineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNumber == null) {
        break missingId;
      }

      id = R.id.tv_mine_sex;
      TextView tvMineSex = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSex == null) {
        break missingId;
      }

      return new ActivityPersonInfoBinding((LinearLayout) rootView, etMineDes, ivMineClose,
          ivMineHead, ivMineOk, llMineNike, llMineSex, tvMineAddress, tvMineNike, tvMineNumber,
          tvMineSex);
    }
    // The failing ID is resolved against rootView's resources to build the message; an ID those
    // resources do not know makes getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated qulian_item_free_ringtone row: a LinearLayout root holding three TextViews,
 * two ImageViews and an inner LinearLayout. bind resolves all six children by id in a fixed order
 * and only then constructs the binding, so a caller gets either every field set or an exception.
 * The inflate overloads only create the view tree and delegate to bind, so any tree built from the
 * same layout can be bound the same way.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the qulian_item_free_ringtone layout.
 */
public final class QulianItemFreeRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvListenerNum;

  @NonNull
  public final LinearLayout llSetRingtone;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final TextView tvSetRingtone;

  @NonNull
  public final ImageView ivSetRingtone;

  /**
   * Private, so instances come only from bind, which passes only views it has found and checked
   * for null.
   */
  private QulianItemFreeRingtoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSongName, @NonNull TextView tvListenerNum,
      @NonNull LinearLayout llSetRingtone, @NonNull ImageView ivBtnPlay,
      @NonNull TextView tvSetRingtone, @NonNull ImageView ivSetRingtone) {
    this.rootView = rootView;
    this.tvSongName = tvSongName;
    this.tvListenerNum = tvListenerNum;
    this.llSetRingtone = llSetRingtone;
    this.ivBtnPlay = ivBtnPlay;
    this.tvSetRingtone = tvSetRingtone;
    this.ivSetRingtone = ivSetRingtone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QulianItemFreeRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QulianItemFreeRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and, when attachToParent is true, added with addView. Passing
    // attachToParent true with a null parent throws a NullPointerException from that call.
    View root = inflater.inflate(R.layout.qulian_item_free_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QulianItemFreeRingtoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if tv_song_name is found
    // but tv_listener_num is not, id holds R.id.tv_listener_num when the break fires, so the error
    // names that view and the last four are never searched.
    missingId: {
      id = R.id.tv_song_name;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_listener_num;
      TextView tvListenerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListenerNum == null) {
        break missingId;
      }

      id = R.id.ll_set_ringtone;
      LinearLayout llSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (llSetRingtone == null) {
        break missingId;
      }

      id = R.id.iv_btn_play;
      ImageView ivBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPlay == null) {
        break missingId;
      }

      id = R.id.tv_set_ringtone;
      TextView tvSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRingtone == null) {
        break missingId;
      }

      id = R.id.iv_set_ringtone;
      ImageView ivSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivSetRingtone == null) {
        break missingId;
      }

      return new QulianItemFreeRingtoneBinding((LinearLayout) rootView, tvSongName, tvListenerNum,
          llSetRingtone, ivBtnPlay, tvSetRingtone, ivSetRingtone);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

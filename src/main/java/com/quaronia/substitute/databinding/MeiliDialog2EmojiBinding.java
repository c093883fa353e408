/*
 * Gives typed access to the meili_dialog2_emoji layout: two TextViews and two ImageViews under a
 * LinearLayout root. inflate builds the tree, and bind collects the four children by ID into final
 * fields, so callers can hold the binding and reach each view without repeated lookups. A missing
 * child aborts bind with an exception.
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
 * Holds the views of the meili_dialog2_emoji layout.
 */
public final class MeiliDialog2EmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final TextView saveBtn;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final ImageView closeBtn;

  private MeiliDialog2EmojiBinding(@NonNull LinearLayout rootView, @NonNull TextView collectBtn,
      @NonNull TextView saveBtn, @NonNull ImageView emojiImg, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.saveBtn = saveBtn;
    this.emojiImg = emojiImg;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeiliDialog2EmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeiliDialog2EmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. parent, if
    // any, only supplies LayoutParams until addView below.
    View root = inflater.inflate(R.layout.meili_dialog2_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeiliDialog2EmojiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run collect_btn, save_btn, emoji_img, close_btn. If emoji_img and close_btn are both
    // missing, the break fires at emoji_img, so only that name appears in the exception.
    missingId: {
      id = R.id.collect_btn;
      TextView collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.emoji_img;
      // If the view with this ID is not an ImageView, the implicit cast throws ClassCastException
      // before the null check is reached.
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new MeiliDialog2EmojiBinding((LinearLayout) rootView, collectBtn, saveBtn, emojiImg,
          closeBtn);
    }
    // id was assigned just before the failing search, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

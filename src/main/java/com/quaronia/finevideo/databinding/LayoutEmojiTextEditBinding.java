/*
 * Inflates the emoji text edit layout and keeps typed references to its views. The layout is a
 * LinearLayout root holding an EditText, a confirm image, a content container, two plain mask
 * Views and a count label. inflate creates the root unattached, adds it to the parent only when
 * requested, and calls bind. bind looks up six children by id in order and fails with a
 * NullPointerException naming the first one missing. The root itself becomes llTextMaterial.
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

public final class LayoutEmojiTextEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTextMaterial;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTextMaterial;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View maskKeyboard;

  @NonNull
  public final View maskTextMaterial;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private, so instances come only from bind after all lookups succeeded.
   */
  private LayoutEmojiTextEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etTextMaterial,
      @NonNull ImageView ivConfirm, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTextMaterial, @NonNull View maskKeyboard,
      @NonNull View maskTextMaterial, @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etTextMaterial = etTextMaterial;
    this.ivConfirm = ivConfirm;
    this.llContent = llContent;
    this.llTextMaterial = llTextMaterial;
    this.maskKeyboard = maskKeyboard;
    this.maskTextMaterial = maskTextMaterial;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root the parent's layout params without
    // attaching it.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.layout_emoji_text_edit, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiTextEditBinding bind(@NonNull View rootView) {
    // Holds the current id, so a failed lookup reports the right view.
    int id;
    missingId: {
      id = R.id.et_text_material;
      EditText etTextMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etTextMaterial == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup here: the root is cast to LinearLayout, which throws ClassCastException if the
      // root is another type.
      LinearLayout llTextMaterial = (LinearLayout) rootView;

      // If the root cast succeeds but this lookup fails, the error names mask_keyboard, since id
      // was just set to it.
      id = R.id.mask_keyboard;
      View maskKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (maskKeyboard == null) {
        break missingId;
      }

      id = R.id.mask_text_material;
      View maskTextMaterial = ViewBindings.findChildViewById(rootView, id);
      if (maskTextMaterial == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      return new LayoutEmojiTextEditBinding((LinearLayout) rootView, etTextMaterial, ivConfirm,
          llContent, llTextMaterial, maskKeyboard, maskTextMaterial, tvTextCount);
    }
    // Example: a layout with the first three children but no mask_keyboard reaches here with id
    // set to that id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the text-material layout's views to typed final fields, so callers can reach them without
 * doing their own lookups. Both inflate overloads end in bind. bind resolves each required child
 * by id in a fixed order and passes them all to the private constructor in one call. If a child is
 * missing, binding stops with a NullPointerException that names the first id not found, so a
 * binding is either complete or never created. The root must be a LinearLayout, because bind casts
 * it twice: once for the root field and once for llTextMaterial.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class LayoutTextMaterialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object as llTextMaterial.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTextMaterial;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTextMaterial;

  /**
   * Declared as a plain View, so bind only requires that a view with this id exist, whatever its
   * class.
   */
  @NonNull
  public final View maskKeyboard;

  @NonNull
  public final View maskTextMaterial;

  @NonNull
  public final RadioButton rbAlign;

  @NonNull
  public final RadioButton rbAlignCenter;

  @NonNull
  public final RadioButton rbAlignLeft;

  @NonNull
  public final RadioButton rbAlignRight;

  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbContent;

  @NonNull
  public final RadioButton rbFont;

  @NonNull
  public final RadioGroup rgAlign;

  @NonNull
  public final RadioGroup rgSelector;

  @NonNull
  public final RecyclerView rvTextMaterial;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. The
   * fields are final and are set once here.
   */
  private LayoutTextMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTextMaterial, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTextMaterial, @NonNull View maskKeyboard,
      @NonNull View maskTextMaterial, @NonNull RadioButton rbAlign,
      @NonNull RadioButton rbAlignCenter, @NonNull RadioButton rbAlignLeft,
      @NonNull RadioButton rbAlignRight, @NonNull RadioButton rbColor, @NonNull RadioButton rbContent,
      @NonNull RadioButton rbFont, @NonNull RadioGroup rgAlign, @NonNull RadioGroup rgSelector,
      @NonNull RecyclerView rvTextMaterial, @NonNull TextView tvConfirm,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etTextMaterial = etTextMaterial;
    this.llContent = llContent;
    this.llTextMaterial = llTextMaterial;
    this.maskKeyboard = maskKeyboard;
    this.maskTextMaterial = maskTextMaterial;
    this.rbAlign = rbAlign;
    this.rbAlignCenter = rbAlignCenter;
    this.rbAlignLeft = rbAlignLeft;
    this.rbAlignRight = rbAlignRight;
    this.rbColor = rbColor;
    this.rbContent = rbContent;
    this.rbFont = rbFont;
    this.rgAlign = rgAlign;
    this.rgSelector = rgSelector;
    this.rvTextMaterial = rvTextMaterial;
    this.tvConfirm = tvConfirm;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutTextMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so the parent only supplies layout params during
   * inflation. Attaching is a separate addView call, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutTextMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.layout_text_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a required id throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Checks the required children in declaration order and breaks out of the labeled block at the
   * first null. id is set before each lookup, so after the break it still holds the id that
   * failed.
   */
  @NonNull
  public static LayoutTextMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix the imported R class with the fully qualified one. Each must equal the id the
      // layout actually assigns, otherwise that lookup returns null and binding stops here.
      id = R.id.et_text_material;
      EditText etTextMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etTextMaterial == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root fills llTextMaterial by cast, with no lookup, and id is not updated. A root that
      // is not a LinearLayout throws ClassCastException here instead of the missing-view
      // exception.
      LinearLayout llTextMaterial = (LinearLayout) rootView;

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

      id = com.quaronia.finevideo.R.id.rb_align;
      RadioButton rbAlign = ViewBindings.findChildViewById(rootView, id);
      if (rbAlign == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_align_center;
      RadioButton rbAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignCenter == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_align_left;
      RadioButton rbAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignLeft == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_align_right;
      RadioButton rbAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignRight == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_color;
      RadioButton rbColor = ViewBindings.findChildViewById(rootView, id);
      if (rbColor == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_content;
      RadioButton rbContent = ViewBindings.findChildViewById(rootView, id);
      if (rbContent == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_font;
      RadioButton rbFont = ViewBindings.findChildViewById(rootView, id);
      if (rbFont == null) {
        break missingId;
      }

      id = R.id.rg_align;
      RadioGroup rgAlign = ViewBindings.findChildViewById(rootView, id);
      if (rgAlign == null) {
        break missingId;
      }

      id = R.id.rg_selector;
      RadioGroup rgSelector = ViewBindings.findChildViewById(rootView, id);
      if (rgSelector == null) {
        break missingId;
      }

      id = R.id.rv_text_material;
      RecyclerView rvTextMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvTextMaterial == null) {
        break missingId;
      }

      // This id comes from the com.quaronia.base R class. The layout must use that same id for
      // tv_confirm, or the lookup fails.
      id = com.quaronia.base.R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned non-null. The root is cast again for the
      // rootView field.
      return new LayoutTextMaterialBinding((LinearLayout) rootView, etTextMaterial, llContent,
          llTextMaterial, maskKeyboard, maskTextMaterial, rbAlign, rbAlignCenter, rbAlignLeft,
          rbAlignRight, rbColor, rbContent, rbFont, rgAlign, rgSelector, rvTextMaterial, tvConfirm,
          tvTextCount);
    }
    // Converts the numeric id into its full resource name for the message. For example, a layout
    // that lacks rv_text_material but has every earlier view leaves id set to that id, and the
    // message reads "Missing required view with ID: " followed by package:id/rv_text_material.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_emoji_edit layout, whose root is a RelativeLayout. inflate
 * builds the tree and hands the root to bind. bind looks up seventeen child views in a fixed order
 * and builds the instance only when every one is found; the first absent id ends the lookups with
 * a NullPointerException naming it. View ids are resolved against two resource classes, so each id
 * must be the one the layout really uses.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityEmojiEditBinding implements ViewBinding {
  /**
   * The layout root; unlike the other fields it is not looked up, and it is reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMake;

  /**
   * The view under this id must be a LinearLayout. findChildViewById's generic result is cast to
   * the variable type in bind, so a view of another class throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout flChangeFace;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMaterial;

  @NonNull
  public final ImageView ivChangeFaceNew;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llTextColor;

  @NonNull
  public final LinearLayout llTextFont;

  /**
   * The four radio buttons and rgTextFont are bound separately; bind does not check that the
   * buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbFontBlack;

  @NonNull
  public final RadioButton rbFontSystem;

  @NonNull
  public final RadioButton rbFontSystemBold;

  @NonNull
  public final RadioButton rbFontWhile;

  @NonNull
  public final RadioGroup rgTextFont;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvTextColor;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityEmojiEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMake,
      @NonNull LinearLayout flChangeFace, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flMaterial, @NonNull ImageView ivChangeFaceNew,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llTextColor,
      @NonNull LinearLayout llTextFont, @NonNull RadioButton rbFontBlack,
      @NonNull RadioButton rbFontSystem, @NonNull RadioButton rbFontSystemBold,
      @NonNull RadioButton rbFontWhile, @NonNull RadioGroup rgTextFont,
      @NonNull RelativeLayout rlButton, @NonNull RecyclerView rvBackground,
      @NonNull RecyclerView rvTextColor, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.btnMake = btnMake;
    this.flChangeFace = flChangeFace;
    this.flContainer = flContainer;
    this.flMaterial = flMaterial;
    this.ivChangeFaceNew = ivChangeFaceNew;
    this.llBackground = llBackground;
    this.llTextColor = llTextColor;
    this.llTextFont = llTextFont;
    this.rbFontBlack = rbFontBlack;
    this.rbFontSystem = rbFontSystem;
    this.rbFontSystemBold = rbFontSystemBold;
    this.rbFontWhile = rbFontWhile;
    this.rgTextFont = rgTextFont;
    this.rlButton = rlButton;
    this.rvBackground = rvBackground;
    this.rvTextColor = rvTextColor;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static ActivityEmojiEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.quaronia.finevideo.R, while the imported com.dalnoto.mpx.R
    // supplies most view ids. attachToParent false keeps the inflated root as the returned view,
    // and parent only supplies its layout params.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_emoji_edit, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiEditBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss, so once one view is absent the views after it are never
      // looked up.
      id = R.id.btn_make;
      Button btnMake = ViewBindings.findChildViewById(rootView, id);
      if (btnMake == null) {
        break missingId;
      }

      id = R.id.fl_change_face;
      LinearLayout flChangeFace = ViewBindings.findChildViewById(rootView, id);
      if (flChangeFace == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_material;
      FrameLayout flMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flMaterial == null) {
        break missingId;
      }

      id = R.id.iv_change_face_new;
      ImageView ivChangeFaceNew = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFaceNew == null) {
        break missingId;
      }

      // These ids are taken from com.quaronia.finevideo.R while the others use com.dalnoto.mpx.R; each
      // must match the id used in the layout.
      id = com.quaronia.finevideo.R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_text_color;
      LinearLayout llTextColor = ViewBindings.findChildViewById(rootView, id);
      if (llTextColor == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.ll_text_font;
      LinearLayout llTextFont = ViewBindings.findChildViewById(rootView, id);
      if (llTextFont == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_font_black;
      RadioButton rbFontBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbFontBlack == null) {
        break missingId;
      }

      // These two go back to the imported com.dalnoto.mpx.R, so the four font buttons take their
      // ids from both resource classes.
      id = R.id.rb_font_system;
      RadioButton rbFontSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbFontSystem == null) {
        break missingId;
      }

      id = R.id.rb_font_system_bold;
      RadioButton rbFontSystemBold = ViewBindings.findChildViewById(rootView, id);
      if (rbFontSystemBold == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rb_font_while;
      RadioButton rbFontWhile = ViewBindings.findChildViewById(rootView, id);
      if (rbFontWhile == null) {
        break missingId;
      }

      id = R.id.rg_text_font;
      RadioGroup rgTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rgTextFont == null) {
        break missingId;
      }

      id = com.quaronia.finevideo.R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.rv_background;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rv_text_color;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups; a root of another type
      // throws ClassCastException even though every child was found.
      return new ActivityEmojiEditBinding((RelativeLayout) rootView, btnMake, flChangeFace,
          flContainer, flMaterial, ivChangeFaceNew, llBackground, llTextColor, llTextFont,
          rbFontBlack, rbFontSystem, rbFontSystemBold, rbFontWhile, rgTextFont, rlButton,
          rvBackground, rvTextColor, tvAuthor);
    }
    // id holds the failing lookup's id. For example, if ll_text_color is missing, id is
    // com.quaronia.finevideo.R.id.ll_text_color and the message ends in id/ll_text_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

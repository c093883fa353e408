/*
 * Gives typed access to the meili_fragment_tab4 layout, whose LinearLayout root holds four
 * CheckBoxes, three plain Views, a Space, a FrameLayout and a TextView. The inflate overloads
 * create the tree and pass its root to bind. bind resolves all ten children in declaration order
 * and constructs the binding only when every one is present; otherwise it throws naming the first
 * absent ID.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the meili_fragment_tab4 layout.
 */
public final class MeiliFragmentTab4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox collectBtn;

  @NonNull
  public final CheckBox diyBtn;

  @NonNull
  public final CheckBox staticEmojiBtn;

  @NonNull
  public final CheckBox aninEmojiBtn;

  /**
   * Typed as View, so any view class with this ID is accepted, and callers must cast to reach
   * subclass methods.
   */
  @NonNull
  public final View settingBtn;

  @NonNull
  public final View diyIndex;

  @NonNull
  public final View collectIndex;

  /**
   * space2 is required as well: removing it from the layout makes bind throw even though it is
   * only a Space.
   */
  @NonNull
  public final Space space2;

  @NonNull
  public final FrameLayout collectFragment;

  @NonNull
  public final TextView versionText;

  private MeiliFragmentTab4Binding(@NonNull LinearLayout rootView, @NonNull CheckBox collectBtn,
      @NonNull CheckBox diyBtn, @NonNull CheckBox staticEmojiBtn, @NonNull CheckBox aninEmojiBtn,
      @NonNull View settingBtn, @NonNull View diyIndex, @NonNull View collectIndex,
      @NonNull Space space2, @NonNull FrameLayout collectFragment, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.collectBtn = collectBtn;
    this.diyBtn = diyBtn;
    this.staticEmojiBtn = staticEmojiBtn;
    this.aninEmojiBtn = aninEmojiBtn;
    this.settingBtn = settingBtn;
    this.diyIndex = diyIndex;
    this.collectIndex = collectIndex;
    this.space2 = space2;
    this.collectFragment = collectFragment;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeiliFragmentTab4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeiliFragmentTab4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, which is what
    // bind casts. Attaching happens separately.
    View root = inflater.inflate(R.layout.meili_fragment_tab4, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeiliFragmentTab4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each of the ten searches, so after a break it holds the ID that
    // failed. If version_text is the only missing child, all nine earlier lookups succeed and the
    // message names version_text.
    missingId: {
      id = R.id.collect_btn;
      // Assignment casts to CheckBox, so a view of another class under this ID throws
      // ClassCastException instead of returning null.
      CheckBox collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.diy_btn;
      CheckBox diyBtn = ViewBindings.findChildViewById(rootView, id);
      if (diyBtn == null) {
        break missingId;
      }

      id = R.id.static_emoji_btn;
      CheckBox staticEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (staticEmojiBtn == null) {
        break missingId;
      }

      id = R.id.anin_emoji_btn;
      CheckBox aninEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (aninEmojiBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      // The View-typed lookups can fail only on absence, never on class, unlike the CheckBox
      // lookups above.
      View settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.diy_index;
      View diyIndex = ViewBindings.findChildViewById(rootView, id);
      if (diyIndex == null) {
        break missingId;
      }

      id = R.id.collect_index;
      View collectIndex = ViewBindings.findChildViewById(rootView, id);
      if (collectIndex == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.collect_fragment;
      // collect_fragment must be a FrameLayout or the implicit cast throws ClassCastException.
      FrameLayout collectFragment = ViewBindings.findChildViewById(rootView, id);
      if (collectFragment == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MeiliFragmentTab4Binding((LinearLayout) rootView, collectBtn, diyBtn,
          staticEmojiBtn, aninEmojiBtn, settingBtn, diyIndex, collectIndex, space2, collectFragment,
          versionText);
    }
    // id still names the ID whose search returned null; its resource name, such as
    // package:id/space2, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

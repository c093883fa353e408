/*
 * Gives typed access to the meili_fragment_tab1 layout: three RecyclerViews under a LinearLayout
 * root. The inflate overloads create the tree and pass the root to bind. bind looks up
 * hot_img_list, like_img_list and static_emoji_list in that order and builds the binding only when
 * all three exist, otherwise throwing with the first missing ID.
 */
package com.quaronia.substitute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.substitute.R;

/**
 * Holds the views of the meili_fragment_tab1 layout.
 */
public final class MeiliFragmentTab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotImgList;

  @NonNull
  public final RecyclerView likeImgList;

  @NonNull
  public final RecyclerView staticEmojiList;

  private MeiliFragmentTab1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView hotImgList,
      @NonNull RecyclerView likeImgList, @NonNull RecyclerView staticEmojiList) {
    this.rootView = rootView;
    this.hotImgList = hotImgList;
    this.likeImgList = likeImgList;
    this.staticEmojiList = staticEmojiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeiliFragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated from the root's layout_ attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeiliFragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts. parent,
    // when present, only supplies LayoutParams until addView below.
    View root = inflater.inflate(R.layout.meili_fragment_tab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeiliFragmentTab1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search, so on a break it names the first absent list. If
    // like_img_list is missing, hot_img_list is found, the break fires there, and
    // static_emoji_list is never searched.
    missingId: {
      id = R.id.hot_img_list;
      RecyclerView hotImgList = ViewBindings.findChildViewById(rootView, id);
      if (hotImgList == null) {
        break missingId;
      }

      id = R.id.like_img_list;
      RecyclerView likeImgList = ViewBindings.findChildViewById(rootView, id);
      if (likeImgList == null) {
        break missingId;
      }

      id = R.id.static_emoji_list;
      RecyclerView staticEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (staticEmojiList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MeiliFragmentTab1Binding((LinearLayout) rootView, hotImgList, likeImgList,
          staticEmojiList);
    }
    // Converts the failing ID to a resource name such as package:id/like_img_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

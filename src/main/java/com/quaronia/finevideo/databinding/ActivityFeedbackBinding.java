/*
 * Binds the feedback layout, whose root is a `ScrollView`, to six typed views: one `Button`, two
 * `EditText`s, two `RecyclerView`s and one `TextView`. `inflate` creates the tree and delegates to
 * `bind`, which finds each view by id in a fixed order. `bind` builds the binding only when all
 * six are present and otherwise throws with the name of the first missing id.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalnoto.mpx.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Typed as `ScrollView` because `bind` casts the root it is given to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFeedbackCommit;

  @NonNull
  public final EditText edFeedbackContact;

  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final RecyclerView rvFeedbackImg;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvFeedbackTextcount;

  private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button btnFeedbackCommit,
      @NonNull EditText edFeedbackContact, @NonNull EditText etFeedbackContent,
      @NonNull RecyclerView rvFeedbackImg, @NonNull RecyclerView rvType,
      @NonNull TextView tvFeedbackTextcount) {
    this.rootView = rootView;
    this.btnFeedbackCommit = btnFeedbackCommit;
    this.edFeedbackContact = edFeedbackContact;
    this.etFeedbackContent = etFeedbackContent;
    this.rvFeedbackImg = rvFeedbackImg;
    this.rvType = rvType;
    this.tvFeedbackTextcount = tvFeedbackTextcount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.quaronia.finevideo while the view ids below come from com.dalnoto.mpx,
    // so both resource classes must agree on this layout.
    View root = inflater.inflate(com.quaronia.finevideo.R.layout.activity_feedback, parent, false);
    // When the flag is true the parent must be non-null, because `addView` is called on it;
    // inflation itself never attaches, so the returned binding's root is always the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Every id in this method comes from the imported `R` class. The first absent one in this
      // order, starting with `btn_feedback_commit`, stops the search and is the one reported.
      id = R.id.btn_feedback_commit;
      Button btnFeedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackCommit == null) {
        break missingId;
      }

      id = R.id.ed_feedback_contact;
      EditText edFeedbackContact = ViewBindings.findChildViewById(rootView, id);
      if (edFeedbackContact == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      EditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.rv_feedback_img;
      RecyclerView rvFeedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackImg == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_feedback_textcount;
      TextView tvFeedbackTextcount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTextcount == null) {
        break missingId;
      }

      // The root must be a `ScrollView` or this cast throws `ClassCastException` after all lookups
      // succeeded.
      return new ActivityFeedbackBinding((ScrollView) rootView, btnFeedbackCommit,
          edFeedbackContact, etFeedbackContent, rvFeedbackImg, rvType, tvFeedbackTextcount);
    }
    // Here `id` is the value last assigned before the break, i.e. the missing view's id, resolved
    // to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

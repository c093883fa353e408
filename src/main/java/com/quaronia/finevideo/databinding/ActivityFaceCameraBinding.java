/*
 * Binds the face camera layout to typed fields. `inflate` builds the view tree from
 * `activity_face_camera` and passes its root to `bind`. `bind` looks up thirteen child views by id
 * and hands them, with the root, to the private constructor. The lookups run in a fixed order and
 * stop at the first absent view, so a binding either holds every view or is never created. All
 * fields are final and set once, so callers read views straight off the binding and get the whole
 * tree from `getRoot`.
 */
package com.quaronia.finevideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaronia.finevideo.R;
import com.noober.background.view.BLLinearLayout;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityFaceCameraBinding implements ViewBinding {
  /**
   * Kept private and reached only through `getRoot`; it is typed as `ConstraintLayout` because
   * `bind` casts the root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clConfirm;

  /**
   * Declared as `BLLinearLayout` despite its prefix, so the layout's `cl_loading` view must be
   * that type or the assignment in `bind` throws `ClassCastException`.
   */
  @NonNull
  public final BLLinearLayout clLoading;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivImagePreview;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivOverturn;

  @NonNull
  public final ImageView ivShoot;

  @NonNull
  public final CameraView pvPreview;

  @NonNull
  public final TextView tvLoading;

  private ActivityFaceCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clConfirm,
      @NonNull BLLinearLayout clLoading, @NonNull ConstraintLayout clPreview,
      @NonNull ImageView ivBack, @NonNull ImageView ivChange, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivImagePreview, @NonNull ImageView ivLoading,
      @NonNull ImageView ivOverturn, @NonNull ImageView ivShoot, @NonNull CameraView pvPreview,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clConfirm = clConfirm;
    this.clLoading = clLoading;
    this.clPreview = clPreview;
    this.ivBack = ivBack;
    this.ivChange = ivChange;
    this.ivConfirm = ivConfirm;
    this.ivImagePreview = ivImagePreview;
    this.ivLoading = ivLoading;
    this.ivOverturn = ivOverturn;
    this.ivShoot = ivShoot;
    this.pvPreview = pvPreview;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the returned value
    // the layout's own root; inflating with true would return the parent instead, which `bind`
    // could not cast or search correctly.
    View root = inflater.inflate(R.layout.activity_face_camera, parent, false);
    // A true flag needs a non-null parent, since `addView` is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so the first absent view is the one named. For example,
      // if `cl_bottom` is found but `cl_confirm` is not, the message names `cl_confirm` and the
      // later ids are never checked.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_confirm;
      ConstraintLayout clConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clConfirm == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      BLLinearLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      // This id comes from the com.dalnoto.mpx resource class while most others come from
      // com.quaronia.finevideo; moving the view between modules means changing this reference.
      id = com.dalnoto.mpx.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      // Also resolved from the com.dalnoto.mpx resource class, unlike its neighbours.
      id = com.dalnoto.mpx.R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_image_preview;
      ImageView ivImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePreview == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_overturn;
      ImageView ivOverturn = ViewBindings.findChildViewById(rootView, id);
      if (ivOverturn == null) {
        break missingId;
      }

      id = R.id.iv_shoot;
      ImageView ivShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivShoot == null) {
        break missingId;
      }

      id = R.id.pv_preview;
      CameraView pvPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires the bound view to be a `ConstraintLayout`; any other root type throws
      // `ClassCastException` here, even after every child was found.
      return new ActivityFaceCameraBinding((ConstraintLayout) rootView, clBottom, clConfirm,
          clLoading, clPreview, ivBack, ivChange, ivConfirm, ivImagePreview, ivLoading, ivOverturn,
          ivShoot, pvPreview, tvLoading);
    }
    // Reached only through a break, so `id` holds the resource id of the view that was not found;
    // `getResourceName` turns it into its `package:type/name` form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

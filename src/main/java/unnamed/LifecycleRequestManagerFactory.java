/*
 * Factory that answers every request-manager creation call by building a new AppRequestManager
 * from the given Glide instance, lifecycle, tree node and context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LifecycleRequestManagerFactory implements com.bumptech.glide.manager.Y7Bw.Y7Bw_2 {

  @NonNull
  @Override
  public GlideRequestManager CJA(
      @NonNull com.bumptech.glide.CJA glide,
      @NonNull ActionCallback lifecycle,
      @NonNull RequestManagerTreeNode requestManagerTreeNode,
      @NonNull Context context) {
    return new AppRequestManager(glide, lifecycle, requestManagerTreeNode, context);
  }
}

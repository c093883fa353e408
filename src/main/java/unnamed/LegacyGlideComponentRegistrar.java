package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

/**
 * Registers components with a Glide {@link Registry}.
 */
@Deprecated
public interface LegacyGlideComponentRegistrar {
  /**
   * Implementations add their components to the given registry.
   */
  void registerComponents(
      @NonNull Context context, @NonNull com.bumptech.glide.CJA glide, @NonNull Registry registry);
}

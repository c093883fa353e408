/*
 * Declares a factory that builds a non-null ImageProvider for each context and request.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 影像提供者工厂
 */

public interface ProviderFactory {

    @NonNull
    ImageProvider create(@NonNull Context context, @NonNull ImageRequest request);

}

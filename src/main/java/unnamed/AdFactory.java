/*
 * Contract for building a refresh indicator from a context and a refresh layout.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdFactory {
    @NonNull
    RefreshIndicator create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}

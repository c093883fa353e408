/*
 * Contract for initializing an SDK from a Context and a RefreshLayout, both declared non-null.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SdkInitializer {
    void initSdk(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}

/*
 * Callback that receives the RefreshLayout a result concerns; the layout is declared non-null.
 */
package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public interface ResultCallback10 {
    void onResult(@NonNull RefreshLayout layout);
}

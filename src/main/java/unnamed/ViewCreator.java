package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewCreator {
    /**
     * Create a view.
     *
     * @param context  Context
     * @param parent   ViewGroup
     * @return         View or null
     */
    @Nullable
    View createView(@NonNull Context context, @NonNull ViewGroup parent);
}

/*
 * Holds one Result value, which can be supplied through the constructor or setValue and read back
 * with getValue; the no-argument constructor leaves it null.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

public class ValueHolder<T extends Result> {

    public T value;

    public ValueHolder() {
    }

    public ValueHolder(@RecentlyNonNull T value) {
        this.value = value;
    }

    @NonNull
    public T getValue() {
        return value;
    }

    public void setValue(@RecentlyNonNull T value) {
        this.value = value;

    }


}

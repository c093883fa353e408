/*
 * Returns the base class's default description unchanged as its own.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DescriptionProvider extends BaseDescriptionProvider {


    @NonNull
    @Override
    public String getDescription() {
        return getDefaultDescription();
    }
}

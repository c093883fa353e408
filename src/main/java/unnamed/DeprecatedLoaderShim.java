/*
 * Deprecated component that only passes its Context to ContextComponent.
 */
package unnamed;

import android.content.Context;

@Deprecated
public final class DeprecatedLoaderShim extends ContextComponent {
    public DeprecatedLoaderShim(Context context) {
        super(context);
    }
}

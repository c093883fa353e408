/*
 * Two yes/no checks on a View: whether to intercept it and whether to block its click.
 */
package unnamed;

import android.view.View;

public interface ViewInterceptor {

    boolean shouldIntercept(View v);

    boolean shouldBlockClick(View v);
}

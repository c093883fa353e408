/*
 * An Android API 26-only ActivityListener whose onActivity callback does nothing.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class ActivityCallbackApi26 implements ActivityListener {
  @Override
  public void onActivity(Activity activity) {
  }
}

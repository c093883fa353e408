/*
 * As a Runnable, reads "exp_data" from the "abtest" preferences, parses it into experiments for
 * AbTestManager, then marks the cache loaded.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;

public class AbTestCacheReadTask implements Runnable {
  public Context context;

  public AbTestCacheReadTask(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    ErrorLogger.info("ABTest/ReadCacheDataTask", "read cache task running");
    String expData = (String) PreferenceUtils.getValue(PreferenceUtils.getPreferences(context,"abtest"), "exp_data", "");
    try {
      AbTestManager.getInstance().setExperiments(ExperimentParser.parse(expData,context));
    } catch (JSONException e) {
      ErrorLogger.error("ABTest/ReadCacheDataTask", "experiment data error");
    }
    // Runs after the catch, so a JSONException still marks loading finished; any other exception
    // skips both flags.
    AbTestManager.getInstance().setCacheLoaded(true);
    AbTestManager.getInstance().setLoadingCache(false);
  }
}

/*
 * Nested interfaces pair each shared-preference file name with the keys stored in it: a
 * first-launch time key and a web key prefix.
 */
package unnamed;

/**
 * Preference keys used by scene SDK logic.
 */
public interface PreferenceKeys {

  interface OtherPrefs {
    String otherPrefsName = "scenesdkother";

    interface LaunchPrefs {
      String firstLaunchTimeKey = "key_app_first_launch_time";
    }
  }

  interface SceneWebPrefs {
    String sceneWebPrefsName = "sceneWebSP";

    interface WebKeyValuePrefs {
      String keyValuePrefix = "web_key_value_";
    }
  }
}

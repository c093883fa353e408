/*
 * Keeps one string under KEY_FIRST_DAY in the KeyValueStore named SENSORS_DATA_CONST, opened on
 * SceneAdSdk's application; getFirstDayDate returns the same value as getFirstDay.
 */
package unnamed;

public class InstallDateStore {
    public final KeyValueStore prefs;

    public InstallDateStore() {
        prefs = new KeyValueStore(SceneAdSdk.getApplication(), "SENSORS_DATA_CONST");
    }

    public void setFirstDay(String value) {
        prefs.putString("KEY_FIRST_DAY", value);
    }

    public String getFirstDay() {
        return prefs.getString("KEY_FIRST_DAY");
    }

    public String getFirstDayDate() {
        return getFirstDay();
    }
}

package unnamed;

import java.util.Calendar;

/**
 * Stand-in for the ad SDK's time helper: plain, fills no ad. Wall-clock now, and whether two
 * times fall on the same local calendar day.
 */
public final class TimeHelper {

    private TimeHelper() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}

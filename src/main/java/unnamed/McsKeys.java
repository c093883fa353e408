/*
 * Groups constants into nested interfaces: statistic keys and a statistic type, config key
 * prefixes with a 4096 buffer size, and Android API level numbers.
 */
package unnamed;

public class McsKeys {

    public interface StatisticKeys {
        public static final String SORT_ARRAY = "SORT_ARRAY";
        public static final String CLIENT_STATISTIC_DATA = "clientStatisticData";
        public static final String IS_MCS = "isMcs";
        public static final int STATISTIC_TYPE = 3;
    }

    public interface Config {
        public static final String MCS_PREFIX = "mcs.";
        /**
         * This prefix extends MCS_PREFIX, so any key that starts with the enable prefix also
         * starts with the plain one.
         */
        public static final String MCS_ENABLE_PREFIX = "mcs.enable.";
        public static final int BUFFER_SIZE = 4096;
    }

    public interface SdkVersions {
        public static final int API_30 = 30;
        public static final int API_20 = 20;
        public static final int API_23 = 23;
        public static final int API_24 = 24;
        public static final int API_26 = 26;
    }
}

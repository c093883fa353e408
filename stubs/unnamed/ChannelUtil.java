package unnamed;

import java.util.UUID;

/*
 * Stand-in for the ad SDK's session-id helper (com.yao.guang, not served): random ids for a
 * report session, one id for the whole process, and the device's virtual id. Plain.
 */
public final class ChannelUtil {
    private static final String PROCESS_SESSION_ID = createSessionId();

    private ChannelUtil() {
    }

    /** A new id for one report session. */
    public static String createSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new session id, as createSessionId. */
    public static String getChannel() {
        return createSessionId();
    }

    /** The one id of this process's session. */
    public static String getSessionId() {
        return PROCESS_SESSION_ID;
    }

    /** A new random virtual id; SdkConfigProvider stores it once. */
    public static String generateVirtualId() {
        return UUID.randomUUID().toString();
    }
}

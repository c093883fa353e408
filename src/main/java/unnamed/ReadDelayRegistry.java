package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Static registry of timers keyed by the exact registered string. All methods use the shared
 * static HashMap without locking, so callers on several threads must serialize access.
 */
public class ReadDelayRegistry {
    public static Map<String, RequestTimer> sessions = new HashMap<>();

    /**
     * Records the connect mark. Each method below sets exactly one mark, whatever its name, and
     * does nothing for a string that was never registered.
     */
    public static void pause(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markConnect();
        }
    }

    /**
     * Creates a timer for the string and replaces any earlier timer under the same key.
     */
    public static void register(String str) {
        RequestTimer readDelayHandler = new RequestTimer();
        long j = 0;
        // Splits on '?' and '&' so the rd parameter is found in a query string. For example,
        // "host/x?a=1&rd=250" gives 250.
        StringTokenizer stringTokenizer = new StringTokenizer(str, "?&", false);
        while (true) {
            if (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                if (nextToken != null && nextToken.startsWith("rd=")) {
                    try {
                        // Only the first rd= token counts. A non-numeric value stops the search
                        // and leaves the duration at 0.
                        j = Long.parseLong(nextToken.replace("rd=", ""));
                        break;
                    } catch (Exception e) {
                        // keep original 0
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // Without an rd token, the explicit duration is 0.
        readDelayHandler.setExplicitDuration(j);
        sessions.put(str, readDelayHandler);
    }

    public static void start(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markHeaders();
        }
    }

    public static void finish(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markBody();
        }
    }

    public static void cancel(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markEnd();
        }
    }

    public static void stop(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markClose();
        }
    }

    public static void retry(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markReady();
        }
    }

    public static void resume(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markStart();
        }
    }

    public static void begin(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markSend();
        }
    }

    public static void update(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markFallback();
        }
    }

    public static void complete(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markDone();
        }
    }

    public static void halt(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markResponse();
        }
    }

    public static void abort(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markFirstByte();
        }
    }

    public static void flush(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markLast();
        }
    }

    public static void reset(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markCallback();
        }
    }

    public static void refresh(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markSent();
        }
    }

    public static void ping(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markRequest();
        }
    }

    public static void close(String str) {
        RequestTimer readDelayHandler = sessions.get(str);
        if (readDelayHandler != null) {
            readDelayHandler.markPause();
        }
    }

    /**
     * Returns null for an unregistered string. No method here removes entries, so a timer stays
     * until register replaces it.
     */
    public static RequestTimer get(String str) {
        return sessions.get(str);
    }
}

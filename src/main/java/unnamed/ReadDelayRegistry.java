/*
 * Keeps one RequestTimer per request key in a static map and forwards lifecycle events to it.
 * register must come first for a key: it creates the timer, reads an explicit duration from the
 * key's rd query parameter and stores the timer, replacing any earlier one for that key. Every
 * other method looks the timer up by the exact key and does nothing for an unregistered key. Each
 * triggers the mark written in its body, which differs from the method's own name, so pair calls
 * by that body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ReadDelayRegistry {
    /**
     * Keyed by the full key string, query included, so the same path with different parameters
     * gets separate timers.
     */
    public static Map<String, RequestTimer> sessions = new HashMap<>();

    public static void pause(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markConnect();
        }
    }

    public static void register(String key) {
        RequestTimer timer = new RequestTimer();
        long duration = 0;
        // Splits on ? and & so that each query parameter is a token; for example, "/v?a=1&rd=250"
        // gives "/v", "a=1" and "rd=250", which yields a duration of 250.
        StringTokenizer stringTokenizer = new StringTokenizer(key, "?&", false);
        while (true) {
            if (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                if (nextToken != null && nextToken.startsWith("rd=")) {
                    // The first rd= token ends the scan whether or not it parses: "rd=abc" leaves
                    // the duration at 0, and later rd tokens are not tried.
                    try {
                        duration = Long.parseLong(nextToken.replace("rd=", ""));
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
        // A key with no rd parameter gets a duration of 0.
        timer.setExplicitDuration(duration);
        sessions.put(key, timer);
    }

    public static void start(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markHeaders();
        }
    }

    public static void finish(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markBody();
        }
    }

    public static void cancel(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markEnd();
        }
    }

    public static void stop(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markClose();
        }
    }

    public static void retry(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markReady();
        }
    }

    public static void resume(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markStart();
        }
    }

    public static void begin(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markSend();
        }
    }

    public static void update(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markFallback();
        }
    }

    public static void complete(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markDone();
        }
    }

    public static void halt(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markResponse();
        }
    }

    public static void abort(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markFirstByte();
        }
    }

    public static void flush(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markLast();
        }
    }

    public static void reset(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markCallback();
        }
    }

    public static void refresh(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markSent();
        }
    }

    public static void ping(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markRequest();
        }
    }

    public static void close(String key) {
        RequestTimer timer = sessions.get(key);
        if (timer != null) {
            timer.markPause();
        }
    }

    /**
     * Returns null for a key that was never registered.
     */
    public static RequestTimer get(String key) {
        return sessions.get(key);
    }
}

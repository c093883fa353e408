/*
 * Immutable pair of a session key and its expiry, both fixed at construction and read back through
 * the two getters.
 */
package unnamed;

/** The session the app hands the SDK (SceneAdSdk.setSession): its key and when it expires. */
public class SessionInfo {
    private final String key;
    private final long expiresAt;

    public SessionInfo(String key, long expiresAt) {
        this.key = key;
        this.expiresAt = expiresAt;
    }

    public String getKey() {
        return key;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}

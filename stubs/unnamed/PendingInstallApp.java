package unnamed;

/**
 * An app whose ad was clicked and whose install AdInstallScanner waits for; kept as JSON in its
 * store.
 */
public class PendingInstallApp {
    /** How long an install is waited for after the click. */
    public static final long EXPIRE_MILLIS = 24 * 60 * 60 * 1000L;

    public String packageName;
    public long createdAt;
    public String adJson;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getAdJson() {
        return adJson;
    }

    public void setAdJson(String adJson) {
        this.adJson = adJson;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - createdAt > EXPIRE_MILLIS;
    }
}

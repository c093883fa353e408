package unnamed;

import java.util.List;

public class LoadOptions {

    public String label;
    public String tag;

    public List<String> names;

    public int timeoutMs;

    public boolean enabled;

    public Boolean enabledOverride;
    public boolean defaultEnabled = true;

    public Callback2 listener;
    public boolean cancelled;
    public long timestamp;

    public int maxAttempts = 1;
    public int retryCount;

    public boolean isEnabled() {
        if (enabledOverride != null) {
            return enabledOverride;
        }
        return defaultEnabled;
    }

    public interface ResultCode {
        int CODE_OK = 200;
        int CODE_CANCELLED = -2;
        int CODE_FAILED = -1;
        int CODE_SERVER_ERROR = 500;
    }
}

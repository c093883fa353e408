package unnamed;

import java.util.List;

public class LoadOptions {

    public String activityChannel;
    public String tag;

    public List<String> names;

    public int attributionType;

    public boolean enabled;

    public Boolean enabledOverride;
    public boolean natureChannel = true;

    public BeanExtra listener;
    public boolean attributionSuccess;
    public long timestamp;

    public int maxAttempts = 1;
    public int retryCount;

    public int status;
    public boolean dispatchSuccess;

    public boolean isEnabled() {
        if (enabledOverride != null) {
            return enabledOverride;
        }
        return natureChannel;
    }

    public interface ResultCode {
        int CODE_OK = 200;
        int CODE_CANCELLED = -2;
        int CODE_FAILED = -1;
        int CODE_SERVER_ERROR = 500;
    }
}

package unnamed;

import com.yao.guang.base.log.LogConfigE;

/*
 * Stand-in for the ad SDK's log category switch (com.yao.guang, not served): which log categories
 * print. Plain: it holds what is set.
 */
public final class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();
    private LogConfigE[] configs = new LogConfigE[0];

    private LogConfigManager() {
    }

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    public void setConfigs(LogConfigE[] configs) {
        this.configs = configs == null ? new LogConfigE[0] : configs;
    }

    public LogConfigE[] getConfigs() {
        return configs;
    }
}

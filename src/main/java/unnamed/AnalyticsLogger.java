/*
 * Builds log records carrying the service tag and writes them to one sink shared by every
 * instance, obtained once in the static block. log drops all messages until init sets initialized,
 * while info writes at level 4 regardless.
 */
package unnamed;

import android.content.Context;

public class AnalyticsLogger {
    public static LogSink2 sLogger;
    public int reportLevel = 4;
    public String serviceTag;
    public boolean initialized = false;

    /**
     * With reportLevel 4, level 3 is dropped and level 5 is written; header and message are joined
     * without a separator.
     */
    public void log(int level, String attribute, String localToken) {
        if (isLoggable(level)) {
            LogRecord logRecord = buildRecord(level, attribute, localToken);
            String record = logRecord.getHeader() + logRecord.getMessage();
            sLogger.write(record, level, attribute, localToken);
        }
    }

    public void info(String attribute, String localToken) {
        LogRecord logRecord = buildRecord(4, attribute, localToken);
        String record = logRecord.getHeader() + "\n" + logRecord.getMessage();
        sLogger.write(record, 4, attribute, localToken);
    }

    public final LogRecord buildRecord(int level, String attribute, String localToken) {
        LogRecord logRecord = new LogRecord(7, serviceTag, level, attribute);
        logRecord.append(localToken);
        return logRecord;
    }

    public boolean isLoggable(int level) {
        return initialized && level >= reportLevel;
    }

    /**
     * initialized is set last, so if the sink's init throws, log stays silent.
     */
    public void init(Context context, int reportLevel, String serviceTag) {
        this.reportLevel = reportLevel;
        this.serviceTag = serviceTag;
        sLogger.init(context, "HiAnalytics");
        initialized = true;
    }

    static {
        sLogger = LogFactory.getSink();
    }
}

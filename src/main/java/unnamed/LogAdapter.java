/*
 * A LogPrinter that accepts every priority and tag and passes each message unchanged to one
 * LogSink. The no-argument constructor uses the registry's default sink. The other constructor
 * wraps the supplied sink through LogSinkWrapper before storing it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A wrapper to forward the log to a {@link LogSink}
 * @see LoggerRegistry#getDefaultSink()
 */
public class LogAdapter implements LogPrinter {

	@NonNull
	public final LogSink delegate;

	public LogAdapter() {
		this.delegate = LoggerRegistry.getInstance().getDefaultSink();
	}

	public LogAdapter(@NonNull final LogSink delegate) {
		this.delegate = LogSinkWrapper.wrap(delegate);
	}

	@Override
	public boolean isLoggable(int priority, @Nullable String tag) {
		return true;
	}

	@Override
	public void log(int priority, @Nullable String tag, @NonNull String msg) {
		this.delegate.log(priority, tag, msg);
	}
}

package unnamed

public sealed class ScheduledDispatcher : MainDispatcher(), Delay {
    public abstract val limitedDispatcher: ScheduledDispatcher
}

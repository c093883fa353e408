package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A task run through TaskScheduler whose outcome goes to a callback once (SerialAdLoadTask's
 * serial request of the next layer): run performs the start action, onResult ends the task. The
 * timeout and the flag it is created with are kept as given; the scheduler here reads neither.
 */
public class TimedTask implements Runnable {
    public final ResultCallback4<Boolean> callback;
    public final int timeoutSeconds;
    public final boolean flag;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public Runnable startAction;

    public TimedTask(ResultCallback4<Boolean> callback, int timeoutSeconds, boolean flag) {
        this.callback = callback;
        this.timeoutSeconds = timeoutSeconds;
        this.flag = flag;
    }

    public void setStartAction(Runnable startAction) {
        this.startAction = startAction;
    }

    @Override
    public void run() {
        if (startAction != null) {
            startAction.run();
        }
    }

    /** Only the first result reaches the callback. */
    public void onResult(boolean result) {
        if (finished.compareAndSet(false, true) && callback != null) {
            callback.onResult(result);
        }
    }
}

package unnamed;

/**
 * Posted on the event bus by ShenceUploader: 1 upload started, 2 succeeded, 3 failed.
 */
public class ShenceEvent {
    public final int status;

    public ShenceEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

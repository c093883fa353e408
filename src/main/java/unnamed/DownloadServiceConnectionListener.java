/*
 * Turns download service connection-change events into connected and disconnected callbacks and
 * remembers the last reported status. Other event types are ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class DownloadServiceConnectionListener extends DownloadEventListener {
    public DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    @Override
    public boolean onEvent(AbstractNamedTask event) {
        if (event instanceof DownloadServiceConnectChangedEvent) {
            this.connectStatus = ((DownloadServiceConnectChangedEvent) event).getStatus();
            // Any status other than connected calls onServiceDisconnected, not only an explicit
            // disconnect.
            if (this.connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                this.onServiceConnected();
            } else {
                this.onServiceDisconnected();
            }
        }

        // Returns false for every event, including the ones handled here.
        return false;
    }

    public abstract void onServiceConnected();

    public abstract void onServiceDisconnected();

    /**
     * Returns null until the first connection event arrives.
     */
    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }
}

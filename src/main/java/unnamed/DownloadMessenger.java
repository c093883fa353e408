/*
 * Routes download progress snapshots to one listener through a process-wide instance. Completed
 * snapshots reach the listener directly, while all others pass through a MessageSender built with
 * that listener. With no listener there is no sender, so those other snapshots are dropped.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class DownloadMessenger {

    public volatile Listener listener;

    public volatile MessageSender sender;

    public interface Listener {
        void onMessage(MessageSnapshot snapshot);
    }

    public void setListener(Listener listener) {
        this.listener = listener;

        // the listener is nothing, the progress should not send
        if (listener == null) {
            sender = null;
        }  else {
            // Each new listener replaces the previous sender with a new MessageSender.
            sender = new MessageSender(5, listener);
        }
    }

    public void dispatch(final MessageSnapshot ms) {
        // Completed snapshots skip the sender and call the listener synchronously on the
        // dispatching thread.
        if (ms instanceof CompletedSnapshot) {
            if (listener != null) {
                listener.onMessage(ms);
            }

            return;
        }

        if (sender != null) {
            sender.send(ms);
        }
    }


    public static final class Holder {
        /**
         * Created when Holder is first used, which Java class initialization makes lazy and
         * thread-safe.
         */
        public static final DownloadMessenger INSTANCE = new DownloadMessenger();

        public static DownloadMessenger getInstance() {
            return INSTANCE;
        }
    }

    public static DownloadMessenger getInstance() {
        return Holder.getInstance();
    }
}

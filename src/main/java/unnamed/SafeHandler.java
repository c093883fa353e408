/*
 * Handler that forwards each message to delegate and prints, rather than propagates, any Exception
 * it throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {
    public Handler delegate;

    public SafeHandler(Handler handler) {
        this.delegate = handler;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            // Errors that are not Exceptions still propagate.
            this.delegate.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

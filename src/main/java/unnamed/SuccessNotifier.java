/*
 * Runnable that, holding the lock CallbackHolder provides for its owner, passes the response's
 * data to the owner's listener via onSuccess, doing nothing when no listener is set.
 */
package unnamed;

public final class SuccessNotifier implements Runnable {
    public final CallbackHolder owner;
    public final Response2 response;

    @Override
    public final void run() {
        synchronized(CallbackHolder.getLock(this.owner)) {
            if (CallbackHolder.getListener(this.owner) != null) {
                CallbackHolder.getListener(this.owner).onSuccess(this.response.getData());
            }

        }
    }

    public SuccessNotifier(CallbackHolder owner, Response2 response) {
        this.owner = owner;
        this.response = response;
    }
}

package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import unnamed.VolleyLog;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An HTTP stack whose requests are dispatched asynchronously via
 * {@link #dispatchRequest}; {@link #performRequest} blocks the calling
 * thread until the callback delivers a result.
 */
public abstract class BlockingHttpStack extends BaseHttpStack {
    public ExecutorService callbackExecutor;
    public ExecutorService networkExecutor;

    /**
     * Dispatches the specified request to the endpoint and provides the response
     * via callback.
     *
     * @param request          the request to execute
     * @param additionalHeaders Request headers to be merged with the map returned by
     *                         {@code request#getHeaders()} before sending.
     */
    public abstract void dispatchRequest(Request<?> request,
                                         Map<String, String> additionalHeaders,
                                         ResponseCallback callback);

    /**
     * This turns the callback-based dispatchRequest into a blocking call. It must not be called on
     * a thread that the callback needs to run on, or it will wait forever.
     */
    @Override
    public final NetworkResponse performRequest(Request<?> request, Map<String, String>
            additionalHeaders) throws IOException, AuthFailureError {
        // A count of one means the first callback releases the wait, and any later callback is
        // ignored by the waiting thread.
        final CountDownLatch latch = new CountDownLatch(1);
        // An AtomicReference makes the value written on the callback thread visible to this thread
        // after await returns.
        final AtomicReference<ResponseHolder> holder = new AtomicReference<>();
        dispatchRequest(request, additionalHeaders, new ResponseCallback() {
            @Override
            public void onResponse(NetworkResponse response) {
                holder.set(new ResponseHolder(response, null, null));
                latch.countDown();
            }

            @Override
            public void onAuthFailure(AuthFailureError ex) {
                holder.set(new ResponseHolder(null, null, ex));
                latch.countDown();
            }

            @Override
            public void onIoError(IOException ex) {
                holder.set(new ResponseHolder(null, ex, null));
                latch.countDown();
            }
        });
        try {
            // There is no timeout; if dispatchRequest never invokes a callback, this call blocks
            // indefinitely.
            latch.await();
        } catch (InterruptedException e) {
            VolleyLog.U9J(e, "while waiting for CountDownLatch");
            // Restore the interrupted status of the calling thread.
            Thread.currentThread().interrupt();
            // We can't simply propagate the InterruptedException as that would break the
            // interface, which lists only IOException and AuthFailureError.
            throw new InterruptedIOException(e.toString());
        }
        ResponseHolder result = holder.get();
        // Each callback fills exactly one field, so the checks below are applied in the order
        // response, then I/O error, then auth failure.
        if (result.response != null) {
            // Networking was successful. Return the result.
            return result.response;
        }
        if (result.ioException != null) {
            // Networking failed with an IOException.
            throw result.ioException;
        }
        // Networking failed with an AuthFailureError.
        throw result.authFailure;
    }

    public interface ResponseCallback {
        void onResponse(NetworkResponse response);

        void onAuthFailure(AuthFailureError ex);

        void onIoError(IOException ex);
    }

    public ExecutorService getCallbackExecutor() {

        return callbackExecutor;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCallbackExecutor(ExecutorService callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNetworkExecutor(ExecutorService networkExecutor) {
        this.networkExecutor = networkExecutor;
    }

    /**
     * By convention only one of the three fields is non-null.
     */
    public static class ResponseHolder {
        public NetworkResponse response;
        public IOException ioException;
        public AuthFailureError authFailure;

        public ResponseHolder(@Nullable NetworkResponse response,
                       @Nullable IOException ioException,
                       @Nullable AuthFailureError authFailure) {
            this.response = response;
            this.ioException = ioException;
            this.authFailure = authFailure;
        }
    }
}

/*
 * Receives a bound service's binder and hands it on through a one-slot queue. The offer runs on a
 * shared executor thread, not on the connection callback. The executor runs up to three threads,
 * and idle threads end after 60 seconds. Once 2048 tasks are waiting, further tasks are dropped
 * without notice.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ServiceBinderHolder implements ServiceConnection {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(0, 3, 60,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy());
    public boolean connected = false;
    /**
     * With capacity 1, offer on a full queue returns false. A second binder delivered before the
     * first is taken is therefore discarded.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public ServiceBinderHolder() {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    System.currentTimeMillis();
                    ServiceBinderHolder.this.binderQueue.offer(iBinder);
                } catch (Throwable th) {
                }
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        System.currentTimeMillis();
    }

}

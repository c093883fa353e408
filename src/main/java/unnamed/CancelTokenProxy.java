/*
 * Forwards cancel requests over a binder to a remote ICancelToken, sending transaction code 2 with
 * a newly obtained parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class CancelTokenProxy extends BaseBinderProxy implements CancelToken
{
    @Override
    public final void cancel() throws RemoteException {
        sendTransaction(2, obtainParcel());
    }

    public CancelTokenProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICancelToken");
    }
}

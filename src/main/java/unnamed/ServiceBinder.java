/*
 * Binder interface for a remote service with three calls, each of which may throw RemoteException
 * when the remote call fails: a permission check, a connection request and a readiness query.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

public interface ServiceBinder extends IInterface {
    boolean checkPermission(zzs permission, ObjectWrapper2 wrapper) throws RemoteException;

    zzq createConnection(zzn request) throws RemoteException;

    boolean isReady() throws RemoteException;
}

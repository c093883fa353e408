/*
 * Binder interface with a single cancel operation. asInterface returns the local object when the
 * binder is in the same process and otherwise a CancelTokenProxy, while Stub routes incoming
 * transaction code 2 to cancel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

public interface ICancelToken extends IInterface {
    void cancel() throws RemoteException;

    public static abstract class Stub extends BinderStub implements ICancelToken {
        @RecentlyNonNull
        public static ICancelToken asInterface(@RecentlyNonNull IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This is the same descriptor string that the constructor gives to BinderStub.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
            if (localInterface instanceof ICancelToken) {
                return (ICancelToken) localInterface;
            }
            return new CancelTokenProxy(binder);
        }

        public Stub() {
            super("com.google.android.gms.common.internal.ICancelToken");
        }

        // Transaction code 2 is a cancel request.
        @Override
        public final boolean dispatchTransaction(int code, @RecentlyNonNull Parcel data, @RecentlyNonNull Parcel reply, int flags) throws RemoteException {
            // Any other code returns false, leaving the transaction unhandled; code 2 calls cancel
            // and then reports the transaction as handled.
            if (code != 2) {
                return false;
            }
            cancel();
            return true;
        }
    }
}

/*
 * Defines a one-method Binder interface that carries a Bundle event across processes in the usual
 * AIDL shape. On the stub side, incoming transactions are decoded and passed to sendSdkEvent on
 * the local implementation. asInterface returns that local object when the binder lives in the
 * same process, and otherwise returns a proxy that writes the Bundle into a Parcel and transacts.
 * A process-wide default implementation can be registered once, and the proxy uses it when a
 * transaction goes unhandled.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface McsSdkService extends IInterface {
    abstract class McsSdkServiceStub extends Binder implements McsSdkService {
        public static final String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";

        /**
         * Transaction code that the proxy sends and the stub switches on, so the two must agree.
         */
        public static final int TRANSACTION_SEND_SDK_EVENT = 1;

        /** Construct the stub at attach it to the interface. */
        public McsSdkServiceStub() {
            // Registers this object under the descriptor, so that queryLocalInterface in the same
            // process returns it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.mcs.aidl.IMcsSdkService interface, generating a proxy if needed.
         */
        public static McsSdkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder hands back the implementation itself, which skips parcel
            // marshalling entirely.
            if (iin != null && iin instanceof McsSdkService) {
                return (McsSdkService) iin;
            }
            return new McsSdkServiceStub.McsSdkServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query so callers can check which interface
                // this binder speaks.
                case INTERFACE_TRANSACTION:
                    {
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                case TRANSACTION_SEND_SDK_EVENT:
                    {
                        // Throws if the leading token differs from the one written by the proxy's
                        // writeInterfaceToken.
                        data.enforceInterface(DESCRIPTOR);
                        Bundle parameterBundle;
                        // A flag written by the proxy precedes the payload: 0 means null, and any
                        // other value means a Bundle follows.
                        if (data.readInt() != 0) {
                            parameterBundle = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            parameterBundle = null;
                        }
                        this.sendSdkEvent(parameterBundle);
                        reply.writeNoException();
                        return true;
                    }
            }
            // Codes not listed above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class McsSdkServiceProxy implements McsSdkService {
            public IBinder remote;

            public McsSdkServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void sendSdkEvent(Bundle parameterBundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the Bundle, or 0 alone for null, matching the flag that
                    // onTransact reads.
                    if (parameterBundle != null) {
                        _data.writeInt(1);
                        parameterBundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // When transact returns false and a default implementation is registered, the
                    // call runs locally on it and the reply is never read.
                    boolean success = this.remote.transact(TRANSACTION_SEND_SDK_EVENT, _data, _reply, 0);
                    if (!success && McsSdkServiceStub.getDefaultImpl() != null) {
                        McsSdkServiceStub.getDefaultImpl().sendSdkEvent(parameterBundle);
                        return;
                    }
                    // Rethrows any exception the remote side recorded; after writeNoException it
                    // reads nothing.
                    _reply.readException();
                } finally {
                    // Returns both pooled parcels even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static McsSdkService sDefaultImpl;
        }

        public static boolean setDefaultImpl(McsSdkService impl) {
            // Only the first non-null registration is kept; later calls return false and leave it
            // unchanged.
            if (McsSdkServiceProxy.sDefaultImpl == null && impl != null) {
                McsSdkServiceProxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static McsSdkService getDefaultImpl() {
            return McsSdkServiceProxy.sDefaultImpl;
        }
    }

    void sendSdkEvent(Bundle parameterBundle) throws RemoteException;

    /**
     * Implementation that drops every event and has no binder, because asBinder returns null.
     */
    class NoOpMcsSdkService implements McsSdkService {
        @Override
        public void sendSdkEvent(Bundle parameterBundle) {}

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}

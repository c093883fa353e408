/*
 * Binder receiver for the Google Play services callbacks interface. It registers the interface
 * descriptor, decodes each incoming transaction by its code and forwards the unpacked arguments to
 * the matching callback method.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzi;

public abstract class GmsCallbacksStub
        extends BinderStub
        implements GmsCallbacks
{
    public GmsCallbacksStub()
    {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        // Codes 1 to 3 are handled; any other code returns false so the transaction counts as
        // unrecognized. Arguments must be read in the same order the sender wrote them.
        switch (code)
        {
            case 1:
                onPostInitComplete(data.readInt(), data.readStrongBinder(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                break;
            case 2:
                onAccountValidationComplete(data.readInt(), ParcelUtils.readTypedObject(data, Bundle.CREATOR));
                break;
            case 3:
                onPostInitCompleteWithConnectionInfo(data.readInt(), data.readStrongBinder(), ParcelUtils.readTypedObject(data, zzi.CREATOR));
                break;
            default:
                return false;
        }
        // Written only after a handled callback returns normally, so the caller sees that no
        // exception occurred.
        reply.writeNoException();
        return true;
    }
}

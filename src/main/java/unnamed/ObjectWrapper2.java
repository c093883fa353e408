/*
 * Binder interface for the object wrapper descriptor; its Stub registers that descriptor and turns
 * a raw IBinder into this interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public abstract interface ObjectWrapper2
        extends IInterface
{
    public static abstract class Stub
            extends BinderStub
            implements ObjectWrapper2
    {
        public Stub()
        {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static ObjectWrapper2 asInterface(@RecentlyNonNull IBinder binder)
        {
            if (binder == null) {
                return null;
            }
            // A binder from this process returns its own implementation directly, any other binder
            // is wrapped in an ObjectWrapperProxy, and a null binder returns null.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if ((localInterface instanceof ObjectWrapper2)) {
                return (ObjectWrapper2)localInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}

/*
 * Converts SafeParcelable objects to and from byte arrays through a temporary Parcel, and stores
 * those bytes in Intent extras, Bundle entries or BinaryCodec text. Single objects go through
 * toBytes and parcelableFromBytes. Lists are stored either as one typed-list byte array
 * (listToBytes with fromBytesToList) or, in the deprecated Serial variants, as a serializable
 * ArrayList of per-element byte arrays. A reader must use the same format as its writer and supply
 * the Creator for the element type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.common.zzu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

@KeepForSdk
@VisibleForTesting
public final class SafeParcelUtils {

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T parcelableFromBytes(@RecentlyNonNull final byte[] bytes, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // Only creator is checked here; a null bytes array fails when bytes.length is read.
        Preconditions.checkNotNull(creator);
        final Parcel obtain = Parcel.obtain();
        // unmarshall leaves the read position at the end of the data, so the next line rewinds it
        // before the creator starts reading.
        obtain.unmarshall(bytes, 0, bytes.length);
        obtain.setDataPosition(0);
        final SafeParcelable safeParcelable = creator.createFromParcel(obtain);
        // Returns the Parcel to the pool once the object is built; the object does not depend on
        // the Parcel after that.
        obtain.recycle();
        return (T)safeParcelable;
    }

    public static <T extends SafeParcelable> byte[] listToBytes(final Iterable<T> iterable) {
        final Parcel obtain = Parcel.obtain();
        try {
            // writeTypedList writes an element count followed by each element, which is the layout
            // that readTypedList in fromBytesToList expects.
            obtain.writeTypedList(zzu.zzl(iterable));
            return obtain.marshall();
        }
        finally {
            // The finally block recycles the Parcel even if writing fails; marshall has already
            // produced its own byte array.
            obtain.recycle();
        }
    }

    @RecentlyNullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromBundle(@RecentlyNonNull final Bundle bundle, @RecentlyNonNull final String s, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // getByteArray gives null for a missing key, and fromBytesToList passes that null through.
        return fromBytesToList(bundle.getByteArray(s), creator);
    }

    @Deprecated
    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> readListFromIntentSerial(@RecentlyNonNull final Intent intent, @RecentlyNonNull final String s, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // Expects the ArrayList of per-element byte arrays written by putListInIntentSerial and
        // decodes each element separately.
        final ArrayList list = (ArrayList)intent.getSerializableExtra(s);
        // A missing extra gives null, not an empty list.
        if (list == null) {
            return null;
        }
        final ArrayList<SafeParcelable> list2 = new ArrayList<SafeParcelable>(list.size());
        for (int size = list.size(), i = 0; i < size; ++i) {
            list2.add(parcelableFromBytes((byte[])list.get(i), creator));
        }
        return (ArrayList<T>)list2;
    }

    @Deprecated
    @RecentlyNullable
    public static <T extends SafeParcelable> ArrayList<T> readListFromBundleSerial(@RecentlyNonNull final Bundle bundle, @RecentlyNonNull final String s, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // Reads the per-element byte array list written by putListInBundleSerial, with the same
        // null result when the key is missing.
        final ArrayList list = (ArrayList)bundle.getSerializable(s);
        if (list == null) {
            return null;
        }
        final ArrayList<SafeParcelable> list2 = new ArrayList<SafeParcelable>(list.size());
        for (int size = list.size(), i = 0; i < size; ++i) {
            list2.add(parcelableFromBytes((byte[])list.get(i), creator));
        }
        return (ArrayList<T>)list2;
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void putListInIntent(@RecentlyNonNull final Iterable<T> iterable, @RecentlyNonNull final Intent intent, @RecentlyNonNull final String s) {
        // Stored as a single byte array, which readListFromIntent reads back.
        intent.putExtra(s, listToBytes(iterable));
    }

    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> T readParcelableFromIntent(@RecentlyNonNull final Intent intent, @RecentlyNonNull final String str, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        final byte[] byteArrayExtra = intent.getByteArrayExtra(str);
        // A missing extra gives null instead of an attempt to decode.
        if (byteArrayExtra == null) {
            return null;
        }
        return parcelableFromBytes(byteArrayExtra, creator);
    }

    @Deprecated
    public static <T extends SafeParcelable> void putListInBundleSerial(@RecentlyNonNull final Iterable<T> iterable, @RecentlyNonNull final Bundle bundle, @RecentlyNonNull final String key) {
        // Each element is marshalled on its own so that readListFromBundleSerial can decode the
        // elements one by one.
        final ArrayList<byte[]> list = new ArrayList<byte[]>();
        final Iterator<T> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            list.add(toBytes(iterator.next()));
        }
        bundle.putSerializable(key, list);
    }

    @RecentlyNullable
    @KeepForSdk
    public static <T extends SafeParcelable> ArrayList<T> readListFromIntent(@RecentlyNonNull final Intent intent, @RecentlyNonNull final String s, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // Reads the single byte array written by putListInIntent; a missing extra gives null.
        return fromBytesToList(intent.getByteArrayExtra(s), creator);
    }

    public static <T extends SafeParcelable> void putListInBundle(@RecentlyNonNull final Iterable<T> iterable, @RecentlyNonNull final Bundle bundle, @RecentlyNonNull final String s) {
        // Written as one byte array, which readListFromBundle reads back.
        bundle.putByteArray(s, listToBytes(iterable));
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> byte[] toBytes(@RecentlyNonNull final T t) {
        final Parcel obtain = Parcel.obtain();
        // Flags of 0 mean the object is written as a plain value rather than as a return value.
        t.writeToParcel(obtain, 0);
        final byte[] marshall = obtain.marshall();
        obtain.recycle();
        return marshall;
    }

    @RecentlyNullable
    public static <T extends SafeParcelable> ArrayList<T> fromBytesToList(@Nullable final byte[] array, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // A null array gives a null list instead of an exception.
        if (array == null) {
            return null;
        }
        final int length = array.length;
        final Parcel obtain = Parcel.obtain();
        obtain.unmarshall(array, 0, length);
        obtain.setDataPosition(0);
        try {
            // readTypedList fills the list passed to it, so a fresh list is supplied and then
            // returned.
            final ArrayList<? extends SafeParcelable> list = new ArrayList<SafeParcelable>();
            obtain.readTypedList(list, (Parcelable.Creator)creator);
            return (ArrayList<T>)list;
        }
        finally {
            // The finally block recycles the Parcel even when reading the list throws.
            obtain.recycle();
        }
    }

    @Deprecated
    @KeepForSdk
    public static <T extends SafeParcelable> void putListInIntentSerial(@RecentlyNonNull final Iterable<T> iterable, @RecentlyNonNull final Intent intent, @RecentlyNonNull final String name) {
        final ArrayList<byte[]> list = new ArrayList<byte[]>();
        final Iterator<T> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            list.add(toBytes(iterator.next()));
        }
        // The Serializable cast selects that putExtra overload, which matches getSerializableExtra
        // in readListFromIntentSerial.
        intent.putExtra(name, (Serializable)list);
    }

    @KeepForSdk
    public static <T extends SafeParcelable> void putParcelableInIntent(@RecentlyNonNull final T t, @RecentlyNonNull final Intent intent, @RecentlyNonNull final String name) {
        // Stored as raw bytes, which readParcelableFromIntent reads back.
        intent.putExtra(name, toBytes(t));
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> T parcelableFromString(@RecentlyNonNull final String str, @RecentlyNonNull final Parcelable.Creator<T> creator) {
        // Reverses toEncodedString: BinaryCodec decodes the text to bytes, and parcelableFromBytes
        // then builds the object.
        return parcelableFromBytes(BinaryCodec.decode(str), creator);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <T extends SafeParcelable> String toEncodedString(@RecentlyNonNull final T t) {
        // Encodes the toBytes output with BinaryCodec so the object can travel as text.
        return BinaryCodec.encode(toBytes(t));
    }
}

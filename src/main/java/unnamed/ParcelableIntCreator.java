/*
 * Rebuilds a zzai from a SafeParcel. The object header gives the end position, fields are read up
 * to it, and the resulting int is passed to the zzai constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzai;

public final class ParcelableIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when the parcel holds no field 1.
        int value = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Only field id 1 is read, as an int, and any other field is skipped. If field 1
            // appears twice, the last value wins.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end position the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzai(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzai[i];
    }
}

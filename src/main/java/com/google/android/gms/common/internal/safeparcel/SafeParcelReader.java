/*
 * Every read method first consumes a field's length word, which is why readHeader must already
 * have taken the id. A boolean is true for any non-zero int, not only for 1.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads what SafeParcelWriter writes: after readHeader gives a field's id, one of the other
 * methods reads or skips that field.
 */
public final class SafeParcelReader {

    // Returns the position where the object ends.
    public static int validateObjectHeader(Parcel parcel) {
        // The writer puts id 0 and then the object's length in front of the fields. Reading both
        // words leaves the position at the first field and yields the object's end.
        readHeader(parcel);
        return readEnd(parcel);
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static String createString(Parcel parcel) {
        readEnd(parcel);
        return parcel.readString();
    }

    public static IBinder readIBinder(Parcel parcel) {
        readEnd(parcel);
        return parcel.readStrongBinder();
    }

    public static boolean readBoolean(Parcel parcel) {
        readEnd(parcel);
        return parcel.readInt() != 0;
    }

    public static void skipUnknownField(Parcel parcel) {
        // Skipping works for any value type. For example, with the length word 12 read at
        // positions 4 to 7, the position is 8 and the jump lands at 20.
        parcel.setDataPosition(readEnd(parcel));
    }

    // Reads a field's length and returns where its value ends.
    private static int readEnd(Parcel parcel) {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}

/*
 * Produces the layout SafeParcelReader parses, writing each field in two passes. beginField writes
 * the id and a zero placeholder and returns where the value starts. After the value is written,
 * finishField patches the placeholder with the value's byte count. The object header is the same
 * pair with id 0, so beginObjectHeader comes first, and its returned start goes to
 * finishObjectHeader after the last field.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

import androidx.annotation.Nullable;

/**
 * Writes an object as a header that holds its length, then each field as its id, its length and
 * its value.
 */
public final class SafeParcelWriter {

    public static int beginObjectHeader(Parcel parcel) {
        return beginField(parcel, 0);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    // A null value is written only when writeNull is set; otherwise the field is left out.
    public static void writeString(Parcel parcel, int id, @Nullable String value, boolean writeNull) {
        if (value != null || writeNull) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            finishField(parcel, start);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, @Nullable IBinder value, boolean writeNull) {
        if (value != null || writeNull) {
            int start = beginField(parcel, id);
            parcel.writeStrongBinder(value);
            finishField(parcel, start);
        }
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        int start = beginField(parcel, id);
        parcel.writeInt(value ? 1 : 0);
        finishField(parcel, start);
    }

    // Writes the id and a length that finishField fills in later, and returns where the value starts.
    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The length word sits just before start. With start 8 and end 20, the value 12 is written
        // at position 4, and the position returns to 20 so the next field is appended.
        parcel.setDataPosition(start - Integer.BYTES);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}

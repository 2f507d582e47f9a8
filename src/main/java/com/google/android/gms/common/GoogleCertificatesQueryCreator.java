/*
 * Rebuilds a zzs from a parcel in the layout SafeParcelWriter produces. The object header gives an
 * absolute end position, and the loop reads one field id at a time and hands it to the matching
 * SafeParcelReader call. Each of those calls moves the position past its field, so the loop stops
 * exactly at the object's end.
 */
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a zzs back from a parcel. Fields that are absent keep their defaults, and unknown ones are
 * skipped.
 */
final class GoogleCertificatesQueryCreator implements Parcelable.Creator<zzs> {

    @Override
    public final zzs createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String packageName = null;
        IBinder certificate = null;
        boolean allowTestKeys = false;
        boolean ignoreTestKeysOverride = false;
        // A repeated id overwrites the earlier value, so the last copy wins. A field that never
        // appears keeps the initial value above, for example false for id 4 in the test's
        // hand-built parcel.
        while (parcel.dataPosition() < end) {
            switch (SafeParcelReader.readHeader(parcel)) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel);
                    break;
                case 2:
                    certificate = SafeParcelReader.readIBinder(parcel);
                    break;
                case 3:
                    allowTestKeys = SafeParcelReader.readBoolean(parcel);
                    break;
                case 4:
                    ignoreTestKeysOverride = SafeParcelReader.readBoolean(parcel);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel);
            }
        }
        // Ids 1 to 4 become the constructor's arguments in that order, and a null package or
        // binder is passed through unchanged.
        return new zzs(packageName, certificate, allowTestKeys, ignoreTestKeysOverride);
    }

    @Override
    public final zzs[] newArray(int size) {
        return new zzs[size];
    }
}

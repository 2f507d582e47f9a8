/*
 * Carries one certificate query across a parcel: a package name, an optional zzi certificate and
 * two test-key flags, written as SafeParcelable fields 1 to 4. zzm.checkCertificate builds it with
 * the direct constructor and hands it to the remote module. The certificate is written as a
 * binder, because zzi is a zzx and the getter returns it as IBinder. The reading constructor turns
 * that binder back into a local zzj by fetching its bytes remotely.
 */
package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import javax.annotation.Nullable;

@SafeParcelable.Class(creator = "GoogleCertificatesQueryCreator")
public final class zzs extends AbstractSafeParcelable {

    /**
     * Read only by decode, in the slices 0–23, 23–51, 51–74, 74–102, 102–125 and 125–151.
     */
    private static short[] encoded = new short[]{7740, 7700, 7700, 7708, 7703, 7710, 7736, 7710, 7689, 7695, 7698, 7709, 7698, 7704,
            7706, 7695, 7710, 7688, 7722, 7694, 7710, 7689, 7682, 7135, 7155, 7145, 7152, 7160, 7100, 7154, 7155, 7144,
            7100, 7145, 7154, 7147, 7150, 7165, 7148, 7100, 7167, 7161, 7150, 7144, 7157, 7162, 7157, 7167, 7165, 7144,
            7161, 788, 828, 828, 820, 831, 822, 784, 822, 801, 807, 826, 821, 826, 816, 818, 807, 822, 800, 770, 806,
            822, 801, 810, 1214, 1170, 1160, 1169, 1177, 1245, 1171, 1170, 1161, 1245, 1160, 1171, 1162, 1167, 1180,
            1165, 1245, 1182, 1176, 1167, 1161, 1172, 1179, 1172, 1182, 1180, 1161, 1176, 19975, 20015, 20015, 20007,
            20012, 20005, 19971, 20005, 20018, 20020, 20009, 20006, 20009, 20003, 20001, 20020, 20005, 20019, 19985,
            20021, 20005, 20018, 20025, 21730, 21732, 21747, 21749, 21736, 21735, 21736, 21730, 21728, 21749, 21732,
            21665, 21731, 21736, 21743, 21733, 21732, 21747, 21665, 21736, 21746, 21665, 21743, 21748, 21741, 21741};
    public static final Parcelable.Creator<zzs> CREATOR = new GoogleCertificatesQueryCreator();

    @SafeParcelable.Field(getter = "getCallingPackage", id = 1)
    private final String callingPackage;
    @Nullable
    @SafeParcelable.Field(getter = "getCallingCertificateBinder", id = 2, type = "android.os.IBinder")
    private final zzi callingCertificate;
    @SafeParcelable.Field(getter = "getAllowTestKeys", id = 3)
    private final boolean allowTestKeys;
    /**
     * When field 4 is missing from a parcel, it reads as false.
     */
    @SafeParcelable.Field(defaultValue = "false", getter = "getIgnoreTestKeysOverride", id = 4)
    private final boolean ignoreTestKeysOverride;

    /**
     * Used when reading from a parcel. The certificate is fetched through the binder. A null
     * binder, null bytes or a RemoteException leave callingCertificate null instead of failing
     * construction. The last two cases are logged.
     */
    @SafeParcelable.Constructor
    zzs(@SafeParcelable.Param(id = 1) String callingPackage, @Nullable @SafeParcelable.Param(id = 2) IBinder callingCertificateBinder, @SafeParcelable.Param(id = 3) boolean allowTestKeys, @SafeParcelable.Param(id = 4) boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        zzi certificate = null;
        if (callingCertificateBinder != null) {
            try {
                // zzx.zzg turns the binder into an object whose zzd() fetches the wrapped bytes
                // from the other side; a null wrapper is treated like null bytes.
                IObjectWrapper wrapper = zzx.zzg(callingCertificateBinder).zzd();
                byte[] bytes = wrapper == null ? null : (byte[]) ObjectWrapper.unwrap(wrapper);
                if (bytes != null) {
                    // zzj is a zzi, so building it runs zzi's 25-byte check on the array it passes
                    // up. A failure there is not a RemoteException and is not caught by this try.
                    certificate = new zzj(bytes);
                } else {
                    Log.e(decode(0, 23, 7803), decode(23, 51, 7068));
                }
            } catch (RemoteException e) {
                Log.e(decode(51, 74, 851), decode(74, 102, 1277), e);
            }
        }
        this.callingCertificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    /**
     * Keeps the given certificate as is, null included, with no remote call.
     */
    zzs(String callingPackage, @Nullable zzi certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.callingCertificate = certificate;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }

    @Nullable
    public final IBinder getCallingCertificateBinder() {
        // Returns the zzi itself as the binder, and this is what field 2 writes.
        return this.callingCertificate;
    }

    public final boolean getAllowTestKeys() {
        return this.allowTestKeys;
    }

    public final boolean getIgnoreTestKeysOverride() {
        return this.ignoreTestKeysOverride;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here must be closed by finishObjectHeader after every field, which
        // records the object's size.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.callingPackage, false);
        // A null certificate only triggers a warning, and writing goes on.
        if (this.callingCertificate == null) {
            Log.w(decode(102, 125, 20032), decode(125, 151, 21633));
        }
        // With the last argument false, a null binder is left out of the parcel, so a reader gets
        // null for field 2 and keeps callingCertificate null.
        SafeParcelWriter.writeIBinder(parcel, 2, this.callingCertificate, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.allowTestKeys);
        SafeParcelWriter.writeBoolean(parcel, 4, this.ignoreTestKeysOverride);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    // Rebuilds a string from a slice of the encoded array, XOR-ed with the given key.
    private static String decode(int start, int end, int key) {
        char[] cArr = new char[(end - start)];
        int i = 0;
        while (i < end - start) {
            cArr[i] = (char) (encoded[start + i] ^ key);
            i++;
        }
        return new String(cArr);
    }
}

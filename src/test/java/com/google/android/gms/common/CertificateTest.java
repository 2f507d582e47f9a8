/*
 * Tests equality and hashing of zzj and the known zzk certificates, and the round trip of a zzs
 * through a parcel. certificateIdentity compares local certificates with each other and with zzy
 * objects that answer only through zzd and zze. queryParcel writes a zzs, rewinds the parcel and
 * reads it back through zzs.CREATOR. It also reads a hand-built parcel with a missing and an
 * unknown field.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    private static byte[] bytes(int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each byte is i*7 truncated to a byte; for example, index 37 gives 259, stored as 3.
            // The same length always yields equal arrays.
            bytes[i] = (byte) (i * 7);
        }
        return bytes;
    }

    // A zzy as another process would offer it, with its own hash and bytes.
    private static zzy remote(int hash, IObjectWrapper bytes) {
        return new zzy() {
            @Override
            public IObjectWrapper zzd() throws RemoteException {
                // A null bytes argument makes zzd throw RemoteException, which equality is
                // expected to treat as not equal.
                if (bytes == null) {
                    throw new RemoteException();
                }
                return bytes;
            }

            @Override
            public int zze() {
                return hash;
            }
        };
    }

    @Test
    public void certificateIdentity() {
        zzj certificate = new zzj(bytes(40));
        byte[] late = bytes(40);
        // Byte 30 lies beyond the 25-byte prefix. The assertions therefore expect an unchanged
        // hash but unequal certificates.
        late[30]++;
        zzj differsLate = new zzj(late);
        assertEquals(certificate, new zzj(bytes(40)));
        assertEquals(certificate.hashCode(), differsLate.hashCode());
        assertNotEquals(certificate, differsLate);
        assertNotEquals(certificate, "not a certificate");
        // The unwrapped bytes must be all 40 bytes, not the prefix, and zze must equal hashCode.
        assertArrayEquals(bytes(40), (byte[]) ObjectWrapper.unwrap(certificate.zzd()));
        assertEquals(certificate.hashCode(), certificate.zze());

        // Any zzy: equal by hash and bytes; a null wrapper or a RemoteException is not equal.
        assertEquals(certificate, remote(certificate.zze(), ObjectWrapper.wrap(bytes(40))));
        assertNotEquals(certificate, remote(certificate.zze() + 1, ObjectWrapper.wrap(bytes(40))));
        assertNotEquals(certificate, remote(certificate.zze(), null));

        // A 24-byte array is one byte short of what a known certificate holds, and construction is
        // expected to throw.
        assertThrows(IllegalArgumentException.class, () -> new zze(bytes(24)));
        zzk[] known = {zzm.zza, zzm.zzb, zzm.zzc, zzm.zzd};
        for (int i = 0; i < known.length; i++) {
            assertEquals(25, known[i].zzc().length);
            // A zzj built from a known certificate's 25 bytes must equal it. The inner loop checks
            // that every pair of known certificates differs.
            assertEquals(known[i], new zzj(known[i].zzc()));
            for (int j = i + 1; j < known.length; j++) {
                assertNotEquals(known[i], known[j]);
            }
        }
    }

    private static zzs read(Parcel parcel) {
        // Writing leaves the position at the end, so it is rewound to 0 before the creator reads.
        parcel.setDataPosition(0);
        return zzs.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void queryParcel() {
        zzj certificate = new zzj(bytes(40));
        Parcel parcel = Parcel.obtain();
        new zzs("com.example", certificate, true, true).writeToParcel(parcel, 0);
        zzs query = read(parcel);
        assertEquals("com.example", query.getCallingPackage());
        assertTrue(query.getAllowTestKeys());
        assertTrue(query.getIgnoreTestKeysOverride());
        assertEquals(certificate, query.getCallingCertificateBinder());

        parcel = Parcel.obtain();
        // With no certificate written, the read query is expected to report a null binder.
        new zzs("com.example", (zzi) null, false, false).writeToParcel(parcel, 0);
        assertNull(read(parcel).getCallingCertificateBinder());

        // Field 4 is absent and an unknown field 9 stands before field 3.
        parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "com.example", false);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        // This call must follow the last field so the header's length covers all three fields;
        // otherwise the creator's loop would stop early.
        SafeParcelWriter.finishObjectHeader(parcel, header);
        query = read(parcel);
        assertEquals("com.example", query.getCallingPackage());
        assertTrue(query.getAllowTestKeys());
        assertFalse(query.getIgnoreTestKeysOverride());
    }
}

/*
 * Holds a 25-byte value whose bytes come from subclasses through zzc, and compares it with any zzy
 * by those bytes. The constructor stores only Arrays.hashCode of its input, and both hashCode and
 * zze return that number. equals first compares the other side's zze() with it, then unwraps the
 * other side's zzd() and compares those bytes with zzc(). zzd exposes zzc() wrapped in
 * ObjectWrapper, the same form that equals unwraps from the other side.
 */
package com.google.android.gms.common;

import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class zzi extends zzx {

    /**
     * Read only by decode, in the slices 0–10, 10–28 and 28–73.
     */
    private static short[] encoded = new short[]{-11990, -11984, -11988, -11954, -11941, -11941, -11946, -11942, -11954, -11950, 28877,
            28901, 28901, 28909, 28902, 28911, 28873, 28911, 28920, 28926, 28899, 28908, 28899, 28905, 28907, 28926,
            28911, 28921, 26119, 26144, 26152, 26157, 26148, 26149, 26209, 26165, 26158, 26209, 26150, 26148, 26165,
            26209, 26118, 26158, 26158, 26150, 26157, 26148, 26209, 26146, 26148, 26163, 26165, 26152, 26151, 26152,
            26146, 26144, 26165, 26148, 26162, 26209, 26151, 26163, 26158, 26156, 26209, 26163, 26148, 26156, 26158,
            26165, 26148};

    private final int hash;

    protected zzi(byte[] bytes) {
        // Any length other than 25 fails here, and a null array throws NullPointerException on
        // .length.
        Preconditions.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    protected static byte[] zzf(String str) {
        try {
            return str.getBytes(decode(0, 10, -11933));
        } catch (UnsupportedEncodingException e) {
            // The charset is treated as always present, so a missing one surfaces as an error
            // rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj instanceof zzy) {
            try {
                zzy other = (zzy) obj;
                // Equal arrays have equal Arrays.hashCode values, so a mismatch rules out equality
                // without making the remote call.
                if (other.zze() != hashCode()) {
                    return false;
                }
                IObjectWrapper wrapper = other.zzd();
                return wrapper != null && Arrays.equals(zzc(), (byte[]) ObjectWrapper.unwrap(wrapper));
            } catch (RemoteException e) {
                // The failure is logged, and control falls through to return false.
                Log.e(decode(10, 28, 28810), decode(28, 73, 26177), e);
            }
        }
        return false;
    }

    abstract byte[] zzc();

    @Override
    public final IObjectWrapper zzd() {
        return ObjectWrapper.wrap(zzc());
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

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int zze() {
        return this.hash;
    }
}

/*
 * Keeps the whole array for zzc, while zzi's constructor gets only a 25-byte prefix copy.
 */
package com.google.android.gms.common;

import java.util.Arrays;

/**
 * A certificate from its whole bytes. Its hash is taken over the first 25 of them.
 */
final class zzj extends zzi {

    private final byte[] bytes;

    zzj(byte[] bytes) {
        // copyOfRange pads with zeros. A 10-byte array therefore passes its 10 bytes followed by
        // 15 zeros.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    final byte[] zzc() {
        return this.bytes;
    }
}

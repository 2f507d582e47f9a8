/*
 * Stores the given array itself, not a copy, and returns it from zzc. The tests expect every known
 * instance to hold exactly 25 bytes.
 */
package com.google.android.gms.common;

/**
 * A known certificate, held as the 25 bytes that it was built with.
 */
abstract class zzk extends zzi {

    private final byte[] bytes;

    zzk(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    final byte[] zzc() {
        return this.bytes;
    }
}

/*
 * An immutable answer made of a pass flag, an optional message and an int code, read through zza,
 * zzb and zzc. The message may be null, as in every passing answer the module builds.
 */
package com.google.android.gms.common;

import androidx.annotation.Nullable;

/**
 * The certificates module's answer to a package query.
 */
public final class zzq {

    private final boolean passed;
    @Nullable
    private final String message;
    private final int code;

    /**
     * Code 4 means that the package was not found.
     */
    zzq(boolean passed, @Nullable String message, int code) {
        this.passed = passed;
        this.message = message;
        this.code = code;
    }

    final boolean zza() {
        return this.passed;
    }

    @Nullable
    final String zzb() {
        return this.message;
    }

    final int zzc() {
        return this.code;
    }
}

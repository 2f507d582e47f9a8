package com.google.android.gms.common;

import androidx.annotation.Nullable;

/**
 * The certificates module's answer to a package query.
 */
public final class zzq {

    private final boolean zza;
    @Nullable
    private final String zzb;
    private final int zzc;

    /**
     * Code 4 means that the package was not found.
     */
    zzq(boolean passed, @Nullable String message, int code) {
        this.zza = passed;
        this.zzb = message;
        this.zzc = code;
    }

    final boolean zza() {
        return this.zza;
    }

    @Nullable
    final String zzb() {
        return this.zzb;
    }

    final int zzc() {
        return this.zzc;
    }
}

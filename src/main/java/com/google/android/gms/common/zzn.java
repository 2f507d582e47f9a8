/*
 * Holds a package query's five constructor arguments in package-visible final fields. Callers read
 * these fields directly, since there are no getters.
 */
package com.google.android.gms.common;

import android.os.IBinder;

/**
 * A package query, sent to the certificates module.
 */
public final class zzn {

    final String zza;
    final boolean zzb;
    final boolean zzc;
    final IBinder zzd;
    final boolean zze;

    zzn(String packageName, boolean allowTestKeys, boolean firstFlag, IBinder context, boolean secondFlag) {
        this.zza = packageName;
        this.zzb = allowTestKeys;
        this.zzc = firstFlag;
        this.zzd = context;
        this.zze = secondFlag;
    }
}

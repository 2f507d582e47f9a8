/*
 * A Binder that also implements zzae, so a module object can travel as an IBinder. zzb casts it
 * back and throws ClassCastException for any other binder.
 */
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder base that a certificates module implements.
 */
public abstract class zzad extends Binder implements zzae {

    // The module is loaded in-process, so the binder is the module itself.
    public static zzae zzb(IBinder iBinder) {
        return (zzae) iBinder;
    }
}

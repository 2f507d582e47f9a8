/*
 * A Binder that implements zzy, so a certificate can be passed as an IBinder. zzg's cast recovers
 * it and throws ClassCastException for other binders.
 */
package com.google.android.gms.common.internal;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder base of a certificate.
 */
public abstract class zzx extends Binder implements zzy {

    // Certificates are only served in-process, so the binder is the certificate itself.
    public static zzy zzg(IBinder iBinder) {
        return (zzy) iBinder;
    }
}

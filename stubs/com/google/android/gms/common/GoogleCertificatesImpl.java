package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.google.android.gms.common.internal.zzad;
import com.google.android.gms.common.internal.zzx;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device's certificates module, which ships in another app on a real device. It
 * answers from the keys that a test or the example trusts, all empty or off until they set them.
 */
public final class GoogleCertificatesImpl extends zzad {

    private static final List<zzi> releaseKeys = new CopyOnWriteArrayList<>();
    private static final List<zzi> testKeys = new CopyOnWriteArrayList<>();
    private static volatile boolean testKeysOverride;

    static void trustReleaseKey(zzi releaseKey) {
        releaseKeys.add(releaseKey);
    }

    static void trustTestKey(zzi testKey) {
        testKeys.add(testKey);
    }

    static void setTestKeysOverride(boolean override) {
        testKeysOverride = override;
    }

    // A release key passes; a test key passes while the query allows test keys, or while the
    // override is on and the query doesn't ignore it.
    private static boolean isTrusted(zzy certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        for (zzi key : releaseKeys) {
            if (key.equals(certificate)) {
                return true;
            }
        }
        if (allowTestKeys || (testKeysOverride && !ignoreTestKeysOverride)) {
            for (zzi key : testKeys) {
                if (key.equals(certificate)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean zze(zzs query, IObjectWrapper packageManager) {
        return isTrusted(zzx.zzg(query.getCallingCertificateBinder()), query.getAllowTestKeys(), query.getIgnoreTestKeysOverride());
    }

    @Override
    public zzq zzf(zzn query) {
        Context context = (Context) ObjectWrapper.unwrap((IObjectWrapper) query.zzd);
        Signature[] signatures;
        try {
            signatures = context.getPackageManager().getPackageInfo(query.zza, PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return new zzq(false, "Package not installed: " + query.zza, 4);
        }
        for (Signature signature : signatures) {
            if (isTrusted(new zzj(signature.toByteArray()), query.zzb, false)) {
                return new zzq(true, null, 0);
            }
        }
        return new zzq(false, null, 1);
    }

    @Override
    public boolean zzg() {
        return testKeysOverride;
    }
}

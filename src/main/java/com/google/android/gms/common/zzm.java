/*
 * Runs certificate checks against a remote module that is loaded once through DynamiteModule and
 * kept in the static certificatesModule. zzb asks the module about a package name with a zzn
 * query. zzc checks a package against a given zzi certificate through checkCertificate. zzd relays
 * the module's zzg() answer. zzb, zzc and zzd each relax StrictMode to allow disk reads and
 * restore the previous policy in finally. Load failures and remote errors are logged and turned
 * into a zzw result, or into false for zzd, instead of being thrown.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzad;
import com.google.android.gms.common.internal.zzae;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamite.DynamiteModule;

import javax.annotation.CheckReturnValue;

/**
 * Static entry point for certificate checks. zza(Context) must run before zzb, zzd or
 * checkCertificate, because they need applicationContext.
 */
@CheckReturnValue
final class zzm {
    /**
     * Read only by decode, where each call takes the half-open slice [start, end) with one key;
     * for example, 0–25 builds zza and 505–523 gives a log tag.
     */
    private static short[] encoded = new short[]{6097, 5987, 6116, 5929, 6097, 5987, 6114, 5969, 5953, 6114, 6115, 6112, 6115, 6115,
            6133, 6129, 5995, 6020, 6121, 6034, 5912, 6094, 5999, 6064, 5900, 3523, 3441, 3573, 3575, 3523, 3441, 3568,
            3359, 3411, 3568, 3569, 3570, 3569, 3569, 3559, 3568, 3408, 3393, 3422, 3364, 3346, 3457, 3385, 3480, 3359,
            3955, 4033, 3911, 3840, 3955, 4033, 3904, 3944, 4067, 3904, 3905, 3906, 3905, 3905, 3914, 3907, 3969, 4003,
            4036, 3845, 3879, 3849, 3955, 4046, 3955, 5398, 5540, 5410, 5518, 5398, 5540, 5413, 5558, 5510, 5413, 5412,
            5415, 5412, 5412, 5423, 5414, 5619, 5539, 5534, 5450, 5467, 5621, 5480, 5587, 5398, -14562, -14538, -14538,
            -14530, -14539, -14532, -14566, -14532, -14549, -14547, -14544, -14529, -14544, -14534, -14536, -14547,
            -14532, -14550, -15300, -15340, -15340, -15332, -15337, -15330, -15304, -15330, -15351, -15345, -15342,
            -15331, -15342, -15336, -15334, -15345, -15330, -15352, -15269, -15341, -15334, -15352, -15269, -15335,
            -15330, -15330, -15339, -15269, -15342, -15339, -15342, -15345, -15342, -15334, -15337, -15342, -15359,
            -15330, -15329, -15269, -15334, -15337, -15351, -15330, -15334, -15329, -15358, -13778, -13767, -13767,
            -13788, -13767, -13717, -13784, -13789, -13778, -13784, -13792, -13790, -13787, -13780, -13717, -13765,
            -13782, -13784, -13792, -13782, -13780, -13778, -13717, -13784, -13778, -13767, -13761, -13790, -13779,
            -13790, -13784, -13782, -13761, -13778, -14440, -14416, -14416, -14408, -14413, -14406, -14436, -14406,
            -14419, -14421, -14410, -14407, -14410, -14404, -14402, -14421, -14406, -14420, -11627, -11598, -11590,
            -11585, -11594, -11593, -11533, -11609, -11588, -11533, -11596, -11594, -11609, -11533, -11628, -11588,
            -11588, -11596, -11585, -11594, -11533, -11600, -11594, -11615, -11609, -11590, -11595, -11590, -11600,
            -11598, -11609, -11594, -11616, -11533, -11595, -11615, -11588, -11586, -11533, -11615, -11594, -11586,
            -11588, -11609, -11594, -15856, -15854, -15847, -15864, -15855, -15848, -15779, -15852, -15853, -15852,
            -15863, -15801, -15779, -9701, -9677, -9677, -9669, -9680, -9671, -9697, -9671, -9682, -9688, -9675, -9670,
            -9675, -9665, -9667, -9688, -9671, -9681, -15327, -15354, -15346, -15349, -15358, -15357, -15289, -15341,
            -15352, -15289, -15360, -15358, -15341, -15289, -15328, -15352, -15352, -15360, -15349, -15358, -15289,
            -15356, -15358, -15339, -15341, -15346, -15359, -15346, -15356, -15354, -15341, -15358, -15340, -15289,
            -15359, -15339, -15352, -15350, -15289, -15339, -15358, -15350, -15352, -15341, -15358, -1435, -1433, -1428,
            -1411, -1436, -1427, -1496, -1429, -1431, -1436, -1436, -12402, -12378, -12378, -12370, -12379, -12372,
            -12406, -12372, -12357, -12355, -12384, -12369, -12384, -12374, -12376, -12355, -12372, -12358, -9948,
            -9981, -9973, -9970, -9977, -9978, -9918, -9962, -9971, -9918, -9979, -9977, -9962, -9918, -9947, -9971,
            -9971, -9979, -9970, -9977, -9918, -9983, -9977, -9968, -9962, -9973, -9980, -9973, -9983, -9981, -9962,
            -9977, -9967, -9918, -9980, -9968, -9971, -9969, -9918, -9968, -9977, -9969, -9971, -9962, -9977, -115,
            -127, -125, -64, -119, -127, -127, -119, -126, -117, -64, -113, -128, -118, -100, -127, -121, -118, -64,
            -119, -125, -99, -64, -119, -127, -127, -119, -126, -117, -115, -117, -100, -102, -121, -120, -121, -115,
            -113, -102, -117, -99, -1682, -1694, -1696, -1757, -1686, -1694, -1694, -1686, -1695, -1688, -1757, -1684,
            -1693, -1687, -1665, -1694, -1692, -1687, -1757, -1686, -1696, -1666, -1757, -1682, -1694, -1696, -1696,
            -1694, -1693, -1757, -1718, -1694, -1694, -1686, -1695, -1688, -1714, -1688, -1665, -1671, -1692, -1685,
            -1692, -1682, -1684, -1671, -1688, -1666, -1724, -1696, -1667, -1695, -12986, -12946, -12946, -12954,
            -12947, -12956, -12990, -12956, -12941, -12939, -12952, -12953, -12952, -12958, -12960, -12939, -12956,
            -12942, -1462, -1427, -1435, -1440, -1431, -1432, -1492, -1416, -1437, -1492, -1429, -1431, -1416, -1492,
            -1461, -1437, -1437, -1429, -1440, -1431, -1492, -1425, -1431, -1410, -1416, -1435, -1430, -1435, -1425,
            -1427, -1416, -1431, -1409, -1492, -1430, -1410, -1437, -1439, -1492, -1410, -1431, -1439, -1437, -1416,
            -1431, -8249, -8251, -8242, -8225, -8250, -8241, -8310, -8253, -8252, -8253, -8226, -8304, -8310, -11688,
            -11664, -11664, -11656, -11661, -11654, -11684, -11654, -11667, -11669, -11658, -11655, -11658, -11652,
            -11650, -11669, -11654, -11668, -14361, -14400, -14392, -14387, -14396, -14395, -14463, -14379, -14386,
            -14463, -14394, -14396, -14379, -14463, -14362, -14386, -14386, -14394, -14387, -14396, -14463, -14398,
            -14396, -14381, -14379, -14392, -14393, -14392, -14398, -14400, -14379, -14396, -14382, -14463, -14393,
            -14381, -14386, -14388, -14463, -14381, -14396, -14388, -14386, -14379, -14396, -11642, -11644, -11633,
            -11618, -11641, -11634, -11573, -11640, -11638, -11641, -11641};

    /**
     * Written only inside loadModule under lock and never set back to null, so once loaded the
     * module is reused by every later call.
     */
    private static volatile zzae certificatesModule;
    /**
     * This is a separate monitor from the class lock that zza synchronizes on, so a slow module
     * load does not block zza.
     */
    private static final Object lock = new Object();
    /**
     * zzb and checkCertificate check that it is non-null before use, and loadModule checks it
     * before the first load.
     */
    private static Context applicationContext;

    static final zzk zza;

    static final zzk zzb;

    static final zzk zzc;

    static final zzk zzd;

    static {
        // Runs at class initialization. Each of the four zzk values is built from a 25-element
        // slice converted by zzi.zzf, so an AssertionError there fails initialization of zzm
        // itself.
        zza = new zze(zzi.zzf(decode(0, 25, 6113)));
        zzb = new zzf(zzi.zzf(decode(25, 50, 3571)));
        zzc = new zzg(zzi.zzf(decode(50, 75, 3907)));
        zzd = new zzh(zzi.zzf(decode(75, 100, 5414)));
    }

    /**
     * Only the first non-null context is kept, stored as its application context. A null first
     * call leaves applicationContext unset, so a later call can still set it. Once it is set,
     * further calls only log a warning and keep the first context.
     */
    static synchronized void zza(Context context) {
        if (applicationContext == null) {
            if (context != null) {
                // Keeping the application context rather than the passed one stops a shorter-lived
                // context, such as an Activity, from being held by this static field.
                applicationContext = context.getApplicationContext();
            }
        } else {
            Log.w(decode(100, 118, -14503), decode(118, 165, -15237));
        }
    }

    static zzw zzb(String packageName, boolean allowTestKeys, boolean firstUnusedFlag, boolean secondUnusedFlag) {
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            // This fails when zza has not stored a context. That exception is not caught below,
            // but the finally still restores the thread policy.
            Preconditions.checkNotNull(applicationContext);
            try {
                loadModule();
                try {
                    // The query carries the package name, allowTestKeys and the application
                    // context, which is wrapped by ObjectWrapper and cast to IBinder for
                    // parceling; its other two flags are always false here.
                    zzq result = certificatesModule.zzf(new zzn(packageName, allowTestKeys, false, (IBinder) ObjectWrapper.wrap(applicationContext), false));
                    if (result.zza()) {
                        return zzw.zzb();
                    }
                    String message = result.zzb();
                    String defaultMessage = decode(165, 199, -13749);
                    if (message == null) {
                        message = defaultMessage;
                    }
                    // Code 4 is the only result code mapped to a failure carrying a
                    // NameNotFoundException, and any other failing code gives zzd(message). For
                    // example, code 4 with a null message yields zze with the default text.
                    if (result.zzc() == 4) {
                        return zzw.zze(message, new PackageManager.NameNotFoundException());
                    }
                    return zzw.zzd(message);
                } catch (RemoteException e) {
                    // A RemoteException leaves the loaded module in place, and the caller gets a
                    // failure carrying the exception.
                    Log.e(decode(275, 293, -9636), decode(293, 338, -15257), e);
                    return zzw.zze(decode(338, 349, -1528), e);
                }
            } catch (DynamiteModule.LoadingException e) {
                // Loading failed, so certificatesModule is still null and the next call retries
                // the load.
                Log.e(decode(199, 217, -14369), decode(217, 262, -11565), e);
                String prefix = decode(262, 275, -15747);
                // A null message is added as the text "null".
                return zzw.zze(prefix + e.getMessage(), e);
            }
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    static zzw zzc(String packageName, zzi certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            // The same StrictMode relaxation as zzb applies, because checkCertificate may load the
            // module.
            return checkCertificate(packageName, certificate, allowTestKeys, ignoreTestKeysOverride);
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    /**
     * Takes no package argument; it only loads the module and relays its zzg() answer.
     */
    static boolean zzd() {
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            loadModule();
            return certificatesModule.zzg();
        } catch (DynamiteModule.LoadingException | RemoteException e) {
            // Both failure kinds are logged and end in false, so false can mean either a failed
            // call or a negative answer.
            Log.e(decode(349, 367, -12343), decode(367, 412, -9886), e);
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
        return false;
    }

    // Loads the remote module once, with double-checked locking.
    private static void loadModule() throws DynamiteModule.LoadingException {
        // certificatesModule is volatile, so this unlocked read sees either null or a fully
        // assigned reference.
        if (certificatesModule == null) {
            Preconditions.checkNotNull(applicationContext);
            synchronized (lock) {
                // Checking again under the lock keeps two threads from loading the module twice.
                // If loading throws, certificatesModule stays null and the next call tries again.
                if (certificatesModule == null) {
                    // The module is loaded with PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING,
                    // a class inside it is instantiated, and the returned IBinder is turned into a
                    // zzae by zzad.zzb.
                    certificatesModule = zzad.zzb(DynamiteModule.load(applicationContext, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING, decode(412, 453, -18)).instantiate(decode(453, 505, -1779)));
                }
            }
        }
    }

    /**
     * Called by zzc and, through the lazy failure message, by itself; it leaves StrictMode to its
     * caller.
     */
    private static zzw checkCertificate(String packageName, zzi certificate, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        try {
            loadModule();
            // loadModule checks the context only while the module is still null, so once the
            // module is loaded this check is what catches a missing context.
            Preconditions.checkNotNull(applicationContext);
            try {
                // The query holds the given zzi as a binder, and the PackageManager travels
                // wrapped in ObjectWrapper. Because && short-circuits, a nested check runs only
                // when the message is built and allowTestKeys is false; that check passes
                // allowTestKeys true and ignoreTestKeysOverride false.
                if (certificatesModule.zze(new zzs(packageName, certificate, allowTestKeys, ignoreTestKeysOverride), ObjectWrapper.wrap(applicationContext.getPackageManager()))) {
                    return zzw.zzb();
                }
                // Without test keys, the lazy message also reports whether the check would pass with them.
                return zzw.zzc(() -> zzw.zzg(packageName, certificate, allowTestKeys,
                        !allowTestKeys && checkCertificate(packageName, certificate, true, false).zza));
            } catch (RemoteException e) {
                // Handled the same way as in zzb: the error is logged and returned as a failure
                // carrying the exception.
                Log.e(decode(581, 599, -11745), decode(599, 644, -14431), e);
                return zzw.zze(decode(644, 655, -11541), e);
            }
        } catch (DynamiteModule.LoadingException e) {
            // Handled the same way as the load failure in zzb, and the module stays null so a
            // later call can retry.
            Log.e(decode(505, 523, -13055), decode(523, 568, -1524), e);
            String prefix = decode(568, 581, -8278);
            return zzw.zze(prefix + e.getMessage(), e);
        }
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
}

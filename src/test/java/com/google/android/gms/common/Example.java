/*
 * Runs as a JUnit test so that Robolectric supplies an application and a package manager. It
 * asserts nothing and only prints. setUpDevice is shared with CertificateCheckTest, which calls it
 * before every test.
 */
package com.google.android.gms.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The example: does the device's part (trusted keys and installed packages), then runs zzm's
 * checks and prints each result. Run it with
 * mvn -B test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        setUpDevice(context);
        zzm.zza(context);
        // com.example.missing is never installed, so its lines show the result for an absent
        // package.
        for (String packageName : new String[]{"com.example.release", "com.example.testkey", "com.example.untrusted", "com.example.missing"}) {
            print("zzb(" + packageName + ", allowTestKeys=false)", zzm.zzb(packageName, false, false, false));
            print("zzb(" + packageName + ", allowTestKeys=true)", zzm.zzb(packageName, true, false, false));
        }
        print("zzc(trusted certificate)", zzm.zzc("com.example.release", zzm.zza, false, false));
        print("zzc(test-key certificate)", zzm.zzc("com.example.testkey", zzm.zzb, false, false));
        print("zzc(untrusted certificate)", zzm.zzc("com.example.untrusted", zzm.zzc, false, false));
        System.out.println("zzd(): " + zzm.zzd());
    }

    // The device's part: trusts one known certificate as a release key and another as a test key,
    // and installs a package signed with each and one signed with an untrusted certificate.
    static void setUpDevice(Context context) {
        // The keys go into static lists, so every call appends them again. Duplicates leave
        // results unchanged.
        GoogleCertificatesImpl.trustReleaseKey(zzm.zza);
        GoogleCertificatesImpl.trustTestKey(zzm.zzb);
        install(context, "com.example.release", zzm.zza);
        install(context, "com.example.testkey", zzm.zzb);
        install(context, "com.example.untrusted", zzm.zzc);
    }

    private static void install(Context context, String packageName, zzi certificate) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The Signature carries the certificate's zzc bytes. The module later reads them back with
        // toByteArray and compares them as a zzj.
        info.signatures = new Signature[]{new Signature(certificate.zzc())};
        // Robolectric's shadow package manager records the package so that getPackageInfo finds it
        // by name.
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void print(String call, zzw result) {
        // zzf runs here, so a message held as a Callable is built only when it is printed.
        System.out.println(call + ": passed=" + result.zza + ", message=" + result.zzf() + ", cause=" + result.zzh());
    }
}

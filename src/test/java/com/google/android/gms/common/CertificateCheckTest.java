/*
 * Calls zzm's entry points against the packages and keys that Example.setUpDevice installs before
 * every test. tearDown resets the static test-keys override so a test that turns it on cannot
 * affect the next one. Trusted keys sit in static lists, so each setUp appends them again.
 * Duplicates do not change a result, because matching stops at the first hit.
 */
package com.google.android.gms.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * zzm's checks through the module's stand-in. zzm's context and module last from test to test, so
 * each test sets up the state that it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateCheckTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Example.setUpDevice(context);
        zzm.zza(context);
    }

    @After
    public void tearDown() {
        GoogleCertificatesImpl.setTestKeysOverride(false);
    }

    @Test
    public void initKeepsFirstContext() throws Exception {
        // The field is read and written by reflection. The finally block restores the saved value
        // so later tests keep the context from setUp.
        Field field = zzm.class.getDeclaredField("applicationContext");
        field.setAccessible(true);
        Context saved = (Context) field.get(null);
        try {
            field.set(null, null);
            // With the field cleared, passing null is expected to leave it null.
            zzm.zza(null);
            assertNull(field.get(null));
            // A ContextWrapper's getApplicationContext delegates to its base, so the field is
            // expected to hold the Robolectric application rather than the wrapper.
            zzm.zza(new ContextWrapper(context));
            assertSame(context, field.get(null));
            ShadowLog.clear();
            // This context returns itself as its application context. The field must keep the
            // earlier context, and the first log entry must be a warning. The log is cleared
            // beforehand so no older entry comes first.
            zzm.zza(new ContextWrapper(context) {
                @Override
                public Context getApplicationContext() {
                    return this;
                }
            });
            assertSame(context, field.get(null));
            assertEquals(Log.WARN, ShadowLog.getLogs().get(0).type);
        } finally {
            field.set(null, saved);
        }
    }

    @Test
    public void packageCheck() {
        // Per setUpDevice, release is signed with the trusted release key, testkey with the
        // trusted test key and untrusted with a key never trusted. missing is not installed.
        assertTrue(zzm.zzb("com.example.release", false, false, false).zza);
        assertFalse(zzm.zzb("com.example.testkey", false, false, false).zza);
        // With the second argument true, the test-key package is expected to pass. The untrusted
        // package still fails and must carry a message.
        assertTrue(zzm.zzb("com.example.testkey", true, false, false).zza);
        zzw untrusted = zzm.zzb("com.example.untrusted", true, false, false);
        assertFalse(untrusted.zza);
        assertNotNull(untrusted.zzf());
        zzw missing = zzm.zzb("com.example.missing", false, false, false);
        assertFalse(missing.zza);
        // An uninstalled package is expected to fail with the package manager's
        // NameNotFoundException as its cause.
        assertTrue(missing.zzh() instanceof PackageManager.NameNotFoundException);
    }

    @Test
    public void certificateCheck() {
        // zzm.zza, zzm.zzb and zzm.zzc are the certificates setUpDevice trusts as the release key,
        // trusts as the test key, and leaves untrusted.
        assertTrue(zzm.zzc("com.example.release", zzm.zza, false, false).zza);
        String testKey = zzm.zzc("com.example.testkey", zzm.zzb, false, false).zzf();
        String unknown = zzm.zzc("com.example.untrusted", zzm.zzc, false, false).zzf();
        // Passing the message as the first argument of assertTrue shows the real text if the check
        // fails.
        assertTrue(testKey, testKey.startsWith("signed with a test key") && testKey.contains("com.example.testkey"));
        assertTrue(unknown, unknown.startsWith("not a known certificate"));
        // With the override on, the test key is expected to pass even though the query disallows
        // test keys. The last argument set to true is expected to make the check ignore the
        // override.
        GoogleCertificatesImpl.setTestKeysOverride(true);
        assertTrue(zzm.zzc("com.example.testkey", zzm.zzb, false, false).zza);
        assertFalse(zzm.zzc("com.example.testkey", zzm.zzb, false, true).zza);
    }

    @Test
    public void moduleFlagFollowsOverride() {
        // Because tearDown resets the override, this first assertion does not depend on earlier
        // tests.
        assertFalse(zzm.zzd());
        GoogleCertificatesImpl.setTestKeysOverride(true);
        assertTrue(zzm.zzd());
    }

    @Test
    public void missingModuleClass() {
        // load ignores the policy and module id, so only the class name decides the outcome. A
        // class the loader cannot find must surface as LoadingException naming it.
        DynamiteModule module = DynamiteModule.load(context, DynamiteModule.PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING, "missing");
        DynamiteModule.LoadingException e = assertThrows(DynamiteModule.LoadingException.class, () -> module.instantiate("com.example.Missing"));
        assertTrue(e.getMessage().contains("com.example.Missing"));
    }
}

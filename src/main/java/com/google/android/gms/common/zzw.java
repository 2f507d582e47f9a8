/*
 * A check result that is either the shared PASSED instance or a failure from one of the static
 * factories. Failure messages are held as Callables, so zzc can defer building the text until zzf
 * reads it. zzg builds the usual text for a certificate that did not pass. Callers read zza for
 * the verdict, zzf for the text and zzh for any cause.
 */
package com.google.android.gms.common;

import androidx.annotation.Nullable;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

import javax.annotation.CheckReturnValue;

/**
 * The result of a certificate check. A failure has a message, which may be computed only when it
 * is read, and may have a cause.
 */
@CheckReturnValue
class zzw {

    /**
     * Every pass returns this one instance, so a pass never carries a message or a cause.
     */
    private static final zzw PASSED = new zzw(true, null, null);

    final boolean zza;
    @Nullable
    private final Callable<String> message;
    @Nullable
    private final Throwable cause;

    private zzw(boolean passed, @Nullable Callable<String> message, @Nullable Throwable cause) {
        this.zza = passed;
        this.message = message;
        this.cause = cause;
    }

    static zzw zzb() {
        return PASSED;
    }

    static zzw zzc(Callable<String> message) {
        return new zzw(false, message, null);
    }

    static zzw zzd(String message) {
        return new zzw(false, () -> message, null);
    }

    static zzw zze(String message, Throwable cause) {
        return new zzw(false, () -> message, cause);
    }

    static String zzg(String packageName, zzi certificate, boolean allowTestKeys, boolean wouldPassWithTestKeys) {
        String digest;
        try {
            // Signum 1 keeps the 32-byte digest positive. %064x restores leading zeros that
            // BigInteger drops, so a digest whose first byte is 0x0a still prints as 64 hex digits
            // beginning 0a.
            digest = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(certificate.zzc())));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so reaching this line means the runtime
            // itself is broken.
            throw new AssertionError(e);
        }
        String verdict = wouldPassWithTestKeys ? "signed with a test key, which is not allowed" : "not a known certificate";
        return String.format("%s: package %s, certificate SHA-256 %s, test keys allowed: %b", verdict, packageName, digest, allowTestKeys);
    }

    // The message, computed now if it was given as a Callable. Null on success.
    @Nullable
    final String zzf() {
        try {
            return this.message == null ? null : this.message.call();
        } catch (Exception e) {
            // Any exception from the Callable, checked or not, reaches the caller wrapped in
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @Nullable
    final Throwable zzh() {
        return this.cause;
    }
}

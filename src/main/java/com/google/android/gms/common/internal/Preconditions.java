/*
 * Guards that throw an exception with no message when their condition fails. checkNotNull returns
 * its argument, so a caller can check and assign in one expression.
 */
package com.google.android.gms.common.internal;

/**
 * Argument checks that throw at once when a caller breaks them.
 */
public final class Preconditions {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}

/*
 * A final zzk subclass that adds nothing and passes its bytes straight to zzk.
 */
package com.google.android.gms.common;

final class zzg extends zzk {

    zzg(byte[] bytes) {
        super(bytes);
    }
}

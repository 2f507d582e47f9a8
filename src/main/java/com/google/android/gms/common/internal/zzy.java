/*
 * Two binder calls on a certificate, each able to throw RemoteException. CertificateTest
 * implements this interface itself to compare foreign certificates.
 */
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * What a certificate's binder offers: its bytes, wrapped, and their hash.
 */
public interface zzy {

    IObjectWrapper zzd() throws RemoteException;

    int zze() throws RemoteException;
}

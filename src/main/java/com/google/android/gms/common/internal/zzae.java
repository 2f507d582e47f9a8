/*
 * The three binder calls a certificates module answers, each of which may throw RemoteException.
 * zze answers a zzs query with a yes or no, zzf turns a zzn query into a zzq, and zzg returns a
 * single flag.
 */
package com.google.android.gms.common.internal;

import android.os.RemoteException;

import com.google.android.gms.common.zzn;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The certificates module: checks a certificate query, checks a package query, and tells whether
 * test keys are allowed on this device.
 */
public interface zzae {

    boolean zze(zzs query, IObjectWrapper packageManager) throws RemoteException;

    zzq zzf(zzn query) throws RemoteException;

    boolean zzg() throws RemoteException;
}

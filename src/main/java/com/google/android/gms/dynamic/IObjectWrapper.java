package com.google.android.gms.dynamic;

/**
 * An object handed across a binder call.
 */
public interface IObjectWrapper {
}

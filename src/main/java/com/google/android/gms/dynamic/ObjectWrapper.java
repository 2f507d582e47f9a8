/*
 * Boxes any object in a Binder so it can go where an IObjectWrapper is expected. unwrap returns
 * the same reference, including null if null was wrapped.
 */
package com.google.android.gms.dynamic;

import android.os.Binder;

/**
 * Wraps an object in a binder, and gives it back.
 */
public final class ObjectWrapper extends Binder implements IObjectWrapper {

    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        // A wrapper that wrap did not create throws ClassCastException here, and a null wrapper
        // throws NullPointerException.
        return ((ObjectWrapper) wrapper).object;
    }
}

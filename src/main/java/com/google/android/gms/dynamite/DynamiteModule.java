/*
 * load ignores its policy and module id and keeps only the context. instantiate then uses that
 * context's class loader to load the named class, call its no-argument constructor and cast the
 * result to IBinder.
 */
package com.google.android.gms.dynamite;

import android.content.Context;
import android.os.IBinder;

/**
 * Loads a module and makes its classes. Only the local version of a module, bundled with the app,
 * exists here, so every policy loads that one.
 */
public final class DynamiteModule {

    public static final int PREFER_HIGHEST_OR_LOCAL_VERSION_NO_FORCE_STAGING = 0;

    private final Context context;

    private DynamiteModule(Context context) {
        this.context = context;
    }

    public static DynamiteModule load(Context context, int policy, String moduleId) {
        return new DynamiteModule(context);
    }

    public IBinder instantiate(String className) throws LoadingException {
        try {
            return (IBinder) this.context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            // A missing class, a missing or inaccessible no-argument constructor, a constructor
            // that throws, or an object that is not an IBinder all arrive here. The message names
            // the class, which missingModuleClass checks.
            throw new LoadingException("Failed to instantiate module class " + className + ": " + e, e);
        }
    }

    public static class LoadingException extends Exception {

        LoadingException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

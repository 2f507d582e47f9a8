/*
 * Declares annotations for a class's creator, each field's id and getter, and the constructor with
 * its parameter ids. None sets a retention, so by Java's default they are kept in class files but
 * not at run time.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * A Parcelable whose fields are written by id, so that a reader skips the ids it doesn't know and
 * leaves absent fields at their defaults.
 */
public interface SafeParcelable extends Parcelable {

    @interface Class {
        String creator();
    }

    @interface Field {
        int id();

        String getter();

        String type() default "";

        String defaultValue() default "";
    }

    @interface Constructor {
    }

    @interface Param {
        int id();
    }
}

/*
 * Returns 0 from describeContents, so no subclass reports special contents such as file
 * descriptors.
 */
package com.google.android.gms.common.internal.safeparcel;

/**
 * The Parcelable base of a SafeParcelable.
 */
public abstract class AbstractSafeParcelable implements SafeParcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}

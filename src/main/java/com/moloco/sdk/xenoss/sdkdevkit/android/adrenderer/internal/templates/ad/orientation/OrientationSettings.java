/*
 * Holds an immutable pair of an orientation and whether it may change, with value equality so two
 * settings built from the same values compare and hash alike.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

import unnamed.pr0;

public final class OrientationSettings {
    public final Orientation orientation;
    public final boolean allowOrientationChange;

    /**
     * The no-argument form gives Orientation.None with orientation changes allowed.
     */
    public OrientationSettings() {
        Orientation defaultOrientation = Orientation.None;
        this.orientation = defaultOrientation;
        this.allowOrientationChange = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrientationSettings)) return false;
        OrientationSettings other = (OrientationSettings) o;
        // Orientations are compared by reference, and equal references give equal hash codes
        // below, so equals and hashCode stay consistent.
        if (this.orientation != other.orientation) return false;
        return this.allowOrientationChange == other.allowOrientationChange;
    }

    @Override
    public final int hashCode() {
        // Multiplies the orientation's hash by 31 and adds the boolean's hash, so swapping only
        // the flag still changes the result.
        int result = this.orientation.hashCode() * 31;
        return Boolean.hashCode(this.allowOrientationChange) + result;
    }

    @Override
    public final String toString() {
        // The boolean and the closing ')' character are handed to pr0.p to finish the text that
        // the StringBuilder started.
        return pr0.p(new StringBuilder("OrientationSettings(orientation=").append(this.orientation)
                .append(", allowOrientationChange="), this.allowOrientationChange, ')');
    }

    public OrientationSettings(Orientation orientation, boolean allowOrientationChange) {
        this.orientation = orientation;
        this.allowOrientationChange = allowOrientationChange;
    }
}

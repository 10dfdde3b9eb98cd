/*
 * Stand-in for LocationSettingsStates (not the real library).
 */
package com.google.android.gms.location;

public final class LocationSettingsStates {

    /**
     * This stub keeps only one flag for isLocationPresent, while the library's class derives that
     * answer from separate GPS and network presence flags.
     */
    private final boolean locationPresent;

    LocationSettingsStates(boolean locationPresent) {
        this.locationPresent = locationPresent;
    }

    public boolean isLocationPresent() {
        return locationPresent;
    }
}

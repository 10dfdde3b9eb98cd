/*
 * Stand-in for the fused location LocationRequest (not the real library): the request's settings,
 * which the settings check of the SettingsClient stand-in does not read.
 */
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;
    private long interval = 3600000;
    private long fastestInterval = 600000;

    public int getPriority() {
        return priority;
    }

    /**
     * Any value is accepted here, whereas the library's setPriority rejects unknown priorities
     * with IllegalArgumentException.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }
}

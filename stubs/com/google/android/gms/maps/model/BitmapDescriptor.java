/*
 * Stand-in for Google Maps' BitmapDescriptor (not the real library): an image for the map, which
 * the plain map does not draw.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}

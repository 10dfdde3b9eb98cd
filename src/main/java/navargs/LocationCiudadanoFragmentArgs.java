/*
 * Holds locationFragment's two string arguments as immutable fields behind getters. fromBundle
 * checks both before building the holder, so a screen that reads its arguments through it fails at
 * once with IllegalArgumentException instead of carrying a null id. The public constructor skips
 * that check.
 */
package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of locationFragment: the queja's id and name, read from the keys its writers put
 * (quejaId, quejaTexto).
 */
public final class LocationCiudadanoFragmentArgs implements NavArgs {
    private final String quejaId;
    private final String quejaTexto;

    public LocationCiudadanoFragmentArgs(String quejaId, String quejaTexto) {
        this.quejaId = quejaId;
        this.quejaTexto = quejaTexto;
    }

    public static LocationCiudadanoFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so the bundle unparcels with the app's classes.
        bundle.setClassLoader(LocationCiudadanoFragmentArgs.class.getClassLoader());
        String quejaId = bundle.getString("quejaId");
        // getString returns null both for an absent key and for a key stored with a null value, so
        // the two cases are rejected alike. An empty string passes.
        if (quejaId == null) {
            throw new IllegalArgumentException("Required argument \"quejaId\" is missing or null");
        }
        String quejaTexto = bundle.getString("quejaTexto");
        if (quejaTexto == null) {
            throw new IllegalArgumentException("Required argument \"quejaTexto\" is missing or null");
        }
        return new LocationCiudadanoFragmentArgs(quejaId, quejaTexto);
    }

    public String getQuejaId() {
        return quejaId;
    }

    public String getQuejaTexto() {
        return quejaTexto;
    }
}

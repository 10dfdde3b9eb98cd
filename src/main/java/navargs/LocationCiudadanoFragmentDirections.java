/*
 * Produces the NavDirections that the location screen hands to its NavController. The action id
 * picks the report form as the destination, and the Bundle carries the two strings under the keys
 * the form's arguments class reads.
 */
package navargs;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import mx.gob.peltenia.R;

/**
 * Navigation out of locationFragment: to the report form, with the queja under the keys
 * AddReporteQuejaFragmentArgs reads.
 */
public final class LocationCiudadanoFragmentDirections {
    private LocationCiudadanoFragmentDirections() {
    }

    /**
     * Each call returns a fresh anonymous NavDirections. Its getArguments builds a new Bundle
     * every time, so a caller can change one Bundle without touching another. Null strings are put
     * into the Bundle as they are.
     */
    public static NavDirections actionLocationCiudadanoToReporte(final String quejaId, final String quejaTexto) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_locationFragment_to_addReporteQuejaFragment;
            }

            @Override
            public Bundle getArguments() {
                Bundle arguments = new Bundle();
                arguments.putString("quejaId", quejaId);
                arguments.putString("quejaTexto", quejaTexto);
                return arguments;
            }
        };
    }
}

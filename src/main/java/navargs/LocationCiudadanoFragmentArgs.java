package navargs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of locationFragment: the queja's id and name, read from the keys its writers put
 * (quejaId, quejaTexto).
 */
public final class LocationCiudadanoFragmentArgs implements NavArgs {
    private final String idReporte;
    private final String nombreReporte;

    public LocationCiudadanoFragmentArgs(String idReporte, String nombreReporte) {
        this.idReporte = idReporte;
        this.nombreReporte = nombreReporte;
    }

    public static LocationCiudadanoFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(LocationCiudadanoFragmentArgs.class.getClassLoader());
        String idReporte = bundle.getString("quejaId");
        if (idReporte == null) {
            throw new IllegalArgumentException("Required argument \"quejaId\" is missing or null");
        }
        String nombreReporte = bundle.getString("quejaTexto");
        if (nombreReporte == null) {
            throw new IllegalArgumentException("Required argument \"quejaTexto\" is missing or null");
        }
        return new LocationCiudadanoFragmentArgs(idReporte, nombreReporte);
    }

    public String getIdReporte() {
        return idReporte;
    }

    public String getNombreReporte() {
        return nombreReporte;
    }
}

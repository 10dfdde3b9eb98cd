package solucion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the solution form: the report to solve and the queja it belongs to (categoria is
 * the queja id, subcategoria its text), passed on to the reports list after submitting.
 */
public final class SolucionArgs implements NavArgs {
    @NonNull
    public final String reporteQuejaId;
    @NonNull
    public final String categoria;
    @NonNull
    public final String subcategoria;

    public SolucionArgs(@NonNull String reporteQuejaId, @NonNull String categoria,
            @NonNull String subcategoria) {
        this.reporteQuejaId = reporteQuejaId;
        this.categoria = categoria;
        this.subcategoria = subcategoria;
    }

    @NonNull
    public static SolucionArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(SolucionArgs.class.getClassLoader());
        return new SolucionArgs(required(bundle, "reporteQuejaId"), required(bundle, "categoria"),
            required(bundle, "subcategoria"));
    }

    private static String required(Bundle bundle, String key) {
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing or null");
        }
        return value;
    }
}

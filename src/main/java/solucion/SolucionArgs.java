/*
 * Reads the solution form's three required arguments through SolucionadorArgs.required. A missing
 * key therefore throws IllegalArgumentException naming it. The keys match the ones
 * SolucionadorFragmentDirections writes.
 */
package solucion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import navargs.SolucionadorArgs;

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
        // The checks run in the order reporteQuejaId, categoria, subcategoria, and the first
        // missing key is the one reported.
        return new SolucionArgs(SolucionadorArgs.required(bundle, "reporteQuejaId"),
            SolucionadorArgs.required(bundle, "categoria"), SolucionadorArgs.required(bundle, "subcategoria"));
    }
}

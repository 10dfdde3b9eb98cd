/*
 * Parses the resolver location screen's Bundle into three public final fields, each required. The
 * static helper required is also used by SolucionArgs, so both screens report a missing argument
 * with the same IllegalArgumentException message naming the key.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the resolver location screen: the report id (key reporQuejaId, as the reports list
 * writes it), the queja id and the queja text.
 */
public final class SolucionadorArgs implements NavArgs {
    @NonNull
    public final String reporteQuejaId;
    @NonNull
    public final String quejaId;
    @NonNull
    public final String quejaTexto;

    public SolucionadorArgs(@NonNull String reporteQuejaId, @NonNull String quejaId, @NonNull String quejaTexto) {
        this.reporteQuejaId = reporteQuejaId;
        this.quejaId = quejaId;
        this.quejaTexto = quejaTexto;
    }

    @NonNull
    public static SolucionadorArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(SolucionadorArgs.class.getClassLoader());
        // The checks run in argument order: reporQuejaId, then quejaId, then quejaTexto. With
        // several keys missing, the exception names the first of them.
        return new SolucionadorArgs(required(bundle, "reporQuejaId"), required(bundle, "quejaId"),
            required(bundle, "quejaTexto"));
    }

    /** The string argument under key; its absence is an IllegalArgumentException. */
    public static String required(Bundle bundle, String key) {
        // A missing key and a null value both give null here, and either way the call throws. An
        // empty string is returned as a valid value.
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing or null");
        }
        return value;
    }
}

package mx.gob.peltenia.ui.selmeLix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The report the resolver details screen shows, read from the key the reports list writes.
 */
public final class DetallesReporteQuejasSolucionadorFragmentArgs implements NavArgs {
    @NonNull
    public final String reporteQuejaId;

    public DetallesReporteQuejasSolucionadorFragmentArgs(@NonNull String reporteQuejaId) {
        this.reporteQuejaId = reporteQuejaId;
    }

    @NonNull
    public static DetallesReporteQuejasSolucionadorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(DetallesReporteQuejasSolucionadorFragmentArgs.class.getClassLoader());
        String reporteQuejaId = bundle.getString("reporteQuejaId");
        if (reporteQuejaId == null) {
            throw new IllegalArgumentException("Required argument \"reporteQuejaId\" is missing or null");
        }
        return new DetallesReporteQuejasSolucionadorFragmentArgs(reporteQuejaId);
    }
}

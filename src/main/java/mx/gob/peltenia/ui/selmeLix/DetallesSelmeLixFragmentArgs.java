package mx.gob.peltenia.ui.selmeLix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The report the citizen details screen shows, read from the key the reports list writes.
 */
public final class DetallesSelmeLixFragmentArgs implements NavArgs {
    @NonNull
    public final String reporteQuejaId;

    public DetallesSelmeLixFragmentArgs(@NonNull String reporteQuejaId) {
        this.reporteQuejaId = reporteQuejaId;
    }

    @NonNull
    public static DetallesSelmeLixFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(DetallesSelmeLixFragmentArgs.class.getClassLoader());
        String reporteQuejaId = bundle.getString("reporteQuejaId");
        if (reporteQuejaId == null) {
            throw new IllegalArgumentException("Required argument \"reporteQuejaId\" is missing or null");
        }
        return new DetallesSelmeLixFragmentArgs(reporteQuejaId);
    }
}

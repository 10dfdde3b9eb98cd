/*
 * Packs the report id and the queja's id and text into a Bundle for the action to the solution
 * form. The keys are the ones SolucionArgs.fromBundle reads, so the queja's id travels under
 * categoria and its text under subcategoria.
 */
package navargs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import mx.gob.peltenia.R;

/**
 * From the resolver location screen to the solution form.
 */
public final class SolucionadorFragmentDirections {
    private SolucionadorFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSolucionador(@NonNull String reporteQuejaId,
            @NonNull String categoria, @NonNull String subcategoria) {
        // The Bundle is built once, before the NavDirections exists. Every getArguments call
        // returns that same instance, so a change one caller makes to it shows up in later calls.
        Bundle arguments = new Bundle();
        arguments.putString("reporteQuejaId", reporteQuejaId);
        arguments.putString("categoria", categoria);
        arguments.putString("subcategoria", subcategoria);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_locationSolucionadorFragment_to_addSolucionFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}

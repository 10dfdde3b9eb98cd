/*
 * Gives the two ways out of the solution form as NavDirections. One is a plain back action with no
 * arguments. The other is the submitted action, which renames the form's categoria and
 * subcategoria back to the keys the reports list reads.
 */
package solucion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import mx.gob.peltenia.R;

/**
 * Actions leaving the solution form: back (pops the form) and, after submitting, the reports list
 * of the queja (quejaId, quejaTexto).
 */
public final class SolucionNavDirections {
    private SolucionNavDirections() {
    }

    @NonNull
    public static NavDirections actionBack() {
        // ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.action_addSolucionFragment_back);
    }

    @NonNull
    public static NavDirections actionSubmitted(@NonNull String categoria, @NonNull String subcategoria) {
        Bundle arguments = new Bundle();
        // The values are renamed on the way out: categoria becomes quejaId and subcategoria
        // becomes quejaTexto. For example, categoria q-agua arrives as quejaId q-agua. The Bundle
        // is built once and shared by every getArguments call.
        arguments.putString("quejaId", categoria);
        arguments.putString("quejaTexto", subcategoria);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_addSolucionFragment_to_selmeLixFragment;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}

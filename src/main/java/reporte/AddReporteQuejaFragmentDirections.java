/*
 * Supplies the navigation action that leaves the complaint-report screen for the complaint screen.
 * actionExit and Companion.actionToQuejaFragment both build the same argument-free action from one
 * generated id.
 */
package reporte;

import mx.gob.peltenia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class AddReporteQuejaFragmentDirections {
    public static final AddReporteQuejaFragmentDirections.Companion Companion = new AddReporteQuejaFragmentDirections.Companion();

    /**
     * The name AddReporteQuejaFragment calls: the same action as Companion.actionToQuejaFragment().
     */
    public static NavDirections actionExit() {
        return Companion.actionToQuejaFragment();
    }

    public static final class Companion {
        /**
         * Each call builds a new ActionOnlyNavDirections, which carries no arguments.
         */
        public final NavDirections actionToQuejaFragment() {
            return new ActionOnlyNavDirections(R.id.action_addReporteQuejaFragment_to_quejaFragment);
        }

        public Companion() {
        }
    }
}

package reporte;

import mx.gob.peltenia.R;

import o1.a_2;
import o1.t_2;

public final class AddReporteQuejaFragmentDirections {
    public static final AddReporteQuejaFragmentDirections.Companion Companion = new AddReporteQuejaFragmentDirections.Companion();

    public static final class Companion {
        /**
         * Builds a new object for this action id on every call, with no arguments attached.
         */
        public final t_2 actionToQuejaFragment() {
            return new a_2(R.id.action_addReporteQuejaFragment_to_quejaFragment);
        }

        public Companion() {
        }
    }
}

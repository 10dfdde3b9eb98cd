/*
 * Builds the navigation requests that leave the SelmeLix screen. The actions companion offers one
 * factory per route, each returning a NavDirections object that pairs a fixed action id from R.id
 * with the route's string arguments. The adapters call these factories with values read from a
 * ReporteQueja, and NavController.navigate reads getActionId and getArguments from the returned
 * object. Every argument is required and non-null, checked once in the factory and again in the
 * action's constructor.
 */
package selmelix;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mx.gob.peltenia.R;

import androidx.navigation.NavDirections;

public final class SelmeLixFragmentDirections {
    /**
     * Single shared factory instance; callers reach every route through
     * SelmeLixFragmentDirections.actions.
     */
    @NotNull
    public static final Companion actions = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker constructor used for the static actions field; the marker is never read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final NavDirections actionToLocation(@NotNull String quejaId, @NotNull String quejaTexto) {
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            return new ActionSelmeLixFragmentToLocationFragment(quejaId, quejaTexto);
        }

        /**
         * The first parameter takes the report's own id. ReporteQuejaEstatusAdapter passes
         * item.getId() there and the complaint's quejaId second, so the two must not be swapped.
         */
        @NotNull
        public final NavDirections actionToLocationSolucionador(
            @NotNull String reporQuejaId,
            @NotNull String quejaId,
            @NotNull String quejaTexto
        ) {
            Intrinsics.checkNotNullParameter(reporQuejaId, "reporQuejaId");
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            return new ActionSelmeLixFragmentToLocationSolucionadorFragment(reporQuejaId, quejaId, quejaTexto);
        }

        /**
         * Both detail routes carry only the report id under the key reporteQuejaId; they differ
         * only in the action, and thus the destination, that they name.
         */
        @NotNull
        public final NavDirections actionToDetalles(@NotNull String reporteQuejaId) {
            Intrinsics.checkNotNullParameter(reporteQuejaId, "reporteQuejaId");
            return new ActionSelmeLixFragmentToDetallesSelmeLixFragment(reporteQuejaId);
        }

        /**
         * Called by ReporteQuejaAdapter and ReporteQuejaEstatusAdapter when a row is tapped.
         */
        @NotNull
        public final NavDirections actionToDetallesSolucionador(@NotNull String reporteQuejaId) {
            Intrinsics.checkNotNullParameter(reporteQuejaId, "reporteQuejaId");
            return new ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment(reporteQuejaId);
        }
    }

    /**
     * Request for the location route. Its fields are final and set once, and actionId is fixed by
     * the class rather than by the caller.
     */
    public static final class ActionSelmeLixFragmentToLocationFragment implements NavDirections {
        @NotNull
        public final String quejaId;

        @NotNull
        public final String quejaTexto;

        public final int actionId;

        public ActionSelmeLixFragmentToLocationFragment(@NotNull String quejaId, @NotNull String quejaTexto) {
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            this.quejaId = quejaId;
            this.quejaTexto = quejaTexto;
            // The resource id of the navigation action, which navigate uses to find the route in
            // the current graph.
            actionId = R.id.action_selmeLixFragment_to_locationFragment;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call. Its keys must match what the receiving side reads;
            // SelmeLixFragmentArgs.fromBundle, for one, expects exactly quejaId and quejaTexto.
            Bundle result = new Bundle();
            result.putString("quejaId", quejaId);
            result.putString("quejaTexto", quejaTexto);
            return result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            // actionId is left out of equality because it is the same for every instance of this
            // class, which this instanceof check already ensures.
            if (!(object instanceof ActionSelmeLixFragmentToLocationFragment)) return false;

            ActionSelmeLixFragmentToLocationFragment other = (ActionSelmeLixFragmentToLocationFragment) object;
            if (!Intrinsics.areEqual(quejaId, other.quejaId)) return false;
            if (!Intrinsics.areEqual(quejaTexto, other.quejaTexto)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Same formula as SelmeLixFragmentArgs.hashCode, so equal string pairs give equal
            // hashes in both types.
            int result = quejaId.hashCode();
            result = 31 * result + quejaTexto.hashCode();

            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "ActionSelmeLixFragmentToLocationFragment(quejaId=" + quejaId + ", quejaTexto="
                + quejaTexto + ')';
        }
    }

    /**
     * Request for the solver's location route, carrying the report id alongside the complaint id
     * and text.
     */
    public static final class ActionSelmeLixFragmentToLocationSolucionadorFragment implements NavDirections {
        @NotNull
        public final String reporQuejaId;

        @NotNull
        public final String quejaId;

        @NotNull
        public final String quejaTexto;

        public final int actionId;

        public ActionSelmeLixFragmentToLocationSolucionadorFragment(
            @NotNull String reporQuejaId,
            @NotNull String quejaId,
            @NotNull String quejaTexto
        ) {
            Intrinsics.checkNotNullParameter(reporQuejaId, "reporQuejaId");
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            this.reporQuejaId = reporQuejaId;
            this.quejaId = quejaId;
            this.quejaTexto = quejaTexto;
            actionId = R.id.action_selmeLixFragment_to_locationSolucionadorFragment;
        }

        @Override
        public Bundle getArguments() {
            // Keys are written with the same spelling as the fields, including reporQuejaId.
            Bundle result = new Bundle();
            result.putString("reporQuejaId", reporQuejaId);
            result.putString("quejaId", quejaId);
            result.putString("quejaTexto", quejaTexto);
            return result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ActionSelmeLixFragmentToLocationSolucionadorFragment)) return false;

            ActionSelmeLixFragmentToLocationSolucionadorFragment other = (ActionSelmeLixFragmentToLocationSolucionadorFragment) object;
            // Fields are compared in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(reporQuejaId, other.reporQuejaId)) return false;
            if (!Intrinsics.areEqual(quejaId, other.quejaId)) return false;
            if (!Intrinsics.areEqual(quejaTexto, other.quejaTexto)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Folds all three strings in order: with hashes 1, 2 and 3 the result is (31 * 1 + 2)
            // * 31 + 3 = 1026.
            int result = reporQuejaId.hashCode();
            result = 31 * result + quejaId.hashCode();
            result = 31 * result + quejaTexto.hashCode();

            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "ActionSelmeLixFragmentToLocationSolucionadorFragment(reporQuejaId=" + reporQuejaId
                + ", quejaId=" + quejaId + ", quejaTexto=" + quejaTexto + ')';
        }
    }

    /**
     * Request for the citizen detail route; the report id is its only argument.
     */
    public static final class ActionSelmeLixFragmentToDetallesSelmeLixFragment implements NavDirections {
        @NotNull
        public final String reporteQuejaId;

        public final int actionId;

        public ActionSelmeLixFragmentToDetallesSelmeLixFragment(@NotNull String reporteQuejaId) {
            Intrinsics.checkNotNullParameter(reporteQuejaId, "reporteQuejaId");
            this.reporteQuejaId = reporteQuejaId;
            actionId = R.id.action_selmeLixFragment_to_detallesSelmeLixFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("reporteQuejaId", reporteQuejaId);
            return result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ActionSelmeLixFragmentToDetallesSelmeLixFragment)) return false;

            ActionSelmeLixFragmentToDetallesSelmeLixFragment other = (ActionSelmeLixFragmentToDetallesSelmeLixFragment) object;
            if (!Intrinsics.areEqual(reporteQuejaId, other.reporteQuejaId)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // With a single field the hash is just that string's hash, consistent with equals
            // comparing only reporteQuejaId.
            return reporteQuejaId.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "ActionSelmeLixFragmentToDetallesSelmeLixFragment(reporteQuejaId="
                + reporteQuejaId + ')';
        }
    }

    /**
     * Request for the solver detail route, with the same one-argument shape as the citizen detail
     * request but a different action id.
     */
    public static final class ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment implements NavDirections {
        @NotNull
        public final String reporteQuejaId;

        public final int actionId;

        public ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment(
            @NotNull String reporteQuejaId) {
            Intrinsics.checkNotNullParameter(reporteQuejaId, "reporteQuejaId");
            this.reporteQuejaId = reporteQuejaId;
            actionId = R.id.action_selmeLixFragment_to_detallesReporteQuejassSolucionadorFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Same key, reporteQuejaId, as the citizen detail request writes.
            result.putString("reporteQuejaId", reporteQuejaId);
            return result;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment))
                return false;

            ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment other = (ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment) object;
            if (!Intrinsics.areEqual(reporteQuejaId, other.reporteQuejaId)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return reporteQuejaId.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            return "ActionSelmeLixFragmentToDetallesReporteQuejassSolucionadorFragment(reporteQuejaId="
                + reporteQuejaId + ')';
        }
    }
}

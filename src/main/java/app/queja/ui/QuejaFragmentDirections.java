/*
 * Builds the navigation actions that leave the Queja fragment. The shared factory returns an
 * action-only direction for adding a Queja, or an ActionToLocation or ActionToSelmeLix object
 * holding a Queja id and text. Each of those two classes carries a fixed navigation action id,
 * hands the two strings to the navigation library as a Bundle, and defines value equality over
 * them.
 */
package app.queja.ui;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import mx.gob.peltenia.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuejaFragmentDirections {
    /**
     * A single stateless factory used by the list adapters; its methods create a new direction
     * object on every call.
     */
    public static final ActionFactory factory = new ActionFactory(null);

    /**
     * The constructor rejects null arguments, so equals, hashCode and getArguments can read both
     * strings without null checks.
     */
    public static final class ActionToLocation implements NavDirections {
        public final int actionId;
        public final String quejaId;
        public final String quejaTexto;

        public ActionToLocation(String quejaId, String quejaTexto) {
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            this.quejaId = quejaId;
            this.quejaTexto = quejaTexto;
            this.actionId = R.id.action_quejaFragment_to_locationFragment;
        }

        /**
         * Compares only the two strings; actionId needs no check because every instance of this
         * class gets the same resource id.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToLocation)) {
                return false;
            }
            ActionToLocation actionToLocation = (ActionToLocation) other;
            if (!Intrinsics.areEqual(this.quejaId, actionToLocation.quejaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.quejaTexto, actionToLocation.quejaTexto)) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        /**
         * Builds a fresh Bundle on each call with the keys quejaId and quejaTexto; a receiving
         * screen must read these exact keys.
         */
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("quejaId", this.quejaId);
            result.putString("quejaTexto", this.quejaTexto);
            return result;
        }

        /**
         * Combines the two strings as quejaId's hash times 31 plus quejaTexto's hash; for "a" (97)
         * and "b" (98) that gives 97*31+98 = 3105.
         */
        public int hashCode() {
            return (this.quejaId.hashCode() * 31) + this.quejaTexto.hashCode();
        }

        public String toString() {
            return "ActionQuejaFragmentToLocationFragment(quejaId=" + this.quejaId + ", quejaTexto=" + this.quejaTexto + ')';
        }
    }

    /**
     * Same shape as ActionToLocation but tied to the selmeLix destination's action id; the
     * adapters pass the Queja name as quejaTexto.
     */
    public static final class ActionToSelmeLix implements NavDirections {
        public final int actionId;
        public final String quejaId;
        public final String quejaTexto;

        public ActionToSelmeLix(String quejaId, String quejaTexto) {
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            this.quejaId = quejaId;
            this.quejaTexto = quejaTexto;
            this.actionId = R.id.action_quejaFragment_to_selmeLixFragment;
        }

        /**
         * Equal when both quejaId and quejaTexto match; an ActionToLocation with the same strings
         * is not equal, because of the instanceof test.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToSelmeLix)) {
                return false;
            }
            ActionToSelmeLix actionToSelmeLix = (ActionToSelmeLix) other;
            if (!Intrinsics.areEqual(this.quejaId, actionToSelmeLix.quejaId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.quejaTexto, actionToSelmeLix.quejaTexto)) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("quejaId", this.quejaId);
            result.putString("quejaTexto", this.quejaTexto);
            return result;
        }

        /**
         * Uses the same 31-based combination as ActionToLocation, so equal objects give equal
         * hashes within this class.
         */
        public int hashCode() {
            return (this.quejaId.hashCode() * 31) + this.quejaTexto.hashCode();
        }

        public String toString() {
            return "ActionQuejaFragmentToSelmeLixFragment(quejaId=" + this.quejaId + ", quejaTexto=" + this.quejaTexto + ')';
        }
    }

    public static final class ActionFactory {
        public ActionFactory() {
        }

        public ActionFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Carries no arguments, only the to_add_queja_fragment action id.
         */
        public final NavDirections actionQuejaFragmentToAddQuejaFragment() {
            return new ActionOnlyNavDirections(R.id.to_add_queja_fragment);
        }

        public final NavDirections actionToLocation(String quejaId, String quejaTexto) {
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            return new ActionToLocation(quejaId, quejaTexto);
        }

        public final NavDirections actionToSelmeLix(String quejaId, String quejaTexto) {
            Intrinsics.checkNotNullParameter(quejaId, "quejaId");
            Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
            return new ActionToSelmeLix(quejaId, quejaTexto);
        }
    }
}

/*
 * Holds the two string arguments, quejaId and quejaTexto, that a destination receives, and
 * rebuilds them from a Bundle. Both must be non-null: the constructor rejects null, and fromBundle
 * throws IllegalArgumentException for a missing key or a null value. Equality and hash cover both
 * fields, so two instances with the same strings are interchangeable.
 */
package selmelix;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class SelmeLixFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String quejaId;

    @NotNull
    public final String quejaTexto;

    public SelmeLixFragmentArgs(@NotNull String quejaId, @NotNull String quejaTexto) {
        Intrinsics.checkNotNullParameter(quejaId, "quejaId");
        Intrinsics.checkNotNullParameter(quejaTexto, "quejaTexto");
        this.quejaId = quejaId;
        this.quejaTexto = quejaTexto;
    }

    /**
     * Static entry point that forwards to Companion.fromBundle, so callers need not go through the
     * Companion instance.
     */
    public static final SelmeLixFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @NotNull
    public final String getQuejaId() {
        return quejaId;
    }

    @NotNull
    public final String getQuejaTexto() {
        return quejaTexto;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SelmeLixFragmentArgs)) return false;

        SelmeLixFragmentArgs other = (SelmeLixFragmentArgs) object;
        if (!Intrinsics.areEqual(quejaId, other.quejaId)) return false;
        if (!Intrinsics.areEqual(quejaTexto, other.quejaTexto)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; e.g. quejaId "a" (hash 97) and quejaTexto "b" (hash
        // 98) give 31 * 97 + 98 = 3105.
        int result = quejaId.hashCode();
        result = 31 * result + quejaTexto.hashCode();

        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SelmeLixFragmentArgs(quejaId=" + quejaId + ", quejaTexto=" + quejaTexto + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker constructor used to build the static Companion field; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the arguments from the given bundle.
         * @return the arguments held by the bundle
         */
        @NotNull
        public final SelmeLixFragmentArgs fromBundle(@NotNull Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before any read so values unparcelled from the bundle resolve with this app's
            // class loader.
            bundle.setClassLoader(SelmeLixFragmentArgs.class.getClassLoader());

            String quejaId;
            // A missing key and a key mapped to null are told apart so each failure gets its own
            // message. Neither argument has a default to fall back on.
            if (bundle.containsKey("quejaId")) {
                quejaId = bundle.getString("quejaId");
                if (quejaId == null) {
                    throw new IllegalArgumentException("Argument \"quejaId\" is marked as non-null but was passed a null value.");
                }
            }
            else {
                throw new IllegalArgumentException("Required argument \"quejaId\" is missing and does not have an android:defaultValue");
            }

            String quejaTexto;
            if (bundle.containsKey("quejaTexto")) {
                quejaTexto = bundle.getString("quejaTexto");
                if (quejaTexto == null) {
                    throw new IllegalArgumentException("Argument \"quejaTexto\" is marked as non-null but was passed a null value.");
                }
            }
            else {
                throw new IllegalArgumentException("Required argument \"quejaTexto\" is missing and does not have an android:defaultValue");
            }

            return new SelmeLixFragmentArgs(quejaId, quejaTexto);
        }
    }
}

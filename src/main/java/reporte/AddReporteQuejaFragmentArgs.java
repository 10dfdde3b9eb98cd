/*
 * Holds the two string navigation arguments for the complaint-report screen and rebuilds them from
 * a Bundle. fromBundle hands off to the nested Companion, which reads and checks both keys before
 * calling the constructor. equals, hashCode and toString make instances compare and print by their
 * two fields.
 */
package reporte;

import android.os.Bundle;

import java.util.Objects;

import androidx.navigation.NavArgs;

public final class AddReporteQuejaFragmentArgs implements NavArgs {
    public final String quejaId;
    public final String quejaTexto;
    public static final AddReporteQuejaFragmentArgs.Companion Companion = new AddReporteQuejaFragmentArgs.Companion();

    public final String getQuejaId() {
        return this.quejaId;
    }

    public final String getQuejaTexto() {
        return this.quejaTexto;
    }

    public AddReporteQuejaFragmentArgs(String quejaId, String quejaTexto) {

        this.quejaId = quejaId;
        this.quejaTexto = quejaTexto;
    }

    /**
     * All checks happen in Companion.fromBundle, so a missing key or a null value reaches the
     * caller as IllegalArgumentException.
     */
    public static final AddReporteQuejaFragmentArgs fromBundle(Bundle bundle) {
        return AddReporteQuejaFragmentArgs.Companion.fromBundle(bundle);
    }

    public String toString() {
        return "AddReporteQuejaFragmentArgs(quejaId=" + this.quejaId + ", quejaTexto=" + this.quejaTexto + ")";
    }

    /**
     * Combines the fields as 31 * hash(quejaId) + hash(quejaTexto), and a null field counts as 0,
     * so with both fields null the result is 0. It uses the same two fields that equals compares,
     * so equal instances get equal hashes.
     */
    public int hashCode() {
        String value = this.quejaId;

        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.quejaTexto;
        return result + (value != null ? value.hashCode() : 0);
    }

    /**
     * Instances are equal when both fields match under Objects.equals, so two null ids count as a
     * match.
     */
    public boolean equals(Object object) {
        if (this == object) {

            return true;
        } else if (!(object instanceof AddReporteQuejaFragmentArgs)) {
            return false;
        } else {
            AddReporteQuejaFragmentArgs other = (AddReporteQuejaFragmentArgs)object;

            if (!Objects.equals(this.quejaId, other.quejaId)) {

                return false;
            } else {
                return Objects.equals(this.quejaTexto, other.quejaTexto);
            }
        }
    }

    public static final class Companion {
        public final AddReporteQuejaFragmentArgs fromBundle(Bundle bundle) {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(AddReporteQuejaFragmentArgs.class.getClassLoader());
            String value;
            // quejaId is checked before quejaTexto, so when both keys are absent the exception
            // names quejaId. A key that is present but holds null fails with a different message
            // from a key that is absent.
            if (bundle.containsKey("quejaId")) {
                value = bundle.getString("quejaId");
                if (value == null) {
                    throw new IllegalArgumentException("Argument \"quejaId\" is marked as non-null but was passed a null value.");

                }
            } else {
                throw new IllegalArgumentException("Required argument \"quejaId\" is missing and does not have an android:defaultValue");
            }

            String quejaId = value;
            if (bundle.containsKey("quejaTexto")) {
                value = bundle.getString("quejaTexto");
                if (value == null) {
                    throw new IllegalArgumentException("Argument \"quejaTexto\" is marked as non-null but was passed a null value.");

                }
            } else {
                throw new IllegalArgumentException("Required argument \"quejaTexto\" is missing and does not have an android:defaultValue");
            }

            return new AddReporteQuejaFragmentArgs(quejaId,value);
        }

        public Companion() {
        }
    }
}

/*
 * Builds the NavDirections for the password-recovery action. The private constructor leaves the
 * class as a holder of static factories only.
 */
package account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import mx.gob.peltenia.R;

/**
 * Actions leaving the login screen towards password recovery.
 */
public final class PasswordRecoveryDirections {

    private PasswordRecoveryDirections() {
    }

    public static NavDirections actionToPasswordRecovery() {
        return new ActionOnlyNavDirections(R.id.actionToPasswordRecovery);
    }
}

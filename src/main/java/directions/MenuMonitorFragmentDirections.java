/*
 * Static factories for the two navigation actions. Each call builds a new ActionOnlyNavDirections
 * with no arguments, and the private constructor prevents instances.
 */
package directions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import mx.gob.peltenia.R;

/**
 * Actions leaving the home card: back to login, or on to the categories.
 */
public final class MenuMonitorFragmentDirections {

    private MenuMonitorFragmentDirections() {
    }

    public static NavDirections goToLogin() {
        return new ActionOnlyNavDirections(R.id.goToLogin);
    }

    public static NavDirections goToMenu() {
        return new ActionOnlyNavDirections(R.id.goToMenu);
    }
}

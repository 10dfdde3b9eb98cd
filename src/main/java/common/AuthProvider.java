package common;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The one provider of FirebaseAuth for the sign-in and sign-up screens.
 */
public final class AuthProvider {

    private AuthProvider() {
    }

    public static FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }
}

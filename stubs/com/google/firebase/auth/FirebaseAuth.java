/*
 * Stand-in for Firebase Auth's FirebaseAuth (not the real library): a plain email and password
 * sign-in with the accounts in memory, one store per running Application. Mails are only
 * recorded as sent. Tasks complete at once; their listeners run on the main thread.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.PerApp;

public class FirebaseAuth {

    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    final List<String> verificationEmails = new ArrayList<>();
    private final List<String> passwordResetEmails = new ArrayList<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return PerApp.get(FirebaseAuth.class, FirebaseAuth::new);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Any email text and any password are accepted; Firebase Auth rejects a malformed email or a
     * password shorter than six characters.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            // Failures are plain FirebaseException; Firebase Auth gives subclasses such as
            // FirebaseAuthUserCollisionException and FirebaseAuthInvalidUserException.
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").substring(0, 28), email, password);
        accounts.put(email, user);
        return signIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseException("The password is invalid or the user does not have a password."));
        }
        return signIn(user);
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Records the mail as sent; an unknown email fails. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return Tasks.forException(new FirebaseException("There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        passwordResetEmails.add(email);
        return Tasks.forResult(null);
    }

    /** Stand-in control: marks the account verified, as following the verification mail's link does. */
    public synchronized void verifyEmail(String email) {
        accounts.get(email).emailVerified = true;
    }

    /** Stand-in control: the addresses verification mails were sent to, in order. */
    public synchronized List<String> getSentVerificationEmails() {
        return new ArrayList<>(verificationEmails);
    }

    /** Stand-in control: the addresses password reset mails were sent to, in order. */
    public synchronized List<String> getSentPasswordResetEmails() {
        return new ArrayList<>(passwordResetEmails);
    }
}

/*
 * Stand-in for Firebase Auth's FirebaseUser (not the real library): one in-memory account of
 * the FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    final String password;
    boolean emailVerified;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        // This reads the shared account object, so verifyEmail shows at once; Firebase Auth's
        // cached user changes only after reload().
        return emailVerified;
    }

    /** Records the mail as sent (see FirebaseAuth.getSentVerificationEmails). */
    public Task<Void> sendEmailVerification() {
        synchronized (auth) {
            auth.verificationEmails.add(email);
        }
        return Tasks.forResult(null);
    }
}

/*
 * Stand-in for Firebase Auth's AuthResult (not the real library): the signed-in user of a
 * create or sign-in task.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}

/*
 * Stand-in for FirebaseUI Auth's FirebaseUiException (not the real library): the error of a
 * failed sign-in flow (its error code is not kept).
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    public FirebaseUiException(int code, String message) {
        super(message);
    }
}

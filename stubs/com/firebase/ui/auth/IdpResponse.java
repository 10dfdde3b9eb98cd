/*
 * Stand-in for FirebaseUI Auth's IdpResponse (not the real library): the response a sign-in
 * result Intent carries; only its error is kept.
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {

    private static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final FirebaseUiException error;

    private IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    /** The response in resultIntent, or null when it carries none. */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_IDP_RESPONSE)) {
            return null;
        }
        return new IdpResponse((FirebaseUiException) resultIntent.getSerializableExtra(EXTRA_IDP_RESPONSE));
    }

    public FirebaseUiException getError() {
        return error;
    }

    /** Stand-in control: a result Intent whose response carries error (as a failed sign-in hands back). */
    public static Intent getErrorIntent(Exception e) {
        FirebaseUiException error = e instanceof FirebaseUiException ? (FirebaseUiException) e : new FirebaseUiException(0, e.getMessage());
        return new Intent().putExtra(EXTRA_IDP_RESPONSE, error);
    }
}

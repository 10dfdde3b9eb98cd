/*
 * Declared as SUCCESS, LOADING, FAILURE, so the ordinals differ from AuthState's.
 */
package mx.gob.peltenia.util;

/**
 * States of a sign-up, as SignupViewModel.getStatus reports them.
 */
public enum Status {
    SUCCESS,
    LOADING,
    FAILURE
}

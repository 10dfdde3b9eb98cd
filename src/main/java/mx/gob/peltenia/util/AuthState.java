/*
 * A login LiveData starts at LOADING and ends at one of the other two values.
 */
package mx.gob.peltenia.util;

/**
 * States of a sign-in attempt, as LoginViewModel.login reports them.
 */
public enum AuthState {
    SUCCESS,
    FAILURE,
    LOADING
}

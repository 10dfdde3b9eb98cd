/*
 * Checks the shape of a sign-in email and runs a Firebase email and password sign-in, giving each
 * attempt its own LiveData. The completion listener on the sign-in task moves the state from
 * LOADING to SUCCESS or FAILURE. A failure's exception message goes into the static holder in
 * common.Data, and onLoginSuccess clears it with null.
 */
package account;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import java.util.regex.Pattern;

import common.Data;
import mx.gob.peltenia.util.AuthState;

public class LoginViewModel extends ViewModel {

    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9+_.-]+@(.+)$");

    public LiveData<Boolean> validateEmail(String email) {
        return new MutableLiveData<>(EMAIL_PATTERN.matcher(email).matches());
    }

    /**
     * Each attempt gets its own LiveData: LOADING, then SUCCESS or FAILURE. On a failure the
     * message is stored for Data.getIssueMessage() before FAILURE is set.
     */
    public LiveData<AuthState> login(FirebaseAuth auth, String email, String password) {
        final MutableLiveData<AuthState> state = new MutableLiveData<>(AuthState.LOADING);
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                state.setValue(AuthState.SUCCESS);
            } else {
                Data.setIssueMessage(task.getException().getMessage());
                state.setValue(AuthState.FAILURE);
            }
        });
        return state;
    }

    /**
     * The last error message no longer applies once a sign-in succeeded.
     */
    public void onLoginSuccess() {
        Data.setIssueMessage(null);
    }
}

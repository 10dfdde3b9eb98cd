/*
 * Runs sign-up in two Firebase steps: account creation, then the user document. Progress is
 * reported through two LiveData. status goes to LOADING, then to SUCCESS or FAILURE, while
 * registerResult becomes true or false only at the very end. Task listeners added without an
 * executor run on the main thread, which is why setValue is used rather than postValue. Both steps
 * send errors through onFailure, which also leaves the message in Data.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import common.Data;
import mx.gob.peltenia.data.MonitorRepository;
import mx.gob.peltenia.data.Usuario;
import mx.gob.peltenia.util.Status;

public class SignupViewModel extends ViewModel {

    /**
     * The status of the current attempt; it has no value before the first register call.
     */
    private final MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * The one-shot outcome: null until an attempt ends, then true or false.
     */
    private final MutableLiveData<Boolean> registerResult = new MutableLiveData<>();

    public LiveData<Status> getStatus() {
        return status;
    }

    public LiveData<Boolean> getRegisterResult() {
        return registerResult;
    }

    /**
     * Sets the outcome to null, so an observer that comes back sees no result until the next
     * register call ends.
     */
    public void resetRegisterResult() {
        registerResult.setValue(null);
    }

    /**
     * Creates the account, then writes usuarios/{uid}. Fields the form does not give keep
     * Usuario's no-argument defaults (imageUrl and fromAppCreation empty, createdAt now,
     * activada false).
     */
    public void register(Context context, FirebaseAuth fbAuth, String email, String psw, String name,
                         String paternalSurname, String maternalSurname, String phone, String userType) {
        status.setValue(Status.LOADING);
        fbAuth.createUserWithEmailAndPassword(email, psw).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                onFailure(task.getException());
                return;
            }
            // The document write starts only after the account exists, because the document's id
            // is the new user's uid.
            String uid = task.getResult().getUser().getUid();
            Usuario usuario = new Usuario(uid, email, name, paternalSurname, maternalSurname, phone,
                    userType, "", "", Timestamp.now(), false);
            // The document goes into the users collection under the uid, so a second write for the
            // same uid replaces the first.
            FirebaseFirestore.getInstance().collection(MonitorRepository.Constantes.USERS).document(uid).set(usuario)
                    .addOnCompleteListener(write -> {
                        if (write.isSuccessful()) {
                            status.setValue(Status.SUCCESS);
                            registerResult.setValue(true);
                        } else {
                            onFailure(write.getException());
                        }
                    });
        });
    }

    private void onFailure(Exception exception) {
        // The message is stored before status changes, so an observer reacting to FAILURE can read
        // it at once.
        Data.setIssueMessage(exception.getMessage());
        status.setValue(Status.FAILURE);
        registerResult.setValue(false);
    }
}

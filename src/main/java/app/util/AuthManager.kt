/*
 * Wraps the FirebaseUI sign-in and sign-out flows around a host Activity and a FirebaseAuth
 * instance. startSignIn launches the sign-in screen under request code 123, and the host must pass
 * its activity results to handleSignInResult, which reacts only to that code and reports the
 * outcome through a callback. signOut turns the sign-out Task into a one-shot LiveData result.
 * isSignedIn and getCurrentEmail read the auth's current user.
 */
package app.util

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.liveData
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import mx.gob.peltenia.data.Result
import timber.log.Timber

class AuthManager @JvmOverloads constructor (private val activity: Activity, private val auth: FirebaseAuth = FirebaseAuth.getInstance()) {

    /**
     * Email and Google are the providers offered on the sign-in screen; the list is built once per
     * manager.
     */
    private val providers = arrayListOf(AuthUI.IdpConfig.EmailBuilder().build(), AuthUI.IdpConfig.GoogleBuilder().build())

    fun startSignIn() =
        activity.startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providers).build(), 123)

    /**
     * Results with any other request code are ignored. On a non-OK result the callback runs only
     * if the response carries an error, so when the response or its error is null the action is
     * never called.
     */
    fun handleSignInResult(reqCode: Int, resCode: Int, data: Intent?, action: (Boolean, Exception?) -> Unit) {
        if (reqCode == 123) {
            val response: IdpResponse? = IdpResponse.fromResultIntent(data)
            Timber.d("Authentication Response: %s", response?.toString())
            when (resCode) {
                Activity.RESULT_OK -> action(true, null)
                else -> response?.error?.let { action(false, it) }
            }
        }
    }

    val isSignedIn: Boolean
        get() = auth.currentUser != null

    /**
     * Emits a single result, computed on the IO dispatcher once the LiveData gets an active
     * observer.
     */
    fun signOut() = liveData<Result<Boolean>>(context = Dispatchers.IO) {
        emit(signOutSuspend())
    }

    /**
     * Resumes with Result.Error on failure or Result.Success(true) on success.
     */
    private suspend fun signOutSuspend(): Result<Boolean> = suspendCoroutine {
        AuthUI.getInstance().signOut(activity).addOnFailureListener { i ->
            it.resume(Result.Error(i))
        }.addOnSuccessListener { _ ->
            it.resume(Result.Success(true))
        }
    }

    fun getCurrentEmail(): String? = auth.currentUser?.email

    companion object
}

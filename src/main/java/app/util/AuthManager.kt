package app.util

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.liveData
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mx.gob.peltenia.data.Result

class AuthManager (private val activity: Activity, private val auth: FirebaseAuth = FirebaseAuth.getInstance()) {

    private val providers = arrayListOf(AuthUI.IdpConfig.c_2().b(), AuthUI.IdpConfig.d_3().b())

    fun startSignIn() =
        activity.startActivityForResult(AuthUI.f().c().c(providers).a(), 123)

    fun handleSignInResult(reqCode: Int, resCode: Int, data: Intent?, action: (Boolean, Exception?) -> Unit) {
        // Only results for request code 123, the code startSignIn uses, are handled; all others
        // are ignored.
        if (reqCode == 123) {
            val response: m3.g_2? = m3.g_2.g(data)
            h7.a_2.a("Authentication Response: %s", response?.toString())
            // On a non-OK result the action runs only if the response carries an error, so a null
            // response or error means no callback at all.
            when (resCode) {
                Activity.RESULT_OK -> action(true, null)
                else -> response?.j()?.let { action(false, it) }
            }
        }
    }

    val isSignedIn: Boolean
        get() = auth.currentUser != null

    fun signOut() = liveData<Result<Boolean>>(context = t5.v0_2.b()) {
        emit(signOutSuspend())
    }

    /**
     * The coroutine stays suspended until the sign-out task calls either listener, and it resumes
     * with that outcome.
     */
    private suspend fun signOutSuspend(): Result<Boolean> = suspendCoroutine {
        AuthUI.f().i(activity).addOnFailureListener { i ->
            it.resume(Result.Error(i))
        }.addOnSuccessListener { _ ->
            it.resume(Result.Success(true))
        }
    }

    fun getCurrentEmail(): String? = auth.currentUser?.email

    companion object
}

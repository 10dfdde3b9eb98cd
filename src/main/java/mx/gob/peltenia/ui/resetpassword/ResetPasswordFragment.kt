/*
 * Lets a user ask for a password-reset email for the address typed into the form. Tapping the
 * ripple layout runs attemptPasswordReset, which checks the address and shows an inline error on
 * the input layout when the address is empty or badly formed. Otherwise it asks Firebase Auth to
 * send the reset email. The completion callback opens an info dialog on success or an error dialog
 * on failure, and each dialog closes only through its own button. onCreateView must set binding
 * before any click can reach attemptPasswordReset.
 */
package mx.gob.peltenia.ui.resetpassword

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.FormFieldBaseBinding
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import logging.Logger
import mx.gob.peltenia.R
import java.util.regex.Pattern

class ResetPasswordFragment : Fragment() {

    /**
     * Set in onCreateView, and any read before that throws.
     */
    lateinit var binding: FormFieldBaseBinding
    /**
     * Compiled again on every attemptPasswordReset call.
     */
    lateinit var emailPattern: Pattern

    private fun onSendClicked(view: View) {
        attemptPasswordReset()
    }

    private fun onResetComplete(emailAddress: String, task: Task<Void>) {
        // Both dialogs call requireContext(), which throws once the fragment is detached.
        // Catching here logs that failure instead of crashing the completion callback.
        if (task.isSuccessful) {
            try {
                showInfoDialog("Se ha enviado un correo de recuperacion a $emailAddress")
            } catch (e: Exception) {
                Logger.logException(e)
            }
        } else {
            try {
                // When task.exception is null the template prints "null", so the text reads
                // "Ocurrio un Error: null".
                showErrorDialog(message = "Ocurrio un Error: ${task.exception?.message}")
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }


    private fun onInfoDismissClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onIssueDismissClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }


    fun attemptPasswordReset() {
        // The !! throws if the input layout holds no EditText.
        val emailAddress = binding.inputLayout.editText!!.text.toString()
        emailPattern = Pattern.compile("^[A-Za-z0-9+_.-]+@(.+)\$")
        // Both failure branches return before any network call, so an invalid address never
        // reaches Firebase.
        if (emailAddress.isNotEmpty()) {
            val matcher = emailPattern.matcher(emailAddress)
            if (!matcher.matches()) {
                binding.inputLayout.error = "Correo con formato incorrecto"
                return
            }
        } else {
            if (emailAddress.isEmpty()) {
                binding.inputLayout.error = "El campo de correo esta vacio."
                return
            }
        }
        // The listener captures emailAddress so the success dialog can name the address.
        Firebase.auth.sendPasswordResetEmail(emailAddress)
            .addOnCompleteListener { task -> onResetComplete(emailAddress, task) }
    }

    fun showInfoDialog(message: String) {
        val dialog = Dialog(requireContext())

        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back and outside touches cannot close the dialog, so it stays until bt_close is
            // tapped.
            setCancelable(false)
            setContentView(R.layout.dialog_info)
            // These casts throw if dialog_info lacks these ids or they are not TextViews.
            val tvContent = findViewById(R.id.content) as TextView
            val tvTitle = findViewById(R.id.title) as TextView
            tvTitle.text = "Recuperar Contrase\u00f1a"
            tvContent.text = message
        }
        (dialog.findViewById(R.id.bt_close) as Button)
            .setOnClickListener {
                onInfoDismissClicked(dialog, it)
            }
        dialog.show()
    }

    fun showErrorDialog(message: String) {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.issue_layout)
        (dialog.findViewById(R.id.textViewIssue) as TextView).text = message
        (dialog.findViewById(R.id.cancelImage) as ImageView)
            .setOnClickListener {
                onIssueDismissClicked(dialog, it)
            }
        dialog.show()
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.reset_password_fragment, container, false
        )
        binding.rippleLayout.setOnClickListener {
            onSendClicked(it)
        }
        return binding.root
    }
}

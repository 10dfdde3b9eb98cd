/*
 * Runs the sign-in screen. If a user is already signed in, it goes straight to the complaints
 * menu; otherwise it wires up field validation, navigation links, a terms dialog and the login
 * button. Text watchers check each field on every change and set the error on its layout.
 * attemptLogin reads those errors and the field contents, posts a LoginAttemptEvent and, if the
 * form passes, observes the result of viewModel.login to switch between the loading, failure and
 * success views. The loading layout's visibility also serves as the in-progress flag, and
 * viewModel is only assigned in onActivityCreated, before any listener can use it.
 */
package mx.gob.peltenia.ui.login

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import account.LoginViewModel
import account.PasswordRecoveryDirections
import com.google.firebase.auth.FirebaseAuth
import common.Data
import common.LoginAttemptEvent
import app.databinding.FragmentLoginBinding
import mx.gob.peltenia.R
import mx.gob.peltenia.util.AuthState
import org.greenrobot.eventbus.EventBus

class LoginFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onActivityCreated and every listener, so all of those
     * depend on onCreateView having run first.
     */
    private lateinit var binding : FragmentLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)
        // The action bar is hidden on this screen; a missing bar, or a host that is not an
        // AppCompatActivity, is logged instead of thrown.
        try {
            (activity as AppCompatActivity).supportActionBar!!.hide()
        } catch (e:Exception){
            Log.i("LOGIN",e.stackTrace.toString())
        }
        // An existing Firebase session skips the form: the fragment navigates right away and shows
        // the action bar again for the next screen.
        if (FirebaseAuth.getInstance().currentUser!=null){
            findNavController().navigate(R.id.action_loginFragment_to_MenuQuejasFragment)
            try {
                (activity as AppCompatActivity).supportActionBar!!.show()
            } catch (e:Exception){
                Log.i("LOGIN",e.stackTrace.toString())
            }
        }
        binding.termsTextView.setOnClickListener{
            openDialogTermOfService()
        }
        return binding.root
    }

    private fun openDialogTermOfService(){
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_term_of_services)
        dialog.setCancelable(true)
        // The params copy the dialog window's current attributes, with width and height forced to
        // MATCH_PARENT. They are applied only after show(), so the dialog fills the screen.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        val buttonClose = dialog.findViewById<ImageButton>(R.id.bt_close)
        buttonClose.setOnClickListener { dialog.dismiss() }
        val acceptTerms = dialog.findViewById<Button>(R.id.bt_accept)
        acceptTerms.setOnClickListener { dialog.dismiss() }

        val declineTerms = dialog.findViewById<Button>(R.id.bt_decline)
        declineTerms.setOnClickListener { Toast.makeText(requireContext(),"Button Decline Clicked",Toast.LENGTH_SHORT).show() }

        dialog.show()
        dialog.window!!.attributes = lp
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model survives while the fragment does.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        binding.signUpButton.setOnClickListener {
            it.findNavController().navigate(R.id.action_loginFragment_to_signupFragment)
        }

        // Email validity comes back as an observable Boolean: false sets the format error, and
        // true removes it by disabling the error display.
        addTextWatcher(binding.emailEditText) { email ->
            viewModel.validateEmail(email).observe(viewLifecycleOwner, Observer {
                if(!it){
                    binding.email.error = getString(R.string.wrong_email_format)
                } else {
                    binding.email.isErrorEnabled = false
                }
            })
        }

        // A password shorter than 6 characters, such as "abc12", gets the size error; 6 or more
        // characters clear it.
        addTextWatcher(binding.passwordEditText) { password ->
            if(password.length < 6){
                binding.password.error = getString(R.string.password_size)
            } else {
                binding.password.isErrorEnabled = false
            }
        }

        binding.loginButton.setOnClickListener {
            attemptLogin()
        }

        binding.gotoRecoverPasswordTextView.setOnClickListener {
            it.findNavController().navigate(PasswordRecoveryDirections.actionToPasswordRecovery())
        }

        binding.issueLayout.cancelImage.setOnClickListener{
            binding.issueLayout.root.visibility = View.GONE
        }

        // The keyboard action on the password field also submits, and returning true marks the
        // event as handled.
        binding.passwordEditText.setOnEditorActionListener { _, _, _ ->
            attemptLogin()
            true
        }

    }

    private fun addTextWatcher(editText: TextInputEditText, onTextChanged: (String) -> Unit){
        editText.addTextChangedListener(TextChangeWatcher(onTextChanged))
    }

    private fun attemptLogin(){
        // A tap or enter while a sign-in is loading starts no second one.
        if (binding.loadingLayout.root.visibility == View.VISIBLE) return
        // Notify subscribers that a login attempt has started
        val loginAttemptEvent = LoginAttemptEvent()
        EventBus.getDefault().post(loginAttemptEvent)
        // Submits only when neither layout shows an error and both fields are non-empty. An
        // untouched empty field has no error set, which is why the emptiness checks are needed.
        if (binding.email.error == null && binding.password.error == null && !binding.email.editText!!.text.isEmpty()
            && !binding.password.editText!!.text.isEmpty()) {
            val auth = FirebaseAuth.getInstance()
            viewModel.login(auth,
                binding.email.editText!!.text.toString(),
                binding.password.editText!!.text.toString()).observe(viewLifecycleOwner, Observer {
                    // LOADING shows the loading layout and hides any earlier issue. FAILURE hides
                    // the loading layout and shows the message from Data.getIssueMessage().
                    // SUCCESS navigates to the complaints menu, shows the action bar again and
                    // tells the view model.
                    when (it) {
                        AuthState.FAILURE -> {
                            binding.loadingLayout.root.visibility = View.GONE
                            binding.issueLayout.root.visibility = View.VISIBLE
                            binding.issueLayout.textViewIssue.text = Data.getIssueMessage()
                        }
                        AuthState.SUCCESS -> {
                            findNavController().navigate(R.id.action_loginFragment_to_MenuQuejasFragment)
                            Toast.makeText(context,  "Inicio de sesion exitoso", Toast.LENGTH_LONG).show()
                            (activity as AppCompatActivity).supportActionBar!!.show()
                            viewModel.onLoginSuccess()
                        }
                        AuthState.LOADING -> {
                            binding.loadingLayout.root.visibility = View.VISIBLE
                            binding.issueLayout.root.visibility = View.GONE
                        }
                    }
            })
        } else {
            Toast.makeText(context, "Verifica el correo y la contraseña e intentalo de nuevo." , Toast.LENGTH_LONG).show()
        }
    }

}

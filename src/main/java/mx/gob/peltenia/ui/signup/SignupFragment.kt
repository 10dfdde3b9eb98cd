/*
 * Checks a registration form field by field and, when every check passes, hands the normalised
 * values to SignupViewModel.register together with a FirebaseAuth instance and the shared
 * userType. The view model's status LiveData switches a loading overlay and an issue banner on and
 * off. Its register-result LiveData navigates onward once it holds true. onActivityCreated wires
 * every listener and observer after onCreateView has set binding. A terms dialog opens from the
 * terms text and is sized to fill the screen.
 */
package mx.gob.peltenia.ui.signup

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.RegisterFormBinding
import com.google.firebase.auth.FirebaseAuth
import common.Data
import util.SubmitEvent
import org.greenrobot.eventbus.EventBus
import mx.gob.peltenia.R
import mx.gob.peltenia.util.Status
import androidx.navigation.fragment.findNavController
import viewmodel.SignupViewModel
import java.util.Locale
import java.util.regex.Pattern

class SignupFragment : Fragment() {

    /**
     * Set in onCreateView; onActivityCreated and every handler use it afterwards.
     */
    lateinit var binding: RegisterFormBinding
    /**
     * Compiled once in onActivityCreated, and validateAndRegister relies on it being set by then.
     */
    lateinit var emailPattern: Pattern
    /**
     * Comes from ViewModelProvider(this), so it is scoped to this fragment and survives
     * configuration changes.
     */
    lateinit var viewModel: SignupViewModel

    private fun onSubmitClicked(view: View) {
        validateAndRegister()
    }

    private fun onBannerCloseClicked(view: View) {
        binding.issueLayout.root.visibility = View.GONE
    }

    /**
     * Only FAILURE shows the banner, and its text is read from Data at that moment. A null status
     * leaves both views unchanged.
     */
    private fun onUiStateChanged(uiState: Status?) {
        when (uiState) {
            Status.SUCCESS -> {
                binding.loadingLayout.root.visibility = View.GONE
                binding.issueLayout.root.visibility = View.GONE
            }
            Status.LOADING -> {
                binding.loadingLayout.root.visibility = View.VISIBLE
                binding.issueLayout.root.visibility = View.GONE
            }
            Status.FAILURE -> {
                binding.loadingLayout.root.visibility = View.GONE
                binding.issueLayout.root.visibility = View.VISIBLE
                binding.issueLayout.textViewIssue.text = Data.getIssueMessage()

            }
            null -> {}
        }
    }

    /**
     * Returns true for every actionId, so the action counts as handled and validation runs for any
     * IME action.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        validateAndRegister()
        return true
    }

    private fun onTermsClicked(view: View) {
        showTermsDialog()
    }

    private fun onTermsCloseClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Accepting only dismisses the dialog, just as the close button does.
     */
    private fun onTermsAcceptClicked(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    private fun onTermsDeclineClicked(view: View) {
        Toast.makeText(requireContext(), "Button Decline Clicked", Toast.LENGTH_SHORT).show()
    }

    /**
     * Null and false are ignored. On true it navigates, shows a toast and then calls
     * resetRegisterResult on the view model.
     */
    private fun onRegisterResult(success: Boolean?) {
        success?.let {
            if (success!!) {
                findNavController().navigate(R.id.action_signupFragment_to_MenuQuejasFragment)
                Toast.makeText(context,"!Registro exitoso!",Toast.LENGTH_LONG).show()
                viewModel.resetRegisterResult()
            }
        }
    }

    // Upper-cases the first letter of every space-separated word
    fun capitalizeWords(text: String): String {
        // Splits on single spaces, so "maría de la o" becomes "María De La O". Consecutive spaces
        // leave empty words, which are joined back unchanged.
        return text.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { firstChar ->
                if (firstChar.isLowerCase()) {
                    firstChar.titlecase(Locale.getDefault())
                } else {
                    firstChar.toString()
                }
            }
        }
    }

    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replaces the view model after every recreation of the activity, but ViewModelProvider
        // returns the same stored instance while the fragment lives.
        viewModel = ViewModelProvider(this).get(SignupViewModel::class.java)
        emailPattern = Pattern.compile("^[A-Za-z0-9+_.-]+@(.+)\$")
        with(binding) {
            registerButton.setOnClickListener {
                onSubmitClicked(it)
            }

            issueLayout.cancelImage.setOnClickListener {
                onBannerCloseClicked(it)
            }

            // Tied to viewLifecycleOwner, so observation stops when the view is destroyed.
            viewModel.getStatus().observe(viewLifecycleOwner) {
                onUiStateChanged(it)
            }

            passwordEditText.setOnEditorActionListener { view, actionId, keyEvent ->
                onEditorAction(view, actionId, keyEvent)
            }

            termsText.setOnClickListener {
                onTermsClicked(it)
            }
        }
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.signup_fragment, container, false)
        return binding.root
    }

    fun showTermsDialog() {
        val dialog = Dialog(requireContext())
        // Filled from the dialog window's attributes once the content is set, and then widened to
        // full screen.
        val params = WindowManager.LayoutParams()

        with(dialog) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_term_of_services)
            setCancelable(true)

            // The window exists once the dialog is constructed; the !! would throw otherwise.
            params.copyFrom(window!!.attributes)
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT

            (findViewById(R.id.bt_close) as ImageButton).setOnClickListener {
                onTermsCloseClicked(dialog, it)
            }
            (findViewById(R.id.bt_accept) as Button).setOnClickListener {
                onTermsAcceptClicked(dialog, it)
            }
            (findViewById(R.id.bt_decline) as Button).setOnClickListener {
                onTermsDeclineClicked(it)
            }
        }

        dialog.show()
        // Applied after show(), so the MATCH_PARENT width and height take effect on the displayed
        // window.
        dialog.window!!.attributes = params

    }

    fun validateAndRegister() {
        // Posted before any check runs, so subscribers hear about every submit, rejected ones
        // included.
        EventBus.getDefault().post(SubmitEvent())
        // Clears errors left from the previous attempt. The surnames are plain EditTexts, so their
        // error is set to null directly.
        binding.nameLayout.isErrorEnabled = false
        binding.emailLayout.isErrorEnabled = false
        binding.passwordLayout.isErrorEnabled = false
        binding.phoneLayout.isErrorEnabled = false
        binding.paternalSurnameEditText.error = null
        binding.maternalSurnameEditText.error = null

        // The checks stop at the first failure, so only one error shows at a time. Length counts
        // characters: "Al" fails and "Ana" passes.
        if (binding.nameLayout.editText!!.text.length < 3) {
            binding.nameLayout.error = "El nombre debe tener almenos 3 caracteres."
            return
        } else if (binding.paternalSurnameEditText.text.length < 3) {
            binding.paternalSurnameEditText.error = "El apellido paterno debe tener almenos 3 caracteres."
            return
        } else if (binding.maternalSurnameEditText.text.length < 3) {
            binding.maternalSurnameEditText.error = "El apellido materno debe tener almenos 3 caracteres."
            return
        } else if (binding.emailLayout.editText!!.text.isNotEmpty()) {
            val matcher = emailPattern.matcher(binding.emailLayout.editText!!.text)
            if (!matcher.matches()) {
                binding.emailLayout.error = "El formato del correo es incorrecto"
                return
            }
        } else {
            if (binding.emailLayout.editText!!.text.isEmpty()) {
                binding.emailLayout.error = "El campo de correo esta vacio."
                return
            }
        }
        // Only the length is checked here, so exactly 10 characters passes.
        if (binding.phoneLayout.editText!!.text.length != 10) {
            binding.phoneLayout.error = "El Numero de Telef\u00f3no tiene que tener 10 Digitos"
            return
        } else if (binding.passwordLayout.editText!!.text.length < 6) {
            binding.passwordLayout.error = "La contrase\u00f1a debe tener almenos 6 caracteres."
            return
        } else {
            val context = requireContext()
            val fbAuth = FirebaseAuth.getInstance()
            val email = binding.emailLayout.editText!!.text.toString()
            val psw= binding.passwordLayout.editText!!.text.toString()
            // Lowercasing first makes capitalizeWords produce title case, so "JOSÉ luis" becomes
            // "José Luis".
            val name = capitalizeWords(binding.nameLayout.editText!!.text.toString().lowercase(Locale.getDefault()))
            val paternalSurname = capitalizeWords(binding.paternalSurnameEditText.text.toString().lowercase(Locale.getDefault()))
            val maternalSurname = capitalizeWords(binding.maternalSurnameEditText.text.toString().lowercase(Locale.getDefault()))
            val phone= binding.phoneLayout.editText!!.text.toString()
            // userType comes from the companion object, so every SignupFragment instance shares
            // the same value.
            viewModel.register(context,fbAuth,
                email,psw, name, paternalSurname, maternalSurname, phone, userType
            )
            // One observer at a time, however often the form is submitted.
            viewModel.getRegisterResult().removeObservers(viewLifecycleOwner)
            viewModel.getRegisterResult().observe(viewLifecycleOwner) {
                onRegisterResult(it)
            }
            return
        }
    }

    companion object {
        /**
         * Starts as "CIUDADANO". Because it is a var, any code that can reach the class can change
         * what later registrations send.
         */
        var userType = "CIUDADANO"
    }
}

/*
 * Acts as a session gate that runs on every start. Users who are not signed in go to login. Users
 * with an unverified email get a verification mail and a blocking dialog that signs them out when
 * closed. For verified users, the profile is loaded through DataViewModel and bound to a card, and
 * tapping the card opens the menu only for activated accounts. binding and dataViewModel are
 * assigned in onCreateView, which runs before onStart triggers checkSession.
 */
package mx.gob.peltenia.ui.MenuMonitor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.databinding.UserCardBinding
import app.ui.data.DataViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import directions.MenuMonitorFragmentDirections
import logging.Logger
import mx.gob.peltenia.R
import mx.gob.peltenia.data.Result
import mx.gob.peltenia.data.Usuario

class MenuMonitorFragment : Fragment() {

    /**
     * Only loadUser reads this field; checkSession and logout fetch the instance again.
     */
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Assigned in onCreateView; reading either lateinit field earlier throws.
     */
    lateinit var binding: UserCardBinding
    lateinit var dataViewModel: DataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is not called and auth_menu is not shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.auth_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.menu_monitor_fragment, container, false
        )
        // Scoped to this fragment, so the ViewModel survives configuration changes but not leaving
        // the fragment.
        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Running the check in onStart repeats it every time the fragment becomes visible again,
        // not just on creation.
        checkSession()
    }

    fun checkSession(){
        val user = FirebaseAuth.getInstance().currentUser
        val selected = user != null
        // The layout uses this flag to reflect whether a user is signed in.
        binding.setSelected(selected)

        if (selected) {
            // selected is true only when user is non-null, so the non-null assertion matches the
            // branch condition.
            if(!user!!.isEmailVerified) {
                user.sendEmailVerification()
                    .addOnCompleteListener { task ->
                        onVerificationEmailSent(task)
                    }

                // The dialog appears at once, without waiting for the send result.
                showInfoDialog(
                    "Se te envio un correo electronico a ${user.email}, tienes que" +
                            " entrar a tu correo y verificar tu cuenta.",
                    "Verificacion de Correo"
                )
            } else {
                loadUser()
            }
        } else {
            // Load Login Fragment
            this@MenuMonitorFragment.findNavController()
                .navigate(MenuMonitorFragmentDirections.goToLogin())
        }
    }

    /**
     * Only a successful send is logged; a failed task produces no output.
     */
    private fun onVerificationEmailSent(task: Task<Void>) {
        if (task.isSuccessful)
            Logger.log("Email sent.")
    }


    fun loadUser(){
        // When no user is signed in, nothing is requested or observed.
        auth.currentUser?.let {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed.
            dataViewModel.loadUserData(it.uid).observe(
                viewLifecycleOwner
            ){
                result -> onUserLoaded(result)
            }
        }
    }

    /**
     * Any result that is not Success leaves the card unbound and without a click handler.
     */
    private fun onUserLoaded(result: Result<Usuario?>) {
        if(result is Result.Success) {
                binding.setUsuario(result.data)

                binding.cardView.setOnClickListener {
                    // activada is read from the loaded profile when the card is tapped.
                    if(result.data!!.activada){
                        Navigation.findNavController(it).navigate(MenuMonitorFragmentDirections.goToMenu())

                    }else{
                        Toast.makeText(requireContext(), "Su Cuenta no esta activada.",
                            Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    fun logout(){
        // Signing out first ensures the login screen finds no current user.
        FirebaseAuth.getInstance().signOut()
        this@MenuMonitorFragment.findNavController()
            .navigate(MenuMonitorFragmentDirections.goToLogin())
    }

    fun showInfoDialog(message: String, title:String){
        val dialog = Dialog(this@MenuMonitorFragment.requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, bt_close is the only way out, and it also logs the
        // user out.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_info)

        val content = dialog.findViewById<TextView>(R.id.content)
        val tv_title = dialog.findViewById<TextView>(R.id.title)

        tv_title.text = title
        content.text = message

        val bt_close = dialog.findViewById<Button>(R.id.bt_close)

        bt_close.setOnClickListener {
            dialog.dismiss()
            logout()
        }

        dialog.show()
    }
}

/*
 * Loads the signed-in user's record first, then picks a row adapter by the user's rol, and only
 * then loads the quejas into that adapter. Every non-success user result and every list result is
 * passed to the layout through binding.setResult. The bound QuejasCallbacks object makes retry
 * rerun the whole user-then-list chain.
 */
package mx.gob.peltenia.ui.quejas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ListAdapter
import app.databinding.QuejasListBinding
import app.queja.ui.CurrentEmailQuejaAdapter
import app.queja.ui.LocationQuejaAdapter
import app.queja.ui.QuejaFragmentDirections
import app.queja.ui.ReporteQuejaAdapter
import app.ui.data.DataViewModel
import com.google.firebase.auth.FirebaseAuth
import mx.gob.peltenia.R
import mx.gob.peltenia.data.Queja
import mx.gob.peltenia.data.Result
import mx.gob.peltenia.data.Usuario

/**
 * The active quejas by name. The row adapter follows the signed-in user's rol; the error layout's
 * retry loads the user and the list again, and the add button opens the add-queja form.
 */
class QuejasFragment : Fragment() {

    interface QuejasCallbacks {
        fun onAddClick()
        fun onRefresh()
    }

    lateinit var binding: QuejasListBinding
    lateinit var dataViewModel: DataViewModel
    /**
     * Stays null until onUserLoaded runs, and loadQuejas submits nothing while it is null.
     */
    private var adapter: ListAdapter<Queja, *>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.queja_fragment, container, false)
        dataViewModel = ViewModelProvider(this)[DataViewModel::class.java]
        // The Java setters, not the binding's public fields, so the views are rebound.
        binding.setListener(object : QuejasCallbacks {
            override fun onAddClick() {
                findNavController().navigate(
                    QuejaFragmentDirections.factory.actionQuejaFragmentToAddQuejaFragment()
                )
            }

            override fun onRefresh() {
                loadUser()
            }
        })
        loadUser()
        return binding.root
    }

    fun loadUser() {
        // With no signed-in user nothing loads and the list stays empty.
        FirebaseAuth.getInstance().currentUser?.let {
            dataViewModel.loadUserData(it.uid).observe(viewLifecycleOwner) { result ->
                if (result is Result.Success) {
                    // The !! requires the success data to be non-null and throws otherwise.
                    onUserLoaded(result.data!!)
                } else {
                    // Loading and error results reach the layout, so its error view and retry can
                    // appear.
                    binding.setResult(result)
                }
            }
        }
    }

    private fun onUserLoaded(usuario: Usuario) {
        // For example, rol "CIUDADANO" gives LocationQuejaAdapter. Any rol other than the two
        // named, including null, falls to ReporteQuejaAdapter.
        val quejaAdapter = when (usuario.rol) {
            "CIUDADANO" -> LocationQuejaAdapter(null)
            "SOLUCIONADOR" -> {
                // Set on the adapter class before the adapter is built, so the new adapter sees
                // this user's correo.
                CurrentEmailQuejaAdapter.setCurrentEmail(usuario.correo)
                CurrentEmailQuejaAdapter(null)
            }
            else -> ReporteQuejaAdapter(null)
        }
        adapter = quejaAdapter
        binding.quejasList.adapter = quejaAdapter
        loadQuejas()
    }

    fun loadQuejas() {
        dataViewModel.loadQuejas().observe(viewLifecycleOwner) { result ->
            binding.setResult(result)
            if (result is Result.Success) {
                // ListAdapter diffs the new list against the current one and updates only the rows
                // that changed.
                adapter?.submitList(result.data)
            }
        }
    }
}

/*
 * Lists the reports of the queja given by quejaId in the fragment arguments. onCreateView parses
 * the arguments and gets the DataViewModel, and onViewCreated loads the signed-in user.
 * onUserLoaded then picks the adapter by rol, wires the callbacks and calls loadReportes, which
 * queries by quejaId, rol and correo. usuario and adapter are set only in onUserLoaded, so
 * loadReportes relies on it having run first.
 */
package mx.gob.peltenia.ui.selmeLix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import app.databinding.SelmeLixBaseBinding;
import app.ui.data.DataViewModel;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.data.Usuario;

import selmelix.ReporteQuejaAdapter;
import selmelix.ReporteQuejaCiudadanoAdapter;
import selmelix.ReporteQuejaEstatusAdapter;
import selmelix.SelmeLixFragmentArgs;
import selmelix.SelmeLixFragmentDirections;

/**
 * The reports of a queja: a citizen sees their own (by email), a resolver and a watcher the
 * queja's. The row adapter follows the user's rol.
 */
public final class SelmeLixFragment extends Fragment {

    /**
     * Called by the list layout (FAB: onDetail) and its error layout (retry: onRefresh).
     */
    public interface ActionListener {
        void onRefresh();

        void onDetail();
    }

    private SelmeLixBaseBinding binding;
    /**
     * Holds quejaId and quejaTexto, read once from the arguments in onCreateView.
     */
    private SelmeLixFragmentArgs args;
    private DataViewModel dataViewModel;
    /**
     * Set in onUserLoaded; loadReportes reads its rol and correo.
     */
    private Usuario usuario;
    private ListAdapter<ReporteQueja, ?> adapter;

    /**
     * A single instance, so the layout and swipe-to-refresh share the same callbacks.
     */
    private final ActionListener listener = new ActionListener() {
        @Override
        public void onRefresh() {
            loadReportes();
        }

        @Override
        public void onDetail() {
            // A new report for this queja, through the citizen location screen.
            NavHostFragment.findNavController(SelmeLixFragment.this).navigate(
                SelmeLixFragmentDirections.actions.actionToLocation(args.quejaId, args.quejaTexto));
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.selme_lix_fragment, container, false);
        args = SelmeLixFragmentArgs.fromBundle(requireArguments());
        dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Without a signed-in user nothing loads and no callbacks are wired.
        if (user != null) {
            dataViewModel.loadUserData(user.getUid()).observe(getViewLifecycleOwner(), result -> {
                // Errors from the user load are not shown; only a success moves on.
                if (result instanceof Result.Success) {
                    onUserLoaded((Usuario) ((Result.Success<?>) result).getData());
                }
            });
        }
    }

    /**
     * Refresh and retry are wired only here, since the reports query needs the user's rol and
     * email.
     */
    private void onUserLoaded(Usuario usuario) {
        this.usuario = usuario;
        // The constant comes first in the comparison, so a null rol falls through to
        // ReporteQuejaAdapter instead of throwing. For example, "SOLUCIONADOR" gives the status
        // adapter.
        if ("CIUDADANO".equals(usuario.getRol())) {
            adapter = new ReporteQuejaCiudadanoAdapter(null);
        } else if ("SOLUCIONADOR".equals(usuario.getRol())) {
            adapter = new ReporteQuejaEstatusAdapter(null);
        } else {
            adapter = new ReporteQuejaAdapter(null);
        }
        binding.recyclerView.setAdapter(adapter);
        binding.setListener(listener);
        // The swipe gesture reruns the same query as the error layout's retry.
        binding.swipeRefresh.setOnRefreshListener(listener::onRefresh);
        loadReportes();
    }

    private void loadReportes() {
        dataViewModel.loadSelmeLix(args.quejaId, usuario.getRol(), usuario.getCorreo())
            .observe(getViewLifecycleOwner(), result -> {
                // Every result reaches the layout first, so loading and error states show; only a
                // Success replaces the rows.
                binding.setResult(result);
                if (result instanceof Result.Success) {
                    // The cast is unchecked, so the view model has to deliver a list of
                    // ReporteQueja for this Success.
                    adapter.submitList((List<ReporteQueja>) ((Result.Success<?>) result).getData());
                }
            });
    }
}

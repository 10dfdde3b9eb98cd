/*
 * Inflates the citizen's report detail layout with the details collapsed. It then loads the report
 * named by the "reporteQuejaId" argument and binds it on success, while other results leave the
 * view unchanged. The binding's showDetails flag is the only state, flipped by the toggle button.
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

import app.databinding.ComplaintDetailBaseBinding;
import app.ui.data.DataViewModel;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Result;

/**
 * The citizen's view of one report: the report, the answer and the solution photos. The toggle
 * button shows and hides the details.
 */
public final class DetallesSelmeLixFragment extends Fragment {

    private ComplaintDetailBaseBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.detalles_selme_lix_fragment, container, false);
        // Starts collapsed, so the details appear only after the first press of the toggle.
        binding.setShowDetails(false);
        binding.toggleButton.setOnClickListener(
            v -> binding.setShowDetails(!Boolean.TRUE.equals(binding.showDetails)));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String reporteQuejaId = requireArguments().getString("reporteQuejaId");
        new ViewModelProvider(this).get(DataViewModel.class).loadReporteQuejaData(reporteQuejaId)
            .observe(getViewLifecycleOwner(), result -> {
                if (result instanceof Result.Success) {
                    binding.setComplaint((ReporteQueja) ((Result.Success<?>) result).getData());
                }
            });
    }
}

/*
 * Shows one report for the resolver. onCreateView inflates the layout. onViewCreated reads the
 * report id from the arguments, loads that report through DataViewModel and hands a successful
 * result to the binding. Loading and error results are ignored, so the layout keeps whatever it
 * showed before.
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

import app.databinding.ComplaintSummaryBinding2;
import app.ui.data.DataViewModel;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.ReporteQueja;
import mx.gob.peltenia.data.Result;

/**
 * The resolver's view of one report: the report, its photos and the answer.
 */
public final class DetallesReporteQuejasSolucionadorFragment extends Fragment {

    private ComplaintSummaryBinding2 binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.detalles_reporte_quejas_solucionador_fragment,
            container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key has to match the navigation argument's name. A missing key gives a null id, and
        // requireArguments throws if the fragment has no arguments at all.
        String reporteQuejaId = requireArguments().getString("reporteQuejaId");
        new ViewModelProvider(this).get(DataViewModel.class).loadReporteQuejaData(reporteQuejaId)
            .observe(getViewLifecycleOwner(), result -> {
                if (result instanceof Result.Success) {
                    binding.setComplaint((ReporteQueja) ((Result.Success<?>) result).getData());
                }
            });
    }
}

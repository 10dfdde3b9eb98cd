/*
 * Lists complaint reports for the solver with status-dependent actions. Rows use
 * queja_reporte_item, and both buttons show unless estatus is exactly SOLUCIONADO or DUPLICADO.
 * The secondary button opens the location screen with the report's id, quejaId and quejaTexto,
 * while a tap on the row opens the solver detail screen by id. Rows are matched by id and compared
 * by full equality when the list changes.
 */
package selmelix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.ComplaintSummaryBinding;

import adapter.BindingListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.ReporteQueja;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class ReporteQuejaEstatusAdapter extends BindingListAdapter<ReporteQueja, ComplaintSummaryBinding> {
    @Nullable
    public final Function1<ReporteQueja, Unit> onItemClick;

    /**
     * Default-argument constructor: with bit 0 of mask set (e.g. mask 1) onItemClick becomes null;
     * with mask 0 the passed function is kept.
     */
    public ReporteQuejaEstatusAdapter(Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onItemClick);
    }

    public ReporteQuejaEstatusAdapter(@Nullable Function1<? super ReporteQueja, Unit> onItemClick) {
        super(new DiffUtil.ItemCallback<ReporteQueja>() {

            @Override
            public boolean areContentsTheSame(ReporteQueja oldItem, ReporteQueja newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // Same id means same row; areContentsTheSame then decides whether that row needs
            // rebinding.
            @Override
            public boolean areItemsTheSame(ReporteQueja oldItem, ReporteQueja newItem) {
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        });
        
        this.onItemClick = (Function1<ReporteQueja, Unit>) onItemClick;
    }

    @NonNull
    @Override
    public ComplaintSummaryBinding onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches the row view to parent itself.
        ComplaintSummaryBinding complaintBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.queja_reporte_item,
            parent,
            false
        );
        
        // Set up click listener for the card
        complaintBinding.getRoot().setOnClickListener(view -> handleItemClick(complaintBinding, this, view));
        
        return complaintBinding;
    }

    @Override
    public void onBindViewHolder(@NonNull ComplaintSummaryBinding binding, @NonNull ReporteQueja item) {
        binding.setComplaint(item);
        
        // The match is exact and case-sensitive, so "solucionado" or a null estatus falls to the
        // else branch and shows both buttons. Each branch sets both visibilities, so a recycled
        // row never keeps the previous item's buttons.
        String estatus = item.getEstatus();
        if (Intrinsics.areEqual(estatus, "SOLUCIONADO")
            || Intrinsics.areEqual(estatus, "DUPLICADO")
        ) {
            binding.btnSecondary.setVisibility(View.GONE);
            binding.btnPrimary.setVisibility(View.GONE);
        } else {
            binding.btnSecondary.setVisibility(View.VISIBLE);
            binding.btnPrimary.setVisibility(View.VISIBLE);
        }

        // Listeners are reassigned on every bind so their lambdas capture the item now shown. This
        // one is attached even while the button is GONE.
        binding.btnSecondary.setOnClickListener(view -> navigateToLocationSolucionador(item, view));
        binding.getRoot().setOnClickListener(view -> navigateToDetallesSolucionador(item, view));
    }

    /**
     * Resolves the item from the binding at click time and does nothing if no item is bound or no
     * callback exists.
     */
    public static final void handleItemClick(ComplaintSummaryBinding binding, ReporteQuejaEstatusAdapter adapter, View view) {
        ReporteQueja item = binding.getComplaint();
        if (item != null && adapter.onItemClick != null) {
            adapter.onItemClick.invoke(item);
        }
    }

    public static final void navigateToDetallesSolucionador(ReporteQueja item, View it) {
        NavController navController = Navigation.findNavController(it);
        String id = item.getId();
        Intrinsics.checkNotNull(id);
        navController.navigate(SelmeLixFragmentDirections.actions.actionToDetallesSolucionador(id));
    }

    /**
     * Passes the report's own id as reporQuejaId, then quejaId and quejaTexto. If any of the three
     * is null, NullPointerException is thrown before navigate is called.
     */
    public static final void navigateToLocationSolucionador(ReporteQueja item, View it) {
        NavController navController = Navigation.findNavController(it);
        String id = item.getId();
        Intrinsics.checkNotNull(id);
        String quejaId = item.getQuejaId();
        Intrinsics.checkNotNull(quejaId);
        String quejaTexto = item.getQuejaTexto();
        Intrinsics.checkNotNull(quejaTexto);
        navController.navigate(
            SelmeLixFragmentDirections.actions.actionToLocationSolucionador(id, quejaId, quejaTexto)
        );
    }
}

/*
 * Lists complaint reports for the citizen view, each row inflated from
 * queja_reporte_ciudadano_item and given the report plus its estatusFlag. Rows are matched by id
 * and compared by full equality when the list changes. Tapping a bound row opens the detail screen
 * for that report's id through SelmeLixFragmentDirections.actionToDetalles.
 */
package selmelix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.ReporteQuejaBinding;

import adapter.BindingListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.ReporteQueja;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class ReporteQuejaCiudadanoAdapter extends BindingListAdapter<ReporteQueja, ReporteQuejaBinding> {
    @Nullable
    public final Function1<ReporteQueja, Unit> onItemClick;

    /**
     * Default-argument constructor: mask 1 (bit 0 set) means onItemClick was omitted and becomes
     * null, while mask 0 keeps the given function; the marker is ignored.
     */
    public ReporteQuejaCiudadanoAdapter(Function1 onItemClick, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : onItemClick);
    }

    public ReporteQuejaCiudadanoAdapter(@Nullable Function1<? super ReporteQueja, Unit> onItemClick) {
        super(new DiffUtil.ItemCallback<ReporteQueja>() {

            @Override
            public boolean areContentsTheSame(ReporteQueja oldItem, ReporteQueja newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            // Only the id decides identity, so an edited report with the same id is rebound in its
            // existing row rather than removed and re-inserted.
            @Override
            public boolean areItemsTheSame(ReporteQueja oldItem, ReporteQueja newItem) {
                return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
            }
        });
        
        // Unchecked cast from the wildcard type; the callback only ever receives ReporteQueja
        // values.
        this.onItemClick = (Function1<ReporteQueja, Unit>) onItemClick;
    }

    @NonNull
    @Override
    public ReporteQuejaBinding onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false since the list adds the row view to parent itself.
        ReporteQuejaBinding complaintBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.getContext()),
            R.layout.queja_reporte_ciudadano_item,
            parent,
            false
        );
        
        // Set up click listener for the card
        complaintBinding.getRoot().setOnClickListener(view -> handleItemClick(complaintBinding, this, view));
        
        return complaintBinding;
    }

    @Override
    public void onBindViewHolder(@NonNull ReporteQuejaBinding binding, @NonNull ReporteQueja item) {
        binding.setComplaint(item);

        // A null estatusFlag throws here rather than being treated as false. The flag is written
        // either way, so a recycled row does not keep the previous item's flag.
        Boolean flag = item.getEstatusFlag();
        Intrinsics.checkNotNull(flag);
        binding.setFlag(flag);

        // Replaced on each bind so the lambda captures the item now shown, not one from an earlier
        // use of this recycled row.
        binding.getRoot().setOnClickListener(view -> navigateToDetalles(item, view));
    }

    /**
     * Takes the item from the binding when clicked and calls onItemClick only if both the item and
     * the callback are non-null.
     */
    public static final void handleItemClick(ReporteQuejaBinding binding, ReporteQuejaCiudadanoAdapter adapter, View view) {
        ReporteQueja item = binding.getComplaint();
        if (item != null && adapter.onItemClick != null) {
            adapter.onItemClick.invoke(item);
        }
    }

    public static final void navigateToDetalles(ReporteQueja item, View it) {
        NavController navController = Navigation.findNavController(it);
        String id = item.getId();
        // A report without an id throws NullPointerException before navigate is reached.
        Intrinsics.checkNotNull(id);
        navController.navigate(SelmeLixFragmentDirections.actions.actionToDetalles(id));
    }
}

/*
 * Shows Queja items in a RecyclerView list built from the queja_item layout, and sends a tap on a
 * bound row to the SelmeLix screen. New rows first get a listener that hands the bound Queja to an
 * optional callback. Each bind replaces it with navigation that carries the item's idQueja and
 * nombreQueja. Rows count as the same item when idQueja matches, and as unchanged when the Queja
 * objects are equal.
 */
package app.queja.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.adapter.BindingListAdapter;
import kotlin.Unit;
import app.databinding.QuejaBinding;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Queja;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReporteQuejaItemAdapter extends BindingListAdapter<Queja, QuejaBinding> {
    /**
     * Nullable callback that onItemClick invokes with the bound Queja.
     */
    public final Function1<Queja, Unit> listener;

    public ReporteQuejaItemAdapter(Function1<? super Queja, Unit> listener) {
        super(new DiffUtil.ItemCallback<Queja>() {
            @Override
            public boolean areContentsTheSame(Queja oldItem, Queja newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Queja oldItem, Queja newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem.getIdQueja(), newItem.getIdQueja());
            }
        });
        this.listener = (Function1<Queja, Unit>) listener;
    }

    /**
     * If bit 0 of mask is set, null is stored as the listener whatever was passed.
     */
    public ReporteQuejaItemAdapter(Function1 listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    /**
     * Throws before navigating when the item lacks an id or name; findNavController searches up
     * the view tree for the hosting NavController.
     */
    public static final void reportQueja(Queja item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        NavController router = Navigation.findNavController(view);
        QuejaFragmentDirections.ActionFactory factory = QuejaFragmentDirections.factory;
        String idQueja = item.getIdQueja();
        Intrinsics.checkNotNull(idQueja);
        String nombreQueja = item.getNombreQueja();
        Intrinsics.checkNotNull(nombreQueja);
        router.navigate(factory.actionToSelmeLix(idQueja, nombreQueja));
    }

    /**
     * Takes the Queja from the binding when the row is tapped, and passes it on only when both it
     * and the listener exist.
     */
    public static final void onItemClick(QuejaBinding binding, ReporteQuejaItemAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Queja item = binding.getQueja();
        if (item != null) {
            Function1<Queja, Unit> listener = adapter.listener;
            if (listener != null) {
                listener.invoke(item);
            }
        }
    }

    /**
     * Stores the item in the binding, then resets the click listener so a recycled row acts on the
     * Queja it now shows.
     */
    @Override
    public void bindItem(QuejaBinding binding, Queja item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setQueja(item);
        binding.getRoot().setOnClickListener(view -> reportQueja(item, view));
    }

    @Override
    public QuejaBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        QuejaBinding quejaBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.queja_item, parent, false);
        // Gives a freshly inflated row this behaviour until bindItem sets navigation.
        quejaBinding.getRoot().setOnClickListener(view -> onItemClick(quejaBinding, this, view));
        Intrinsics.checkNotNullExpressionValue(quejaBinding, "inflate<QuejaItemBinding\u2026}\n            }\n        }");
        return quejaBinding;
    }
}

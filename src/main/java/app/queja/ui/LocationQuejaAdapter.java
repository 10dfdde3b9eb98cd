/*
 * Binds Queja items into a RecyclerView list where tapping a row opens its location screen.
 * createBinding inflates the queja_item layout with a tap listener that forwards to the optional
 * callback. bindItem then replaces that listener with one that navigates to the location
 * destination, carrying the item's id and name. DiffUtil matches items by idQueja and treats them
 * as unchanged only when the Queja objects are equal.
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

public final class LocationQuejaAdapter extends BindingListAdapter<Queja, QuejaBinding> {
    /**
     * May be null; onItemClick then ignores the tap.
     */
    public final Function1<Queja, Unit> listener;

    public LocationQuejaAdapter(Function1<? super Queja, Unit> listener) {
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
     * With bit 0 of mask set, the passed listener is ignored and null is stored.
     */
    public LocationQuejaAdapter(Function1 listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    /**
     * Finds the NavController from the tapped view and navigates with ActionToLocation; a null
     * idQueja or nombreQueja throws before navigation.
     */
    public static final void openLocation(Queja item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        NavController router = Navigation.findNavController(view);
        QuejaFragmentDirections.ActionFactory factory = QuejaFragmentDirections.factory;
        String idQueja = item.getIdQueja();
        Intrinsics.checkNotNull(idQueja);
        String nombreQueja = item.getNombreQueja();
        Intrinsics.checkNotNull(nombreQueja);
        router.navigate(factory.actionToLocation(idQueja, nombreQueja));
    }

    /**
     * Forwards the bound Queja to the listener, skipping the call if either is null.
     */
    public static final void onItemClick(QuejaBinding binding, LocationQuejaAdapter adapter, View view) {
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
     * Sets the item on the binding and, because rows are recycled, installs a listener that
     * captures this item, so a tap opens the location of the item bound now.
     */
    @Override
    public void bindItem(QuejaBinding binding, Queja item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setQueja(item);
        binding.getRoot().setOnClickListener(view -> openLocation(item, view));
    }

    @Override
    public QuejaBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        QuejaBinding quejaBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.queja_item, parent, false);
        // Installed once per inflated row; bindItem's listener replaces it when the row is bound.
        quejaBinding.getRoot().setOnClickListener(view -> onItemClick(quejaBinding, this, view));
        Intrinsics.checkNotNullExpressionValue(quejaBinding, "inflate<QuejaItemBinding\u2026}\n            }\n        }");
        return quejaBinding;
    }
}

package app.queja.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

import app.adapter.BindingListAdapter;
import app.core.NoResult;
import app.databinding.QuejaBinding;
import app.function.SingleArgFunction;
import app.nav.Router;
import app.nav.RouterLookup;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Queja;

import util.collection.Checks;
import util.collection.DefaultConstructorMarker;

/**
 * List adapter for Queja rows. A tap on a bound row opens the location screen for that queja.
 */
public final class LocationQuejaAdapter extends BindingListAdapter<Queja, QuejaBinding> {
    public final SingleArgFunction<Queja, NoResult> listener;

    public LocationQuejaAdapter(SingleArgFunction<? super Queja, NoResult> listener) {
        super(new DiffUtil.ItemCallback<Queja>() {
            @Override
            public boolean areContentsTheSame(Queja oldItem, Queja newItem) {
                Checks.checkNotNullParameter(oldItem, "oldItem");
                Checks.checkNotNullParameter(newItem, "newItem");
                // Contents compare with Queja's own equals; a change triggers a redraw of that
                // row.
                return Checks.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Queja oldItem, Queja newItem) {
                Checks.checkNotNullParameter(oldItem, "oldItem");
                Checks.checkNotNullParameter(newItem, "newItem");
                // Identity is the queja id alone, so edited fields keep the row in place.
                return Checks.areEqual(oldItem.getIdQueja(), newItem.getIdQueja());
            }
        });
        this.listener = (SingleArgFunction<Queja, NoResult>) listener;
    }

    /**
     * Bit 0 of mask set means the listener defaults to null.
     */
    public LocationQuejaAdapter(SingleArgFunction listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    public static final void openLocation(Queja item, View view) {
        Checks.checkNotNullParameter(item, "$item");
        Checks.checkNotNullExpressionValue(view, "it");
        Router router = RouterLookup.find(view);
        QuejaFragmentDirections.ActionFactory factory = QuejaFragmentDirections.factory;
        String idQueja = item.getIdQueja();
        // A queja without an id or name throws here on tap; the name becomes quejaTexto.
        Checks.checkNotNull(idQueja);
        String nombreQueja = item.getNombreQueja();
        Checks.checkNotNull(nombreQueja);
        router.navigate(factory.actionToLocation(idQueja, nombreQueja));
    }

    public static final void onItemClick(QuejaBinding binding, LocationQuejaAdapter adapter, View view) {
        Checks.checkNotNullParameter(adapter, "this$0");
        Queja item = binding.getQueja();
        // Silently ignores taps when no queja is bound or no listener exists.
        if (item != null) {
            SingleArgFunction<Queja, NoResult> listener = adapter.listener;
            if (listener != null) {
                listener.invoke(item);
            }
        }
    }

    @Override
    public void bindItem(QuejaBinding binding, Queja item) {
        Checks.checkNotNullParameter(binding, "binding");
        Checks.checkNotNullParameter(item, "item");
        binding.setQueja(item);
        // Overrides the click listener installed in createBinding; bound rows navigate rather than
        // invoke listener.
        binding.getRoot().setOnClickListener(view -> openLocation(item, view));
    }

    @Override
    public QuejaBinding createBinding(ViewGroup parent) {
        Checks.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.queja_item, parent, false);
        QuejaBinding quejaBinding = (QuejaBinding) binding;
        LocationQuejaAdapter adapter = this;
        quejaBinding.getRoot().setOnClickListener(view -> onItemClick(quejaBinding, adapter, view));
        Checks.checkNotNullExpressionValue(binding, "inflate<QuejaItemBinding\u2026}\n            }\n        }");
        return quejaBinding;
    }
}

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
 * List adapter for Queja rows. A tap on a bound row opens the report screen for that queja.
 */
public final class ReporteQuejaAdapter extends BindingListAdapter<Queja, QuejaBinding> {
    public final SingleArgFunction<Queja, NoResult> listener;

    public ReporteQuejaAdapter(SingleArgFunction<? super Queja, NoResult> listener) {
        super(new DiffUtil.ItemCallback<Queja>() {
            @Override
            public boolean areContentsTheSame(Queja oldItem, Queja newItem) {
                Checks.checkNotNullParameter(oldItem, "oldItem");
                Checks.checkNotNullParameter(newItem, "newItem");
                // Contents compare with Queja's own equals to decide whether a row is redrawn.
                return Checks.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Queja oldItem, Queja newItem) {
                Checks.checkNotNullParameter(oldItem, "oldItem");
                Checks.checkNotNullParameter(newItem, "newItem");
                // Rows count as the same item when their ids match, even if other fields changed.
                return Checks.areEqual(oldItem.getIdQueja(), newItem.getIdQueja());
            }
        });
        this.listener = (SingleArgFunction<Queja, NoResult>) listener;
    }

    /**
     * When bit 0 of mask is set, the listener argument is ignored and null is used.
     */
    public ReporteQuejaAdapter(SingleArgFunction listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    public static final void reportQueja(Queja item, View view) {
        Checks.checkNotNullParameter(item, "$item");
        Checks.checkNotNullExpressionValue(view, "it");
        Router router = RouterLookup.find(view);
        QuejaFragmentDirections.ActionFactory factory = QuejaFragmentDirections.factory;
        String idQueja = item.getIdQueja();
        // Throws when the id is null, and likewise for the name below, which is sent as
        // quejaTexto.
        Checks.checkNotNull(idQueja);
        String nombreQueja = item.getNombreQueja();
        Checks.checkNotNull(nombreQueja);
        router.navigate(factory.actionToSelmeLix(idQueja, nombreQueja));
    }

    public static final void onItemClick(QuejaBinding binding, ReporteQuejaAdapter adapter, View view) {
        Checks.checkNotNullParameter(adapter, "this$0");
        Queja item = binding.getQueja();
        // Does nothing when the binding has no queja yet or no listener was given.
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
        // Replaces the root's click listener from createBinding, so a bound row navigates instead
        // of calling listener.
        binding.getRoot().setOnClickListener(view -> reportQueja(item, view));
    }

    @Override
    public QuejaBinding createBinding(ViewGroup parent) {
        Checks.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.queja_item, parent, false);
        QuejaBinding quejaBinding = (QuejaBinding) binding;
        ReporteQuejaAdapter adapter = this;
        quejaBinding.getRoot().setOnClickListener(view -> onItemClick(quejaBinding, adapter, view));
        Checks.checkNotNullExpressionValue(binding, "inflate<QuejaItemBinding\u2026}\n            }\n        }");
        return quejaBinding;
    }
}

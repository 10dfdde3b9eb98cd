/*
 * Binds Queja items into a RecyclerView list and routes taps according to a stored current e-mail.
 * During binding, a static currentEmail is compared with each item's responsables. It is shared by
 * all instances and set through Companion.setEmail. A match makes the row navigate to the SelmeLix
 * screen; otherwise the row calls the optional listener. DiffUtil treats two items as the same
 * when their idQueja values are equal, and as unchanged when the whole Queja objects are equal.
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

import java.util.Iterator;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Queja;
import mx.gob.peltenia.data.Responsable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrentEmailQuejaAdapter extends BindingListAdapter<Queja, QuejaBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so every adapter instance reads the same value. Set it before rows bind, because
     * rows that are already bound keep the listener chosen at their last bind.
     */
    public static String currentEmail = "";
    public final Function1<Queja, Unit> listener;

    public CurrentEmailQuejaAdapter(Function1<? super Queja, Unit> listener) {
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
     * When bit 0 of mask is set, the listener argument is dropped and null is used, so taps on
     * unmatched rows have no effect.
     */
    public CurrentEmailQuejaAdapter(Function1 listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : listener);
    }

    public static final void setCurrentEmail(String email) {
        currentEmail = email;
    }

    /**
     * Navigates from the row's NavController to the SelmeLix destination with the item's id and
     * name; a null id or name throws before navigating.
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
     * Does nothing when the binding holds no Queja or the adapter has no listener.
     */
    public static final void onItemClick(QuejaBinding binding, CurrentEmailQuejaAdapter adapter, View view) {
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
     * Runs on every bind, recycled rows included, so it must set the click listener each time.
     */
    @Override
    public void bindItem(QuejaBinding binding, Queja item) {
        Object obj;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setQueja(item);
        boolean found = false;
        Iterable responsables = item.getResponsables();
        // A null responsables list throws here rather than counting as no match.
        Intrinsics.checkNotNull(responsables);
        Iterator it = responsables.iterator();
        // Look for a responsable whose e-mail matches the current user's.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Responsable) obj).getCorreo(), currentEmail)) {
                break;
            }
        }
        // obj holds the first responsable whose correo equals currentEmail, or null when none
        // matched. With responsables [A, B] and only B matching, the loop stops at B and found
        // becomes true.
        if (((Responsable) obj) != null) {
            found = true;
        }
        // Only matching rows get the navigation listener; the others get back the one set in
        // createBinding, so a recycled row does not keep another queja's navigation.
        if (found) {
            binding.getRoot().setOnClickListener(view -> reportQueja(item, view));
        } else {
            binding.getRoot().setOnClickListener(view -> onItemClick(binding, this, view));
        }
    }

    @Override
    public QuejaBinding createBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        QuejaBinding quejaBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.queja_item, parent, false);
        // Default listener for new rows; bindItem replaces it on every bind.
        quejaBinding.getRoot().setOnClickListener(view -> onItemClick(quejaBinding, this, view));
        Intrinsics.checkNotNullExpressionValue(quejaBinding, "inflate<QuejaItemBinding\u2026}\n            }\n        }");
        return quejaBinding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects null, then writes the static e-mail that every instance's bindItem reads.
         */
        public final void setEmail(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            CurrentEmailQuejaAdapter.setCurrentEmail(value);
        }
    }
}

/*
 * createBinding and bindItem forward to the abstract methods below, so the base class keeps
 * creating view holders and flushing bindings. Subclasses only build one binding and fill it for
 * one item.
 */
package adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;

/**
 * app.adapter.BindingListAdapter under the method names the selmelix adapters implement.
 */
public abstract class BindingListAdapter<T, B extends ViewDataBinding>
        extends app.adapter.BindingListAdapter<T, B> {

    protected BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /**
     * An overload with one parameter, not RecyclerView's onCreateViewHolder(ViewGroup, int), so it
     * replaces nothing in the base.
     */
    public abstract B onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(B binding, T item);

    @Override
    public B createBinding(ViewGroup parent) { return onCreateViewHolder(parent); }

    @Override
    public void bindItem(B binding, T item) { onBindViewHolder(binding, item); }
}

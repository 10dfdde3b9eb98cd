package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ListAdapter whose rows are data bindings: subclasses create the binding and bind one item.
 */
public abstract class BindingListAdapter<T, B extends ViewDataBinding>
        extends ListAdapter<T, BindingListAdapter.BindingViewHolder<B>> {

    protected BindingListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract B onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(B binding, T item);

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(onCreateViewHolder(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        onBindViewHolder(holder.binding, getItem(position));
        holder.binding.executePendingBindings();
    }

    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

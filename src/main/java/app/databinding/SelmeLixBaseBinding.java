/*
 * Abstract base for a report list binding. It holds four variables (refreshing, listener,
 * empty-state flag and result) and three views: the floating button, the list and the
 * swipe-refresh wrapper. Subclasses implement the four setters, which store these fields and
 * schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.selmeLix.SelmeLixFragment;

public abstract class SelmeLixBaseBinding extends ViewDataBinding {

    /**
     * These public fields are written by the subclass setters and read in executeBindings(). Boxed
     * Booleans may be null.
     */
    public Boolean refreshing;
    public SelmeLixFragment.ActionListener listener;
    public Boolean showEmptyState;
    public Result result;

    public SelmeLixBaseBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public abstract void setRefreshing(@Nullable Boolean refreshing);

    public abstract void setListener(@Nullable SelmeLixFragment.ActionListener listener);

    public abstract void setShowEmptyState(@Nullable Boolean showEmptyState);

    public abstract void setResult(@Nullable Result result);

}

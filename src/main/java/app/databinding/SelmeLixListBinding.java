/*
 * Binds a report list screen: a floating button, a RecyclerView inside a SwipeRefreshLayout, and
 * an included error layout handled by a ComplaintResultBinding. Four setters each store a value
 * and set one flag bit. executeBindings() derives the fab state from refreshing and
 * showEmptyState, shows the list only on Result.Success, and shows the refresh spinner only on
 * Result.Loading. It also passes the listener and result down and then runs the included binding.
 * A fab tap calls the listener's onDetail().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.BindingAdapters;
import app.callback.ClickHandler;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.selmeLix.SelmeLixFragment;

public class SelmeLixListBinding extends SelmeLixBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The root at index 0 includes error_loading_reporte_quejas, and its binding lands at
        // index 4.
        INCLUDES.setIncludes(0, new String[]{"error_loading_reporte_quejas"}, new int[]{4}, new int[]{R.layout.error_loading_reporte_quejas});
        VIEW_IDS = null;
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ComplaintResultBinding errorLoadingBinding;

    @Nullable
    public final View.OnClickListener clickListener;

    public SelmeLixListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, swipe-refresh 1, list 2, fab 3 and the included binding 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public SelmeLixListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[3], (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]);
        this.fab.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLoadingBinding = (ComplaintResultBinding) bindings[4];
        // Registers the included binding as a child of this one, so it takes part in this
        // binding's rebind handling.
        setContainedBinding(this.errorLoadingBinding);

        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);

        setRootTag(root);
        // The click handler is final and is assigned before invalidateAll(). The full-rebind branch in executeBindings()
        // attaches it to fab.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the included binding as well as in this one.
        if (errorLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 listener, 0x2 result, 0x4 refreshing, 0x8 showEmptyState, 0x10 full
            // rebind. The included binding is invalidated too.
            dirtyFlags = 0x10;
        }
        errorLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 3, 4, 6 and 11 route to their setters. Any other id returns false.
        if (3 == variableId) {
            setRefreshing((Boolean) variable);
        } else if (4 == variableId) {
            setListener((SelmeLixFragment.ActionListener) variable);
        } else if (6 == variableId) {
            setShowEmptyState((Boolean) variable);
        } else if (11 == variableId) {
            setResult((Result) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setRefreshing(@Nullable Boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            // Bit 0x4 is tested only by mask 0x1c, so refreshing affects the fab state and not the
            // swipe spinner.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable SelmeLixFragment.ActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setShowEmptyState(@Nullable Boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        synchronized (this) {
            // Bit 0x8 also falls under mask 0x1c, so a new empty-state value recomputes the fab
            // state.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable Result result) {
        this.result = result;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        SelmeLixFragment.ActionListener listener = this.listener;
        // With no listener set, a fab tap is ignored. The listener is read at click time.
        boolean daoFalseListenerNull0 = (listener != null);
        if (daoFalseListenerNull0) {
            listener.onDetail();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelmeLixFragment.ActionListener listenerSelmeLix = this.listener;
        Result resultLoadingLayoutBackground = this.result;
        boolean booleanResultLoadingButtons = false;
        boolean booleanResultLoadingLayoutBackgroundColorIsVisibleResultIsSuccess = false;
        Boolean refreshing = this.refreshing;

        boolean booleanIsRefreshingShowEmptyState = false;
        Boolean showEmptyState = this.showEmptyState;

        // 0x12 = result | full rebind. A Result.Loading gives spinner true and list hidden. A
        // Result.Success gives list visible and spinner false. Error or null makes both false.
        if ((dirtyFlags & 0x12) != 0) {

                    booleanResultLoadingLayoutBackgroundColorIsVisibleResultIsSuccess = resultLoadingLayoutBackground instanceof Result.Success;
                    booleanResultLoadingButtons = resultLoadingLayoutBackground instanceof Result.Loading;

        }
        // 0x1c = refreshing | showEmptyState | full rebind. safeUnbox maps null to false, so
        // refreshing=true with showEmptyState=null gives true & false = false. Only both true
        // yields true.
        if ((dirtyFlags & (0x1c)) != 0) {
            booleanIsRefreshingShowEmptyState = ViewDataBinding.safeUnbox(refreshing)
                        & ViewDataBinding.safeUnbox(showEmptyState);

                    BindingAdapters.bindFabState(this.fab, booleanIsRefreshingShowEmptyState);

        }
        if ((dirtyFlags & 0x10) != 0) {

            this.fab.setOnClickListener(clickListener);
        }
        // 0x11 = listener | full rebind, so the included layout gets the listener again after
        // every invalidateAll().
        if ((dirtyFlags & 0x11) != 0) {

                    this.errorLoadingBinding.setListener(listenerSelmeLix);
        }
        if ((dirtyFlags & 0x12) != 0) {

                    // Passing the result down sets flag bits in the included binding. Its views
                    // change when it executes below.
                    this.errorLoadingBinding.setResult(resultLoadingLayoutBackground);

                    BindingAdapters.bindVisible(this.recyclerView, booleanResultLoadingLayoutBackgroundColorIsVisibleResultIsSuccess);

                    // The spinner follows the result's Loading state, not the refreshing variable.
                    this.swipeRefresh.setRefreshing(booleanResultLoadingButtons);

        }
        // Flushes the included binding's pending work in this same pass, so the listener and
        // result set above take effect together.
        ViewDataBinding.executeBindingsOn(errorLoadingBinding);
    }

}

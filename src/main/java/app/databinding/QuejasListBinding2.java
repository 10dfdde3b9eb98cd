/*
 * Binds the complaint list screen: a floating add button, a RecyclerView and an included error
 * layout handled by a QuejasErrorBaseBinding. setResult and setListener mark flag bits.
 * executeBindings() then forwards the listener and result to the included binding, shows the list
 * only on Result.Success, and finally runs the included binding's pending work in the same pass. A
 * tap on the add button reaches the listener's onAddClick().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.BindingAdapters;
import app.callback.ClickHandler;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.quejas.QuejasFragment;

public class QuejasListBinding2 extends QuejasListBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root at index 0 includes the error_loading_quejas layout, whose
        // binding lands at index 3.
        INCLUDES.setIncludes(0, new String[]{"error_loading_quejas"}, new int[]{3}, new int[]{R.layout.error_loading_quejas});
        VIEW_IDS = null;
    }

    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QuejasErrorBaseBinding errorLoadingBinding;

    @Nullable
    public final View.OnClickListener clickListener;

    public QuejasListBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, list 1, add button 2 and the included binding 3. No view is looked
        // up by id, since VIEW_IDS is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public QuejasListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[2], (RecyclerView) bindings[1] );
        this.addFab.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorLoadingBinding = (QuejasErrorBaseBinding) bindings[3];
        // Registers the included binding as a child of this one, so it shares this binding's
        // lifecycle and rebind handling.
        setContainedBinding(this.errorLoadingBinding);

        this.quejasList.setTag(null);

        setRootTag(root);
        // The click handler is final and is assigned before invalidateAll(). The full-rebind branch in executeBindings()
        // attaches it to addFab.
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
        // Pending work in the included binding counts too, so callers see one answer for the whole
        // screen.
        if (errorLoadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 result, 0x2 listener, 0x10 full rebind. The included binding is
            // invalidated as well, so both redraw fully together.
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
        // Ids 2, 4, 5 and 11 are accepted and routed to their setters. Any other id returns false.
        if (2 == variableId) {
            setLoading((Boolean) variable);
        } else if (4 == variableId) {
            setListener((QuejasFragment.QuejasCallbacks) variable);
        } else if (5 == variableId) {
            setEmpty((Boolean) variable);
        } else if (11 == variableId) {
            setResult((Result) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(@Nullable Boolean loading) {
    }

    @Override
    public void setListener(@Nullable QuejasFragment.QuejasCallbacks listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x2 matches only mask 0x12, which passes the listener down to the included
            // binding.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean empty) {
    }

    @Override
    public void setResult(@Nullable Result result) {
        this.result = result;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        QuejasFragment.QuejasCallbacks listener = this.listener;
        // With no listener set, a tap on addFab is ignored. The listener is read at click time.
        boolean daoFalseListenerNull0 = (listener != null);
        if (daoFalseListenerNull0) {
            listener.onAddClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Result resultLoadingLayoutApp = this.result;
        boolean booleanIsVisibleResultIsSuccess = false;
        QuejasFragment.QuejasCallbacks listenerQuejasList = this.listener;

        // 0x11 = result | full rebind. Only a Result.Success makes the list visible; Loading,
        // Error or null hide it through bindVisible(false).
        if ((dirtyFlags & 0x11) != 0) {

                    booleanIsVisibleResultIsSuccess = resultLoadingLayoutApp instanceof Result.Success;

        }
        if ((dirtyFlags & 0x10) != 0) {

                    // On a full rebind, the fab state is always set with false, and the click
                    // listener is attached there too.
                    BindingAdapters.bindFabState(this.addFab, false);

            this.addFab.setOnClickListener(clickListener);
        }
        // 0x12 = listener | full rebind, so the included layout gets the listener again after
        // every invalidateAll().
        if ((dirtyFlags & 0x12) != 0) {

                    this.errorLoadingBinding.setListener(listenerQuejasList);
        }
        if ((dirtyFlags & 0x11) != 0) {

                    // Handing the result to the included binding sets its own flag bits. Its views
                    // change only when it executes its bindings.
                    this.errorLoadingBinding.setResult(resultLoadingLayoutApp);

                    BindingAdapters.bindVisible(this.quejasList, booleanIsVisibleResultIsSuccess);

        }
        // Runs the included binding's pending work now, so the values passed down above appear in
        // the same frame as this binding's changes.
        ViewDataBinding.executeBindingsOn(errorLoadingBinding);
    }

}

/*
 * Binds a search spinner layout that has no variables and observes nothing. It only locates its
 * seven views, and its rebind cycle just clears a single pending flag. setVariable rejects every
 * id, and executeBindings() updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mx.gob.peltenia.R;

public class SearchSpinnerBinding extends SearchListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Indexes 1 to 6 are found by these view ids, and index 0 is the root container.
        VIEW_IDS.put(R.id.spinnerTitle, 1);
        VIEW_IDS.put(R.id.closeImgView, 2);
        VIEW_IDS.put(R.id.searchView, 3);
        VIEW_IDS.put(R.id.viewLine, 4);
        VIEW_IDS.put(R.id.recyclerView, 5);
        VIEW_IDS.put(R.id.closeTxtView, 6);
    }

    public long dirtyFlags = -1;

    public SearchSpinnerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    public SearchSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed slots, so onFieldChange() never receives a field change
        // to handle.
        super(bindingComponent, root, 0
                ,(ImageView) bindings[2], (TextView) bindings[6],(LinearLayout) bindings[0]
                ,(RecyclerView) bindings[5]
                ,(SearchView) bindings[3], (TextView) bindings[1]
                , (View) bindings[4]);
        this.listContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 makes hasPendingBindings() report one pending pass, which executeBindings() then clears.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller this layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the pending flag is cleared, which makes hasPendingBindings() return false
            // after the first pass.
            this.dirtyFlags = 0;
        }

    }

}

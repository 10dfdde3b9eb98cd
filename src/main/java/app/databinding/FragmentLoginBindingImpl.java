/*
 * Binds the login layout, which declares no variables. mapBindings fills 11 slots from the root.
 * The issue overlay is bound as a nested data binding, while the loading overlay is wrapped in a
 * plain LoadingLayoutBinding. The class's only ongoing work is keeping the issue binding in step:
 * invalidation, pending checks and executeBindings all pass through to it, and a whole-binding
 * change reported by it sets dirty bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.gob.peltenia.BR;
import mx.gob.peltenia.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include, issue_layout at slot 2, inflated from R.layout.issue_layout as its
        // own binding. The first argument, 0, is the slot of the view that contains it.
        String[] requiredIds = {"issue_layout"};
        int[] requiredIndexes = {2};
        // The size 11 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, requiredIds, requiredIndexes, new int[]{R.layout.issue_layout});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the loading overlay, which is not a data binding layout, so mapBindings
        // returns it as a plain View for LoadingLayoutBinding.bind to wrap.
        sViewsWithIds.put(R.id.loadingLayout, 1);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.emailEditText, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.passwordEditText, 6);
        sViewsWithIds.put(R.id.loginButton, 7);
        sViewsWithIds.put(R.id.gotoSignUpFragmentTextView, 8);
        sViewsWithIds.put(R.id.gotoRecoverPasswordTextView, 9);
        sViewsWithIds.put(R.id.terminos, 10);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the issue binding, which onFieldChange handles.
        // If slot 1 is null, loadingLayout is set to null instead of calling bind.
        super(bindingComponent, root, 1
                , (TextInputLayout) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextView) bindings[9]
                , (CircularProgressButton) bindings[8]
                , (IssueLayoutBinding) bindings[2]
                , bindings[1] != null ? LoadingLayoutBinding.bind((View) bindings[1]) : null
                , (CircularProgressButton) bindings[7]
                , (TextInputLayout) bindings[5]
                , (TextInputEditText) bindings[6]
                , (TextView) bindings[10]
        );
        // Makes this binding the parent of the issue binding, so the child's rebind requests go
        // through here.
        setContainedBinding(this.issueLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's full-rebind bit 0x2 and also invalidates the issue binding, so
            // both are rebound.
            this.mDirtyFlags = 0x2L;
        }
        this.issueLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (this.issueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIssueLayout((IssueLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIssueLayout(IssueLayoutBinding IssueLayout, int fieldId) {
        // Only a whole-binding change (BR._all) from the issue layout marks this binding dirty;
        // any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because there are no expressions to
            // evaluate; executeBindingsOn then runs the issue binding's own pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.issueLayout);
    }
}

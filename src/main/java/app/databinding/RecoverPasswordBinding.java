/*
 * Binds the password recovery form, whose only bound content is an included issue_layout. The
 * included binding is registered as local field 0, so its change notifications reach onFieldChange
 * and set bit 0x1, and executeBindings then runs the included binding's pending work; invalidation
 * and the pending check are also passed down to it. The layout declares no variables, so
 * setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.gob.peltenia.BR;
import mx.gob.peltenia.R;

public class RecoverPasswordBinding extends FormFieldBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root view in slot 0 contains one issue_layout include, placed in slot 2 of the
        // mapped array.
        includes.setIncludes(0, new String[] {"issue_layout"}, new int[] {2}, new int[] {
                R.layout.issue_layout});
        viewIds = new SparseIntArray();

        viewIds.put(R.id.loadingLayout, 1);
        viewIds.put(R.id.email, 3);
        viewIds.put(R.id.emailEditText, 4);
        viewIds.put(R.id.recoverButton, 5);
    }

    public RecoverPasswordBinding(DataBindingComponent bindingComponent, View rootView) {
        // Six slots: root, loading layout, include, email layout, email field and recover button.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, includes, viewIds));
    }

    public RecoverPasswordBinding(
            DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // Slot 1 holds a raw view that is wrapped with LoadingLayoutBinding.bind, or passed as
        // null when the layout has no such view.
        super(bindingComponent, rootView, 1, (TextInputLayout) objects[3], (TextInputEditText) objects[4], (IssueLayoutBinding) objects[2], objects[1] != null ? LoadingLayoutBinding.bind((View) objects[1]) : null, (MaterialRippleLayout) objects[5]);

        dirtyFlags = -1;

        // Registers the included binding so its changes and lifecycle are tied to this one.
        setContainedBinding(issueLayout);

        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the issue layout, is watched; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }

        return onIssueLayoutChanged((IssueLayoutBinding) object, fieldId);
    }

    public final boolean onIssueLayoutChanged(IssueLayoutBinding IssueLayoutBinding, int fieldId) {
        // Only a whole-object change of the included binding counts; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view here has its own expressions, so the bits are cleared without being read.
            dirtyFlags = 0L;
        }

        // Delegates so the included layout applies any bindings it still has pending.
        executeBindingsOn(issueLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included layout counts as pending here, so waiting on this binding
        // also waits on the include.
        return issueLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        // Invalidates the include first so the rebind requested next also redraws it.
        issueLayout.invalidateAll();
        requestRebind();
    }
}

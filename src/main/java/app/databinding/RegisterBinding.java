/*
 * Binds the registration form, whose only bound content is an included issue_layout. The included
 * binding is watched as local field 0: its whole-object change sets bit 0x1, and each bind pass
 * clears this binding's bits and runs the include's own bindings. invalidateAll and
 * hasPendingBindings pass through to the include. The other views (name, surnames, email, phone,
 * password, terms and register button) are only located and handed to RegisterFormBinding for
 * screen code; the layout declares no variables, so setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import mx.gob.peltenia.BR;
import mx.gob.peltenia.R;

public class RegisterBinding extends RegisterFormBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(17);
        // The root in slot 0 contains one issue_layout include, which is placed in slot 2.
        includes.setIncludes(0, new String[] {"issue_layout"}, new int[] {2}, new int[] {
                R.layout.issue_layout});
        // Slots 3 to 16 pair each text input layout with its edit text, then the terms text and
        // register button.
        viewIds = new SparseIntArray();

        viewIds.put(R.id.loadingLayout, 1);
        viewIds.put(R.id.email, 3);
        viewIds.put(R.id.emailEditText, 4);
        viewIds.put(R.id.phone, 5);
        viewIds.put(R.id.phoneEditText, 6);
        viewIds.put(R.id.password, 7);
        viewIds.put(R.id.passwordEditText, 8);
        viewIds.put(R.id.nombre, 9);
        viewIds.put(R.id.NombreEditText, 10);
        viewIds.put(R.id.apellidoPaterno, 11);
        viewIds.put(R.id.apellidoPaternoEditText, 12);
        viewIds.put(R.id.apellidoMaterno, 13);
        viewIds.put(R.id.apellidoMaternoEditText, 14);

        viewIds.put(R.id.terminos, 15);
        viewIds.put(R.id.registerButton, 16);
    }

    public RegisterBinding(DataBindingComponent bindingComponent, View rootView) {
        // 17 slots cover indices 0 through 16 used above.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, includes, viewIds));
    }

    public RegisterBinding(
            DataBindingComponent bindingComponent, View rootView, Object[] objects) {

        // Slots go by RegisterFormBinding's parameter order, not by slot number: name edit text
        // (10), maternal surname layout and field (13, 14), paternal surname (11, 12), email (3,
        // 4), include (2), loading layout (1), name layout (9), password (7, 8), phone (5, 6),
        // register button (16), terms text (15).
        super(bindingComponent, rootView, 1, (EditText) objects[10], (TextInputLayout) objects[13], (EditText) objects[14], (TextInputLayout) objects[11], (EditText) objects[12], (TextInputLayout) objects[3], (EditText) objects[4], (IssueLayoutBinding) objects[2], objects[1] != null ? LoadingLayoutBinding.bind((View) objects[1]) : null, (TextInputLayout) objects[9], (TextInputLayout) objects[7], (EditText) objects[8], (TextInputLayout) objects[5], (EditText) objects[6], (FloatingActionButton) objects[16], (TextView) objects[15]);

        // Overwritten by invalidateAll below with the full-rebind bit 0x2.
        dirtyFlags = -1;

        // Links the include to this binding so its notifications arrive as local field 0.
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
        // Field 0 is the only watched field, so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }

        return onIssueLayoutChanged((IssueLayoutBinding) object, fieldId);
    }

    public final boolean onIssueLayoutChanged(IssueLayoutBinding IssueLayoutBinding, int fieldId) {
        // Only a BR._all change of the include dirties this binding; returning true tells the
        // caller a rebind is needed.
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
            // Nothing reads the bits because this binding has no expressions of its own; clearing
            // them ends this object's pending state.
            dirtyFlags = 0L;
        }

        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(issueLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Reports pending work if either this binding or the include still has something to apply.
        return issueLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        // Invalidating the include before requestRebind lets one pass refresh both.
        issueLayout.invalidateAll();
        requestRebind();
    }
}

/*
 * Abstract base for a form-field binding. It keeps the input layout, the included issue-layout
 * binding and the ripple wrapper as final public fields. Subclasses supply those views, and
 * localFieldCount goes to ViewDataBinding as the number of observed slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldBaseBinding extends ViewDataBinding {

    public FormFieldBaseBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout inputLayout, TextInputEditText inputEditText, IssueLayoutBinding includedBinding, LoadingLayoutBinding loadingBinding, MaterialRippleLayout rippleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.issueLayout = includedBinding;
        this.rippleLayout = rippleLayout;
    }

    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final IssueLayoutBinding issueLayout;
    @NonNull
    public final MaterialRippleLayout rippleLayout;

}

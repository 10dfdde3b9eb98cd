/*
 * Abstract holder for the registration form's views: subclasses such as RegisterBinding map their
 * layout and pass each view positionally into the constructor, which keeps a subset as public
 * final fields for screen code. It binds nothing itself; an included issue layout and a loading
 * layout binding are carried as nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base class for register form bindings.
 */
public abstract class RegisterFormBinding extends ViewDataBinding {

    public final EditText maternalSurnameEditText;
    public final EditText paternalSurnameEditText;
    public final TextInputLayout emailLayout;

    /**
     * Nested binding for the included issue_layout; the subclass registers it as a watched field
     * and forwards invalidation to it.
     */
    public final IssueLayoutBinding issueLayout;

    /**
     * Null when the subclass finds no loading view in its mapped array.
     */
    public final LoadingLayoutBinding loadingLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout passwordLayout;
    public final EditText passwordEditText;
    public final TextInputLayout phoneLayout;

    public final TextView termsText;

    public final FloatingActionButton registerButton;

    /**
     * Argument order is fixed; RegisterBinding passes views positionally, so any change here must
     * be matched there.
     */
    public RegisterFormBinding(
            Object inflationComponent,
            View rootView,
            int localFieldCount,
            EditText nameEditText,
            TextInputLayout maternalSurnameLayout,
            EditText maternalSurnameEditText,
            TextInputLayout paternalSurnameLayout,
            EditText paternalSurnameEditText,
            TextInputLayout emailLayout,
            EditText emailEditText,
            IssueLayoutBinding issueLayout,
            LoadingLayoutBinding loadingLayout,
            TextInputLayout nameLayout,
            TextInputLayout passwordLayout,
            EditText passwordEditText,
            TextInputLayout phoneLayout,
            EditText phoneEditText,
            FloatingActionButton registerButton,
            TextView termsText) {
        super(inflationComponent, rootView, localFieldCount);

        this.maternalSurnameEditText = maternalSurnameEditText;
        this.paternalSurnameEditText = paternalSurnameEditText;
        this.emailLayout = emailLayout;
        this.issueLayout = issueLayout;
        this.loadingLayout = loadingLayout;
        this.nameLayout = nameLayout;
        this.passwordLayout = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.phoneLayout = phoneLayout;
        this.registerButton = registerButton;

        this.termsText = termsText;
    }
}

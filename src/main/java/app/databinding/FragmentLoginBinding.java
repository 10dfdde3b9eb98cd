/*
 * Holds references to the login screen's inputs, buttons, links and its two overlay bindings, so
 * fragment code can reach them. It only stores what FragmentLoginBindingImpl finds in the inflated
 * layout and passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    /**
     * The wrapper layout around the email input; the constructor takes it as emailLayout.
     */
    @NonNull
    public final TextInputLayout email;
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextView gotoRecoverPasswordTextView;
    /**
     * FragmentLoginBindingImpl fills this from the view with id gotoSignUpFragmentTextView.
     */
    @NonNull
    public final CircularProgressButton signUpButton;
    /**
     * Nested data binding for the issue overlay; the Impl forwards invalidation and execution to
     * it.
     */
    @NonNull
    public final IssueLayoutBinding issueLayout;
    @NonNull
    public final LoadingLayoutBinding loadingLayout;
    @NonNull
    public final CircularProgressButton loginButton;
    /**
     * The wrapper layout around the password input; the constructor takes it as passwordLayout.
     */
    @NonNull
    public final TextInputLayout password;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextView termsTextView;

    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputLayout emailLayout, TextInputEditText emailEditText, TextView gotoRecoverPasswordTextView
            , CircularProgressButton signUpButton, IssueLayoutBinding issueLayout, LoadingLayoutBinding loadingLayout
            , CircularProgressButton loginButton, TextInputLayout passwordLayout
            , TextInputEditText passwordEditText, TextView termsTextView) {
        // _localFieldCount tells ViewDataBinding how many observed fields to reserve; the Impl
        // passes 1 for the nested issue binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.email = emailLayout;
        this.emailEditText = emailEditText;
        this.gotoRecoverPasswordTextView = gotoRecoverPasswordTextView;
        this.signUpButton = signUpButton;
        this.issueLayout = issueLayout;
        this.loadingLayout = loadingLayout;
        this.loginButton = loginButton;
        this.password = passwordLayout;
        this.passwordEditText = passwordEditText;
        this.termsTextView = termsTextView;
    }

}

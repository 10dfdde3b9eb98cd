/*
 * Abstract binding for a result screen: it holds the submit button, the bound Result and an action
 * listener, and leaves the setters that store them and request a rebind to subclasses such as
 * ComplaintErrorBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.selmeLix.SelmeLixFragment;

public abstract class ComplaintResultBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public Result result;

    public SelmeLixFragment.ActionListener listener;

    /**
     * Subclasses pass views positionally from their mapped array; only the submit button is
     * stored.
     */
    public ComplaintResultBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            TextView formText,
            LottieAnimationView animationView,
            MaterialButton submitButton) {
        super(bindingComponent, rootView, localFieldCount);

        this.submitButton = submitButton;
    }

    public abstract void setResult(Result result);

    public abstract void setListener(SelmeLixFragment.ActionListener listener);
}

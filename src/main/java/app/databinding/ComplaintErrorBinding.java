/*
 * Shows an error panel with a retry button for a Result: the root layout is visible only while the
 * bound result is a Result.Error, and a button click calls onRefresh on the current listener.
 * setResult sets bit 0x1 and invalidateAll sets 0x4; executeBindings updates visibility for either
 * and attaches the click callback only on the full pass. setListener sets 0x2, which no binding
 * step reads, because onClick fetches the listener when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import callback.ClickHandler;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.selmeLix.SelmeLixFragment;

public class ComplaintErrorBinding extends ComplaintResultBinding implements ClickHandler.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Slots 2 and 3 hold the animation and message views; slots 0 and 1 are the root and the
        // button, found through binding tags.
        viewIds.put(R.id.lottie_animation, 2);
        viewIds.put(R.id.error_message, 3);
    }

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickCallback;

    public long dirtyFlags;

    public ComplaintErrorBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, includes, viewIds));
    }

    public ComplaintErrorBinding(
            DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // Argument order must follow ComplaintResultBinding's parameters: message text, animation,
        // then the button in slot 1.
        super(bindingComponent, rootView, 0, (TextView) objects[3], (LottieAnimationView) objects[2], (MaterialButton) objects[1]);

        dirtyFlags = -1;

        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        submitButton.setTag(null);

        setRootTag(rootView);

        // Built with this binding as its ClickListener and callback id 1; onClick below ignores
        // the id because there is a single button.
        clickCallback = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            // Ids 4 and 11 match the ids passed to notifyPropertyChanged in the setters.
            setListener((SelmeLixFragment.ActionListener) variable);
        } else if (11 == variableId) {
            setResult((Result) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setListener(SelmeLixFragment.ActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setResult(Result result) {
        this.result = result;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View v) {
        // Read into a local once so the null check and the call see the same listener; a listener
        // set after binding is used without a rebind.
        SelmeLixFragment.ActionListener listener = this.listener;
        boolean legacyListenerConditional = listener != null;
        if (legacyListenerConditional) {
            listener.onRefresh();
        }
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        boolean result_mError = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Result result = this.result;

        if (((dirtyFlags & 0x5L) != 0)) {

            // A null result fails instanceof, so the error panel is hidden until an error arrives.
            result_mError = result instanceof Result.Error;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setVisible(rootLayout, result_mError);
        }

        // Only the full pass sets this, because clickCallback never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            submitButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }
}

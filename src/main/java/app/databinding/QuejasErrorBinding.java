/*
 * Shows an error panel for a complaint list: the title gets the result's message and the root
 * layout is shown only while the result is an error. The retry button's click goes to the stored
 * callbacks' onRefresh(). setResult and setListener set flag bits and request a rebind, and
 * executeBindings() applies whatever bits were collected. No LiveData is observed, so every change
 * comes through the two setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.adapters.BindingAdapters;
import app.callback.ClickHandler;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.quejas.QuejasFragment;

public class QuejasErrorBinding extends QuejasErrorBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lottie_animation, 3);
    }

    /**
     * Bits: 0x1 result, 0x2 listener, 0x4 full rebind. The constructor's invalidateAll() replaces
     * the initial -1 with 0x4.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    public QuejasErrorBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public QuejasErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed slots, which is why onFieldChange() has nothing to
        // dispatch.
        super(bindingComponent, root, 0
                , (TextView) bindings[1], (LottieAnimationView) bindings[3]
                , (MaterialButton) bindings[2] );
        this.titleView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);

        setRootTag(root);
        // Created with this binding as the callback target and source id 1. It must exist before
        // invalidateAll() so the full-rebind pass can attach it to retryButton.
        this.clickListener = new ClickHandler(this, 1);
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
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 routes to setListener and id 11 to setResult. Other ids return false.
        if (4 == variableId) {
            setListener((QuejasFragment.QuejasCallbacks) variable);
        } else if (11 == variableId) {
            setResult((Result) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setListener(@Nullable QuejasFragment.QuejasCallbacks listener) {
        this.listener = listener;
        synchronized (this) {
            // No view depends on 0x2 in executeBindings(). The listener is read when the click happens, so
            // storing it is enough.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setResult(@Nullable Result result) {
        this.result = result;
        synchronized (this) {
            // Bit 0x1 matches the 0x5 mask, so a new result refreshes both the title and the
            // panel's visibility.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        QuejasFragment.QuejasCallbacks listener = this.listener;
        // With no listener set, the click is ignored. The listener is read at click time, so
        // setting it later still takes effect.
        boolean daoFalseListenerNull0 = (listener != null);
        if (daoFalseListenerNull0) {
            listener.onRefresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean booleanIsVisibleExc = false;
        // The result is read once and used for both the visibility test and the message, so both
        // views reflect the same value.
        Result resultLoadingLayoutError = this.result;

        // 0x5 = result 0x1 | full rebind 0x4. For example, a Result.Error sets the flag true and
        // the root is shown, while a Result.Success or null sets it false.
        if ((dirtyFlags & (0x5L)) != 0) {

                    booleanIsVisibleExc = resultLoadingLayoutError instanceof Result.Error;

        }
        if ((dirtyFlags & (0x5L)) != 0) {

                    BindingAdapters.bindResultMessage(this.titleView, resultLoadingLayoutError);

                    BindingAdapters.bindVisible(this.rootLayout, booleanIsVisibleExc);

        }
        // The click listener is attached only on a full rebind, not on every result change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.retryButton.setOnClickListener(clickListener);
        }
    }

}

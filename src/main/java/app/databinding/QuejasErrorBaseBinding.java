/*
 * Abstract base for the complaint error view binding, holding the result and callback variables
 * plus the title text and retry button. Its two abstract setters are the interface through which a
 * parent binding such as QuejasListBinding2 pushes those variables down.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import mx.gob.peltenia.data.Result;
import mx.gob.peltenia.ui.quejas.QuejasFragment;

public abstract class QuejasErrorBaseBinding extends ViewDataBinding {

    /**
     * These public fields are written by the subclass setters and read later during
     * executeBindings() or when a click arrives.
     */
    public Result result;
    public QuejasFragment.QuejasCallbacks listener;

    public QuejasErrorBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView, LottieAnimationView lottieAnimation, MaterialButton retryButton ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.retryButton = retryButton;
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialButton retryButton;

    public abstract void setResult(@Nullable Result result);

    public abstract void setListener(@Nullable QuejasFragment.QuejasCallbacks listener);

}

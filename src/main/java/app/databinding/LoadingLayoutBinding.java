/*
 * Wraps the loading overlay's root view without data binding; bind builds the wrapper from an
 * existing view and getRoot hands the view back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class LoadingLayoutBinding {

    // root
    @NonNull
    public final FrameLayout rootView;

    public LoadingLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a view that is not a
        // FrameLayout fails the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new LoadingLayoutBinding((FrameLayout) view);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}

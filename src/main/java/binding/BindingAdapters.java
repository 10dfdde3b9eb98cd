/*
 * Report-form helpers that only delegate. The fab flag goes to app.adapters bindFabState, and the
 * image URI goes to adapters setImageUri.
 */
package binding;

import android.net.Uri;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.gob.peltenia.util.RoundedImageView;

/**
 * Binding adapters of the report form.
 */
public class BindingAdapters {

    /**
     * Hides the button while the flag is true, else shows it.
     */
    public static void bindBoolean(FloatingActionButton fab, boolean hidden) {
        app.adapters.BindingAdapters.bindFabState(fab, hidden);
    }

    /**
     * Accepts only RoundedImageView, the form's image view.
     */
    public static void setImageUri(RoundedImageView view, Uri uri) {
        adapters.BindingAdapters.setImageUri(view, uri);
    }
}

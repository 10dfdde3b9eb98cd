/*
 * Static binding helpers for the list and solution layouts: error text from a Result, visibility,
 * button enabling, URIs and the fab. bindFabState is the single place that the fab helpers of the
 * other packages call.
 */
package app.adapters;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.gob.peltenia.data.Result;

/**
 * Binding adapters of the list and solution layouts.
 */
public class BindingAdapters {

    /**
     * Shows the exception message of a Result.Error; any other result clears the text.
     */
    public static void bindResultMessage(TextView view, Result result) {
        view.setText(result instanceof Result.Error ? ((Result.Error) result).getException().getMessage() : null);
    }

    public static void bindVisible(View view, boolean visible) {
        // Uses GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void bindButtonState(ImageButton view, boolean enabled) {
        adapters.BindingAdapters.setButtonEnabled(view, enabled);
    }

    public static void bindImageUri(ImageView view, Uri uri) {
        adapters.BindingAdapters.setImageUri(view, uri);
    }

    /**
     * Hides the button when gone is true, else shows it.
     */
    public static void bindFabState(FloatingActionButton fab, boolean gone) {
        if (gone) {
            // The fab's own hide and show animate the change, and calling them repeatedly with the
            // same flag does nothing new.
            fab.hide();
        } else {
            fab.show();
        }
    }
}

/*
 * Static binding helpers that forward to the shared helpers in app.adapters, adapters and
 * com.app.core.ui. The queja layouts therefore get the same fab, URI and URL handling as the other
 * layouts.
 */
package adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mx.gob.peltenia.util.RoundedImageView;

/**
 * Binding adapters of the queja layouts.
 */
public class BindingAdapters {

    /**
     * Hides the save button while loading, else shows it.
     */
    public static void bindLoading(FloatingActionButton fab, boolean loading) {
        app.adapters.BindingAdapters.bindFabState(fab, loading);
    }

    /**
     * Accepts only RoundedImageView, which is an ImageView, and sets the URI on it directly
     * without parsing.
     */
    public static void bindImageUri(RoundedImageView view, Uri uri) {
        adapters.BindingAdapters.setImageUri(view, uri);
    }

    /**
     * A null or empty URL clears the image.
     */
    public static void bindImageUrl(ImageView view, String url) {
        com.app.core.ui.BindingsKt.setImageUrl(view, url);
    }
}

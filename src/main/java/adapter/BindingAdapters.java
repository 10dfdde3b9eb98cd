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
        if (loading) {
            fab.hide();
        } else {
            fab.show();
        }
    }

    public static void bindImageUri(RoundedImageView view, Uri uri) {
        view.setImageURI(uri);
    }

    /**
     * A null or empty URL clears the image.
     */
    public static void bindImageUrl(ImageView view, String url) {
        view.setImageURI(url == null || url.isEmpty() ? null : Uri.parse(url));
    }
}

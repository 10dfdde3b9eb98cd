/*
 * Static binding helpers for the report layouts. loadImage and setImageUrl both end in
 * com.app.core.ui.setImageUrl, and setVisible forwards to app.adapters.
 */
package adapters;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding adapters of the report layouts.
 */
public class BindingAdapters {

    public static void loadImage(ImageView view, String url) {
        setImageUrl(view, url);
    }

    public static void setVisible(View view, boolean visible) {
        app.adapters.BindingAdapters.bindVisible(view, visible);
    }

    /**
     * Changes only the enabled flag, so a disabled view stays visible, unlike with setVisible.
     */
    public static void setButtonEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setImageUri(ImageView view, Uri uri) {
        view.setImageURI(uri);
    }

    /**
     * A null or empty URL clears the image.
     */
    public static void setImageUrl(ImageView view, String url) {
        com.app.core.ui.BindingsKt.setImageUrl(view, url);
    }
}

/*
 * A plain ImageView subclass. It provides only the constructor used when inflating from XML, so it
 * can be declared in layouts.
 */
package mx.gob.peltenia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the add-queja form.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

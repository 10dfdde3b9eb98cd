/*
 * Declares the base of a complaint report row binding. It holds a ReporteQueja and a Boolean flag
 * as bindable variables, keeps three of its views for direct access, and leaves both setters
 * abstract so the subclass handles storing and rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

import mx.gob.peltenia.data.ReporteQueja;

/**
 * Base binding for one ReporteQueja row. Twelve views are passed in and only three are kept.
 * mFlag may be null.
 */
public abstract class ReporteQuejaBinding extends ViewDataBinding {

    public ReporteQueja mComplaint;

    /**
     * This class offers no getter for the flag, so readers use the field directly.
     */
    public Boolean mFlag;

    public final ImageView avatarImage;

    public final TextView responseText;

    public final TextView subcategoryText;


    public ReporteQuejaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photoView
        , View view
        , CircularImageView circularImageView
        , ImageView imageView7
        , LinearLayout layout
        , TextView locationText
        , LinearLayout arrivedDateLayout
        , LinearLayout respondedDateLayout
        , LinearLayout resolutionDateLayout
        , TextView nameText
        , TextView typeText
        , TextView descriptionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // avatarImage holds imageView7, not photoView or circularImageView.
        this.avatarImage = imageView7;
        // The field names differ from the views: responseText is the view passed as nameText, and
        // subcategoryText is the one passed as descriptionText.
        this.responseText = nameText;
        this.subcategoryText = descriptionText;
    }

    public ReporteQueja getComplaint() {
        return mComplaint;
    }

    public abstract void setComplaint(ReporteQueja complaint);

    public abstract void setFlag(Boolean flag);
}

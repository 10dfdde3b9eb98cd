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
 * selected may be null.
 */
public abstract class ReporteQuejaBinding extends ViewDataBinding {

    public ReporteQueja reporte;

    public Boolean selected;

    public final ImageView iconView;

    public final TextView nameText;

    public final TextView descriptionText;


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
        // iconView holds imageView7, not photoView or circularImageView.
        this.iconView = imageView7;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    public ReporteQueja getReporte() {
        return reporte;
    }
}

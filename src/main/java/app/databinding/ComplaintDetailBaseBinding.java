/*
 * Abstract binding for the complaint detail layout: it keeps references to the three solution
 * photos, the toggle button and the title, subtitle and footer texts, plus the two bound
 * variables, and leaves to a subclass the setters that store them and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import mx.gob.peltenia.data.ReporteQueja;

public abstract class ComplaintDetailBaseBinding extends ViewDataBinding {

    public final ImageView photo1;
    public final ImageView photo2;
    public final ImageView photo3;
    public final MaterialButton toggleButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * Set by the subclass setter before the rebind request; ComplaintDetailBinding reads it in
     * executeBindings, where null leaves every text and image source null.
     */
    public ReporteQueja complaint;

    /**
     * Boxed so it can be null; ComplaintDetailBinding unboxes null as false.
     */
    public Boolean showDetails;

    /**
     * Views arrive positionally from a subclass's mapped array, so reordering parameters here
     * swaps views without a compile error; only seven are stored.
     */
    public ComplaintDetailBaseBinding(
            Object bindingComponent,
            View rootView,
            int localFieldCount,
            RelativeLayout addImageButton11Layout,
            RelativeLayout addImageButton22Layout,
            RelativeLayout addImageButton33Layout,
            ImageView toggleIcon,
            View divider,
            CircularImageView profileImage,
            ImageView headerImage,
            ImageView photo1,
            ImageView photo2,
            ImageView photo3,
            MaterialButton toggleButton,
            LinearLayout moreLayout,
            LinearLayout nameLayout,
            LinearLayout ratingLayout,
            TextView titleText,
            TextView subtitleText,
            TextView footerText,
            LinearLayout titleLayout) {
        super(bindingComponent, rootView, localFieldCount);

        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.toggleButton = toggleButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setComplaint(ReporteQueja complaint);

    public abstract void setShowDetails(Boolean showDetails);
}

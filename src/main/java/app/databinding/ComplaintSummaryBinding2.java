/*
 * Abstract binding for a complaint layout that mirrors ComplaintDetailBaseBinding's view set
 * without a footer text. It stores the three photo views, the toggle button and the title and
 * subtitle texts, plus the last complaint, and leaves setComplaint and setShowDetails to a
 * subclass, which stores the values and schedules the rebind.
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

public abstract class ComplaintSummaryBinding2 extends ViewDataBinding {

    public final ImageView photo1;
    public final ImageView photo2;
    public final ImageView photo3;
    public final MaterialButton toggleButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Holds the complaint a subclass's setComplaint receives.
     */
    public ReporteQueja mComplaint;

    /**
     * Parameters are filled positionally from a mapped view array; headerText comes before
     * titleText, so a subclass must follow this order and not ComplaintDetailBaseBinding's.
     */
    public ComplaintSummaryBinding2(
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
            TextView headerText,
            TextView titleText,
            TextView subtitleText,
            LinearLayout titleLayout) {
        super(bindingComponent, rootView, localFieldCount);

        this.photo1 = photo1;
        this.photo2 = photo2;
        this.photo3 = photo3;
        this.toggleButton = toggleButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setComplaint(ReporteQueja complaint);

    public abstract void setShowDetails(Boolean showDetails);
}

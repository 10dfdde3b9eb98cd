/*
 * Keeps the issue overlay's cancel icon and message text for code and for the including login
 * binding. The constructor also receives the animation view but keeps no field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IssueLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final TextView textViewIssue;

    public IssueLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView cancelImage, ImageView lottieAnimationView, TextView textViewIssue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelImage = cancelImage;
        this.textViewIssue = textViewIssue;
    }

}

/*
 * Abstract holder for the user card layout. It keeps the card, email and full-name views and a
 * bindable Usuario, and it declares setters for the user and for a selected flag. A subclass
 * implements those setters to update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import mx.gob.peltenia.data.Usuario;

public abstract class UserCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final TextView fullNameText;
    @Bindable
    public Usuario mUsuario;

    /**
     * Only cardView, emailText and fullNameText are kept as fields.
     */
    public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, View bgTopHeader, TextView emailText, TextView fullNameText
            , ImageView userPhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.emailText = emailText;
        this.fullNameText = fullNameText;
    }

    /**
     * Abstract, so each concrete card binding decides how a null or non-null flag affects the
     * views.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setUsuario(@Nullable Usuario Usuario);

}

/*
 * Declares the base of a complaint card binding that keeps the CardView and a Queja variable.
 * setQueja is left to the subclass, while getQueja returns the stored field as it is.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mx.gob.peltenia.data.Queja;

public abstract class QuejaBinding extends ViewDataBinding {

    public Queja queja;

    public final CardView cardView;


    public QuejaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setQueja(Queja item) ;

    public Queja getQueja() {
        return queja;
    }
}

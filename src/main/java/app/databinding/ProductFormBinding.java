/*
 * Declares the base of the complaint form binding. Of the six views passed in, it keeps the submit
 * button, the floating action button and the rounded image view, and it holds the
 * AddQuejaViewModel variable whose setter a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import mx.gob.peltenia.util.RoundedImageView;

import viewmodel.AddQuejaViewModel;

public abstract class ProductFormBinding extends ViewDataBinding {

    public AddQuejaViewModel viewModel;

    public final Button submitButton;

    public final FloatingActionButton fab;

    public final RoundedImageView imageView;


    /**
     * The three TextInputLayouts are accepted to fit the subclass call, but they are not stored.
     */
    public ProductFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , TextInputLayout textInputLayout2
        , FloatingActionButton fab
        , RoundedImageView imageView
        , TextInputLayout textInputLayout
        , TextInputLayout textInputLayout3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.fab = fab;
        this.imageView = imageView;
    }

    public abstract void setViewModel(AddQuejaViewModel viewModel);

    public AddQuejaViewModel getViewModel() {
        return viewModel;
    }
}

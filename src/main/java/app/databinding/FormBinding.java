package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import solucion.QuejasViewModel;

/**
 * Abstract base for a form layout. It holds final view references and a QuejasViewModel slot, and
 * subclasses supply setTitle and setViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout imageLayout;
    public final android.widget.RelativeLayout priceLayout;
    public final android.widget.RelativeLayout descriptionLayout;
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout buttonsLayout;
    public final com.google.android.material.textfield.TextInputEditText titleEdit;
    public final android.widget.ImageButton clearButton;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView thumbnailView;
    public final android.widget.ImageView cameraIcon;
    public final android.widget.ImageView removeIcon;
    public final android.widget.AutoCompleteTextView suggestionsInput;
    // variables
    public QuejasViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding and sizes the slots for observable fields. It must
     * match the ids a subclass registers.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout relativeLayout
        , android.widget.RelativeLayout imageLayout
        , android.widget.RelativeLayout priceLayout
        , android.widget.RelativeLayout descriptionLayout
        , android.widget.ImageButton backButton
        , android.widget.LinearLayout buttonsLayout
        , com.google.android.material.textfield.TextInputLayout accepTermsLayout
        , com.google.android.material.textfield.TextInputEditText titleEdit
        , android.widget.ImageButton clearButton
        , android.widget.ImageView imageView
        , android.widget.ImageView thumbnailView
        , android.widget.ImageView cameraIcon
        , android.widget.ImageView removeIcon
        , android.widget.AutoCompleteTextView suggestionsInput
        , com.google.android.material.textfield.TextInputLayout productTypeLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageLayout = imageLayout;
        this.priceLayout = priceLayout;
        this.descriptionLayout = descriptionLayout;
        this.backButton = backButton;
        this.buttonsLayout = buttonsLayout;
        this.titleEdit = titleEdit;
        this.clearButton = clearButton;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.cameraIcon = cameraIcon;
        this.removeIcon = removeIcon;
        this.suggestionsInput = suggestionsInput;
    }

    public abstract void setTitle(String Title);
    /**
     * Returns whatever was last stored in viewModel, which is null until assigned.
     */
    public QuejasViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(QuejasViewModel ViewModel);
}

/*
 * Abstract data-binding holder for a complaint form layout. It exposes the form's photo slots,
 * description input, message dropdown and buttons as final fields, all filled once by the
 * constructor. Binding the title and the view model is left to a concrete subclass. The
 * ViewDataBinding superclass receives the binding component, the root view and the count of
 * observed local fields, while this class only keeps view references. The view model sits in a
 * public field that getViewModel returns as is.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import solucion.QuejasViewModel;

public abstract class FormBinding extends ViewDataBinding {

    /**
     * The three photo slot containers are final, so the constructor is the only place they are
     * assigned.
     */
    public final android.widget.RelativeLayout addImageButton11;
    public final android.widget.RelativeLayout addImageButton22;
    public final android.widget.RelativeLayout addImageButton33;
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout rootLayout;
    public final com.google.android.material.textfield.TextInputEditText descriptionEditText;
    public final android.widget.ImageButton sendButton;
    public final android.widget.ImageView ivPhoto1;
    public final android.widget.ImageView ivPhoto1Overlay;
    public final android.widget.ImageView ivPhoto3;
    public final android.widget.ImageView ivPhoto2;
    public final android.widget.AutoCompleteTextView mensajeDropdown;
    // variables
    public QuejasViewModel viewModel;

    public FormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout addImageButton
        , android.widget.RelativeLayout addImageButton11
        , android.widget.RelativeLayout addImageButton22
        , android.widget.RelativeLayout addImageButton33
        , android.widget.ImageButton backButton
        , android.widget.LinearLayout rootLayout
        , com.google.android.material.textfield.TextInputLayout description
        , com.google.android.material.textfield.TextInputEditText descriptionEditText
        , android.widget.ImageButton sendButton
        , android.widget.ImageView ivPhoto1
        , android.widget.ImageView ivPhoto1Overlay
        , android.widget.ImageView ivPhoto3
        , android.widget.ImageView ivPhoto2
        , android.widget.AutoCompleteTextView mensajeDropdown
        , com.google.android.material.textfield.TextInputLayout subcategoria
        ) {
        // The superclass must be built first; localFieldCount tells it how many observable slots a
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.addImageButton11 = addImageButton11;
        this.addImageButton22 = addImageButton22;
        this.addImageButton33 = addImageButton33;
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.descriptionEditText = descriptionEditText;
        this.sendButton = sendButton;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto1Overlay = ivPhoto1Overlay;
        this.ivPhoto3 = ivPhoto3;
        this.ivPhoto2 = ivPhoto2;
        this.mensajeDropdown = mensajeDropdown;
    }

    /**
     * Abstract so that each concrete layout decides how the title is stored and pushed to its
     * views.
     */
    public abstract void setTitle(String Title);
    /**
     * Returns whatever was last assigned to the public viewModel field, which is null before any
     * assignment.
     */
    public QuejasViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setViewModel(QuejasViewModel ViewModel);
}

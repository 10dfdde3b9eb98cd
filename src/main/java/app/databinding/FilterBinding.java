/*
 * Declares the abstract base of a data binding for a report form. The subclass passes every view
 * of the layout to the constructor, which keeps a subset of them in public final fields so callers
 * can reach them directly. Two bindable variables, a search query string and a ReporteViewModel,
 * live in mSearchQuery and mViewModel. Their setters are abstract, so the subclass decides how a
 * new value is stored and how it marks the binding for a rebind. Only the view model has a getter
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import reporte.ReporteViewModel;

/**
 * Base binding for the report form. It receives 24 views and stores 15; the input layouts,
 * localidadText and the frame of the first photo are dropped.
 */
public abstract class FilterBinding extends ViewDataBinding {

    /**
     * Backing field for the search query variable. This class declares no getter for it, so
     * callers read the field directly.
     */
    public String mSearchQuery;

    /**
     * getViewModel() returns this field as it is, so it stays null until something assigns it.
     */
    public ReporteViewModel mViewModel;

    public final RelativeLayout addImageButton11;

    public final RelativeLayout addImageButton22;

    public final RelativeLayout addImageButton33;

    public final ImageButton clearButton;

    public final TextInputEditText numextEditText;

    public final LinearLayout rootLayout;

    public final TextInputEditText numintEditText;

    public final TextInputEditText entrecalleEditText;

    public final ImageButton sendButton;

    public final ImageView ivPhoto1;

    public final ImageView ivPhoto1Overlay;

    public final ImageView ivPhoto2;

    public final ImageView ivPhoto3;

    public final AutoCompleteTextView localidadDropdown;

    public final AutoCompleteTextView subcategoriaDropdown;


    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout addImageButton
        , RelativeLayout addImageButton11
        , RelativeLayout addImageButton22
        , RelativeLayout addImageButton33
        , ImageButton clearButton
        , TextInputLayout calle
        , LinearLayout rootLayout
        , TextInputLayout description
        , TextInputLayout entrecalle
        , TextInputEditText entrecalleEditText
        , ImageButton sendButton
        , ImageView ivPhoto1
        , ImageView ivPhoto1Overlay
        , ImageView ivPhoto2
        , ImageView ivPhoto3
        , TextInputLayout localidad
        , TextView localidadText
        , AutoCompleteTextView localidadDropdown
        , TextInputLayout numext
        , TextInputEditText numextEditText
        , TextInputLayout numint
        , TextInputEditText numintEditText
        , TextInputLayout subcategoria
        , AutoCompleteTextView subcategoriaDropdown
        ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it. This class observes nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        // addImageButton, the frame of the first photo, is not kept.
        this.addImageButton11 = addImageButton11;
        this.addImageButton22 = addImageButton22;
        this.addImageButton33 = addImageButton33;
        this.clearButton = clearButton;
        this.rootLayout = rootLayout;
        this.numintEditText = numintEditText;
        this.sendButton = sendButton;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto1Overlay = ivPhoto1Overlay;
        this.ivPhoto2 = ivPhoto2;
        this.ivPhoto3 = ivPhoto3;
        this.localidadDropdown = localidadDropdown;
        this.entrecalleEditText = entrecalleEditText;
        this.numextEditText = numextEditText;
        this.subcategoriaDropdown = subcategoriaDropdown;
    }

    /**
     * Abstract, so each concrete binding decides how a new query is kept and when the layout is
     * rebound.
     */
    public abstract void setSearchQuery(String searchQuery);

    public abstract void setViewModel(ReporteViewModel viewModel);

    /**
     * Returns the stored field with no rebind and no check, and gives null when no view model was
     * set.
     */
    public ReporteViewModel getViewModel() {
        return mViewModel;
    }
}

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
 * Base binding for the filter bar. It receives 24 views and stores 15; the input layouts,
 * statusText and the first RelativeLayout are dropped.
 */
public abstract class FilterBinding extends ViewDataBinding {

    /**
     * No getter; subclasses set this through setSearchQuery.
     */
    public String mSearchQuery;

    public ReporteViewModel mViewModel;

    public final RelativeLayout filterLayout;

    public final RelativeLayout sortLayout;

    /**
     * This holds relativeLayout3, not the TextInputLayout parameter that is also named
     * queryLayout.
     */
    public final RelativeLayout queryLayout;

    public final ImageButton clearButton;

    public final TextInputEditText editTextK;

    public final LinearLayout rlPhoto1Container;

    public final TextInputEditText editTextL;

    public final TextInputEditText editTextD;

    public final ImageButton rlPhoto2Container;

    public final ImageView ivPhoto1;

    public final ImageView ivPhoto1Overlay;

    public final ImageView ivPhoto2;

    public final ImageView ivPhoto3;

    public final AutoCompleteTextView editTextJ;

    public final AutoCompleteTextView editTextM;


    public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layout
        , RelativeLayout relativeLayout
        , RelativeLayout relativeLayout2
        , RelativeLayout relativeLayout3
        , ImageButton clearButton
        , TextInputLayout endDateLayout
        , LinearLayout optionsLayout
        , TextInputLayout queryLayout
        , TextInputLayout startDateLayout
        , TextInputEditText startDateInput
        , ImageButton searchButton
        , ImageView searchIcon
        , ImageView clearIcon
        , ImageView filterIcon
        , ImageView sortIcon
        , TextInputLayout statusLayout
        , TextView statusText
        , AutoCompleteTextView statusDropdown
        , TextInputLayout typeLayout
        , TextInputEditText endDateInput
        , TextInputLayout textInputLayout3
        , TextInputEditText queryInput
        , TextInputLayout textInputLayout2
        , AutoCompleteTextView typeDropdown
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // filterLayout takes relativeLayout, sortLayout takes relativeLayout2, and the parameter
        // named layout is not kept.
        this.filterLayout = relativeLayout;
        this.sortLayout = relativeLayout2;
        this.queryLayout = relativeLayout3;
        this.clearButton = clearButton;
        this.rlPhoto1Container = optionsLayout;
        this.editTextL = queryInput;
        this.rlPhoto2Container = searchButton;
        this.ivPhoto1 = searchIcon;
        this.ivPhoto1Overlay = clearIcon;
        this.ivPhoto2 = filterIcon;
        this.ivPhoto3 = sortIcon;
        this.editTextJ = statusDropdown;
        this.editTextD = startDateInput;
        this.editTextK = endDateInput;
        this.editTextM = typeDropdown;
    }

    public abstract void setSearchQuery(String searchQuery);

    public abstract void setViewModel(ReporteViewModel viewModel);

    public ReporteViewModel getViewModel() {
        return mViewModel;
    }
}

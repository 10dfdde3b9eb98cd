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
    public String searchQuery;

    public ReporteViewModel viewModel;

    public final RelativeLayout filterLayout;

    public final RelativeLayout sortLayout;

    /**
     * This holds relativeLayout3, not the TextInputLayout parameter that is also named
     * queryLayout.
     */
    public final RelativeLayout queryLayout;

    public final ImageButton clearButton;

    public final TextInputEditText endDateInput;

    public final LinearLayout optionsLayout;

    public final TextInputEditText queryInput;

    public final TextInputEditText startDateInput;

    public final ImageButton searchButton;

    public final ImageView searchIcon;

    public final ImageView clearIcon;

    public final ImageView filterIcon;

    public final ImageView sortIcon;

    public final AutoCompleteTextView statusDropdown;

    public final AutoCompleteTextView typeDropdown;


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
        this.optionsLayout = optionsLayout;
        this.queryInput = queryInput;
        this.searchButton = searchButton;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.filterIcon = filterIcon;
        this.sortIcon = sortIcon;
        this.statusDropdown = statusDropdown;
        this.startDateInput = startDateInput;
        this.endDateInput = endDateInput;
        this.typeDropdown = typeDropdown;
    }

    public abstract void setSearchQuery(String searchQuery);

    public abstract void setViewModel(ReporteViewModel viewModel);

    public ReporteViewModel getViewModel() {
        return viewModel;
    }
}

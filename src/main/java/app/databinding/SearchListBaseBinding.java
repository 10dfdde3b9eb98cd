/*
 * Abstract base for a searchable list popup binding. It keeps only the list container as a field;
 * the other constructor views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    /**
     * The container is the layout's root, at index 0 in the subclass.
     */
    @NonNull
    public final LinearLayout listContainer;

    public SearchListBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeImgView, TextView closeTxtView, LinearLayout listContainer, RecyclerView recyclerView, SearchView searchView, TextView spinnerTitle, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.listContainer = listContainer;
    }
}

/*
 * Abstract binding for a list screen that holds a floating action button and a RecyclerView,
 * assigned once in the constructor, plus public listener and result variables. Loading, listener,
 * empty and result are set through abstract setters, which a concrete subclass implements to store
 * them and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuejasListBinding extends ViewDataBinding {

    public final com.google.android.material.floatingactionbutton.FloatingActionButton addFab;
    public final androidx.recyclerview.widget.RecyclerView quejasList;
    // variables
    public mx.gob.peltenia.ui.quejas.QuejasFragment.QuejasCallbacks listener;
    public mx.gob.peltenia.data.Result result;

    public QuejasListBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton addFab
        , androidx.recyclerview.widget.RecyclerView quejasList
        ) {
        // localFieldCount is passed through unchanged; this class registers nothing itself.
        super(bindingComponent, root, localFieldCount);
        this.addFab = addFab;
        this.quejasList = quejasList;
    }

    /**
     * Loading and empty have no field here; storing them is left to the subclass.
     */
    public abstract void setLoading(Boolean Loading);
    public abstract void setListener(mx.gob.peltenia.ui.quejas.QuejasFragment.QuejasCallbacks Listener);
    public abstract void setEmpty(Boolean Empty);
    public abstract void setResult(mx.gob.peltenia.data.Result Result);
}

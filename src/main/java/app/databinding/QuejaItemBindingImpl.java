/*
 * Binds one Queja to a card. setQueja stores the item, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings copies the image URL, name and description into an ImageView and a TextView.
 * The item is read once per pass and is not observed, so later changes inside the same Queja
 * object show up only after setQueja or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import mx.gob.peltenia.data.Queja;

import adapter.BindingAdapters;

public class QuejaItemBindingImpl extends QuejaBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null, because every view in this layout is found by its binding tag, at indices 0 to 2 of
     * the three-slot array.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ImageView mboundView1;

    public final TextView mboundView2;

    public long mDirtyFlags = -1L;

    public QuejaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, sViewsWithIds));
    }

    public QuejaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed locals, which is why onFieldChange never has any work to do.
        super(bindingComponent, root, 0
                , (CardView) bindings[0] 
                );
        this.cardView.setTag(null); 
        this.mboundView1 = (ImageView) bindings[1]; 
        this.mboundView1.setTag(null); 
        this.mboundView2 = (TextView) bindings[2]; 
        this.mboundView2.setTag(null); 
        setRootTag(root);
        invalidateAll(); 
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 7 is the only one handled. Other ids return false, and a value that is not a
        // Queja throws ClassCastException.
        if (7 == variableId) {
            setQueja((Queja) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setQueja(Queja queja) {
        this.queja = queja;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7); 
        super.requestRebind(); 
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quejaDescripcion = null;
        java.lang.String quejaImageURL = null;
        java.lang.String quejaNombreQueja = null;
        mx.gob.peltenia.data.Queja queja = null;

        queja = this.queja;

        // setQueja sets 0x1 and invalidateAll sets 0x2; either one rebinds all three values. With
        // a null queja, the image URL, the title text and the description all become null.
        long dirtyFlagsAnd0x3L = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd0x3L != 0) {

                if (queja != null) {
                    quejaImageURL = queja.getImageURL();
                    quejaDescripcion = queja.getDescripcion();
                    quejaNombreQueja = queja.getNombreQueja();
                }
        }
        if (dirtyFlagsAnd0x3L != 0) {
                    BindingAdapters.bindImageUrl(this.mboundView1, quejaImageURL);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quejaNombreQueja);
                // The description is not shown as text; it goes only to the image's content
                // description, behind an SDK level check.
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                        this.mboundView1.setContentDescription(quejaDescripcion);
                }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}

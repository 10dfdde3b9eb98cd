/*
 * Fills a user info card from a Usuario. setUsuario stores the user, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then writes the email, and a full name built from the three
 * name parts, into two TextViews. The Usuario is read once per pass and is not observed, so edits
 * to the same object appear only after setUsuario or invalidateAll runs again. setVariable accepts
 * the selected variable, but it has no effect here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import mx.gob.peltenia.R;
import mx.gob.peltenia.data.Usuario;

public class UserInfoBinding extends UserCardBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps three untagged views by id to indices 3 to 5 of the six-slot bindings array. The
     * constructor passes them to the superclass together with the tagged views at indices 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll() then replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.bg_top_header, 3);
        sViewsWithIds.put(R.id.user_photo, 4);
        sViewsWithIds.put(R.id.alumbrado, 5);
    }

    public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    public UserInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed locals: nothing here is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[5] 
                , (View) bindings[3] 
                , (TextView) bindings[2] 
                , (TextView) bindings[1] 
                , (ImageView) bindings[4] 
                );
        mboundView0 = (ConstraintLayout) bindings[0]; 
        mboundView0.setTag(null); 
        emailText.setTag(null); 
        fullNameText.setTag(null); 
        // invalidateAll() marks a full rebind, so the views are filled once the binding exists.
        setRootTag(root);
        invalidateAll(); 
    }

    @Override
    public void setUsuario(Usuario Usuario) {
        this.mUsuario = Usuario;
        // executeBindings() reads and clears the flags under this same lock, so a bit set here is applied either
        // now or on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14); 
        super.requestRebind(); 
    }

    // The selected state is not used by this layout.
    @Override
    public void setSelected(Boolean selected) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 14 sets the user and id 15 sets the selected flag; other ids return false. A value of
        // the wrong type throws ClassCastException.
        if (14 == variableId) {
            setUsuario((Usuario) variable);
        } else if (15 == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String usuarioFullName = null;
        java.lang.String usuarioCorreo = null;
        mx.gob.peltenia.data.Usuario usuario = null;

        usuario = mUsuario;

        // setUsuario sets bit 0x1 and invalidateAll sets 0x4; either one recomputes both texts.
        // Example: Nombres "Ana", ApellidoPaterno "Ruiz" and ApellidoMaterno "Paz" give "Ana Ruiz
        // Paz".
        long dirtyFlagsAnd0x5L = dirtyFlags & 0x5L;
        if (dirtyFlagsAnd0x5L != 0) {
                    java.lang.String usuarioApellidoMaterno = null;
                    java.lang.String usuarioNombres = null;
                    java.lang.String usuarioApellidoPaterno = null;
                    if (usuario != null) {
                        usuarioApellidoMaterno = usuario.getApellidoMaterno();
                        usuarioCorreo = usuario.getCorreo();
                        usuarioNombres = usuario.getNombres();
                        usuarioApellidoPaterno = usuario.getApellidoPaterno();
                    }
                    usuarioFullName = usuarioNombres + " "
                    + usuarioApellidoPaterno
                    + " "
                    + usuarioApellidoMaterno;
        }
        if (dirtyFlagsAnd0x5L != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(emailText, usuarioCorreo);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(fullNameText, usuarioFullName);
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
        // Assigns 0x4 and drops any pending 0x1. Both bits rebind the same texts, so nothing is
        // lost.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}

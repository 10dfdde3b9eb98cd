/*
 * Binds a complaint form layout to a QuejasViewModel, with data flowing both ways. Six LiveData
 * values flow into the form's views: the description, the send-button state, three photo URIs and
 * mensaje. Text typed into the description field and the mensaje dropdown flows back through two
 * inverse listeners. Setters and the on*Changed callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings() later takes and clears those bits, re-registers each LiveData it
 * reads on its slot, and updates only the views whose masks match. Observed slot n always maps to
 * flag bit 1 << n, and 0x200 marks a full rebind.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapters.BindingAdapters;
import solucion.QuejasViewModel;
import mx.gob.peltenia.BR;
import mx.gob.peltenia.R;

public class ComplaintFormBinding2 extends FormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to indexes 8 to 14 of the array that mapBindings fills. Views at indexes 0 to
     * 7 are not looked up by id through this table.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bt_close, 8);
        viewIds.put(R.id.add_image_button, 9);
        viewIds.put(R.id.add_image_button11, 10);
        viewIds.put(R.id.add_image_button22, 11);
        viewIds.put(R.id.add_image_button33, 12);
        viewIds.put(R.id.subcategoria, 13);
        viewIds.put(R.id.description, 14);
    }

    /**
     * Two-way path for descriptionEditText: copies its current text into the view model's description. This
     * is a no-op when there is no view model or the description holder is null.
     */
    public androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            // The outer field is read when the change happens, so a view model set after the
            // listener was installed is still the one written to.
            QuejasViewModel viewModel = ComplaintFormBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> checkNotNull;
                checkNotNull = viewModel.getDescripcion();
                if ((checkNotNull != null)) {
                    checkNotNull.setValue(textValue);
                }
            }
        }
    };

    /**
     * Two-way path for mensajeDropdown: copies its text into the view model's mensaje. It is
     * skipped when either the view model or the holder is null.
     */
    public androidx.databinding.InverseBindingListener mensajeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The dropdown's text is written to getMensaje(), the same holder that
            // executeBindings() reads for mask 0x230.
            String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mensajeDropdown);
            QuejasViewModel viewModel = ComplaintFormBinding2.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> checkNotNull;
                checkNotNull = viewModel.getMensaje();
                if ((checkNotNull != null)) {
                    checkNotNull.setValue(textValue);
                }
            }
        }
    };
    /**
     * Flag bits: 0x1 description, 0x2 button state, 0x4 photo one, 0x8 photo two, 0x10
     * mensaje, 0x20 view model, 0x40 photo three, 0x200 full rebind. The constructor's call to
     * invalidateAll() replaces the initial -1.
     */
    public long dirtyFlags = -1;

    /**
     * Asks mapBindings for 15 slots, which covers indexes 0 to 14 cast in the next constructor.
     */
    public ComplaintFormBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, viewIds));
    }

    public ComplaintFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observed local fields, matching slots 0 to 6 in
        // onFieldChange(). Each cast assumes the layout places that view at exactly that index.
        super(bindingComponent, root, 7,
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[10],(RelativeLayout) bindings[11],(RelativeLayout) bindings[12]
                ,(ImageButton) bindings[8], (LinearLayout) bindings[0],
                (TextInputLayout) bindings[14], (TextInputEditText) bindings[7], (ImageButton) bindings[1],
                (ImageView) bindings[5], (ImageView) bindings[2],(ImageView) bindings[3],(ImageView) bindings[4]
                , (AutoCompleteTextView) bindings[6],(TextInputLayout) bindings[13]);
        // Clears the tags that were used to locate these views while mapping bindings.
        this.rootLayout.setTag(null);
        this.descriptionEditText.setTag(null);
        this.sendButton.setTag(null);

        this.ivPhoto1.setTag(null);
        this.ivPhoto1Overlay.setTag(null);
        this.ivPhoto3.setTag(null);
        this.ivPhoto2.setTag(null);
        this.mensajeDropdown.setTag(null);

        // Links the root view back to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every setter and field callback uses to change
        // dirtyFlags.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone sets off every branch in executeBindings(), including installing the two-way
            // listeners.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the ones passed to updateRegistration and
        // updateLiveDataRegistration, and each handler sets bit 1 << slot. For example, slot 4
        // (mensaje) sets 0x10. Returning false for any other slot means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onBooleanChanged((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPhotoOneChanged((androidx.lifecycle.MutableLiveData<Uri>) object, fieldId);
            case 3 :
                return onPhotoTwoChanged((androidx.lifecycle.MutableLiveData<Uri>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onViewModelChanged((QuejasViewModel) object, fieldId);
            case 6 :
                return onPhotoThreeChanged((androidx.lifecycle.MutableLiveData<Uri>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String title) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 routes to setViewModel and id 16 to setTitle. Any other id returns false, so the
        // caller learns this layout has no such variable.
        if (10 == variableId) {
            setViewModel((QuejasViewModel) variable);
        } else if (16 == variableId) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable QuejasViewModel viewModel) {
        // Slot 5 is registered before the field is stored. Because 0x20 is part of every mask in
        // executeBindings(), replacing or clearing the view model rebinds every field.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        // Tells property observers of this binding that the view-model property, id 13, changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public final boolean onViewModelChanged(QuejasViewModel viewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty. Returning true tells
        // the library to schedule executeBindings().
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    public final boolean onBooleanChanged(androidx.lifecycle.MediatorLiveData<Boolean> model, int fieldId) {
        // Bit 0x2 is tested only by mask 0x222, so a button-state change refreshes sendButton and
        // nothing else.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextChanged(androidx.lifecycle.MutableLiveData<String> model, int fieldId) {
        // Trace: the description LiveData changes, then slot 0 arrives here and sets 0x1. In
        // executeBindings(), 0x1 & 0x27f and 0x1 & 0x221 are both non-zero, so only
        // descriptionEditText is refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhotoOneChanged(androidx.lifecycle.MutableLiveData<Uri> uri, int rootId) {
        // Bit 0x4 matches only mask 0x224, which updates both ivPhoto1 and its overlay.
        if (rootId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhotoThreeChanged(androidx.lifecycle.MutableLiveData<Uri> uri, int rootId) {
        // Bit 0x40 matches only mask 0x260, which refreshes ivPhoto3.
        if (rootId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    public final boolean onPhotoTwoChanged(androidx.lifecycle.MutableLiveData<Uri> uri, int rootId) {
        // Bit 0x8 matches only mask 0x228, which refreshes ivPhoto2.
        if (rootId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<String> uri, int rootId) {
        // Despite the parameter names, this handles slot 4, the mensaje LiveData. Its bit 0x10
        // matches only mask 0x230.
        if (rootId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A change that arrives while this
            // pass runs then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // These defaults stand in whenever the view model or a holder is null. The views are then
        // reset to null text, a false button state and null image URIs.
        String viewModelDescripcionGetValue = null;
        boolean viewModelButtonStateGetValue = false;
        Uri viewModelPhotoOneUriGetValue = null;
        Uri viewModelPhotoTwoUriGetValue = null;
        String viewModelSubtitleGetValue = null;
        QuejasViewModel viewModel = this.viewModel;
        Uri viewModelPhotoThreeUriGetValue = null;

        // 0x27f is the union of every flag bit this class uses: 0x1 through 0x40 plus 0x200.
        if ((dirtyFlags & 0x27f) != 0) {


            // 0x221 = description 0x1 | view model 0x20 | full rebind 0x200. Registering slot 0
            // here keeps observing whichever description LiveData the current view model returns.
            // When the view model is null, null is registered, which drops the previous observer.
            if ((dirtyFlags & 0x221) != 0) {
                androidx.lifecycle.MutableLiveData<String> checkNotNull;
                checkNotNull = viewModel != null ? viewModel.getDescripcion() : null;
                updateLiveDataRegistration(0, checkNotNull);
                if (checkNotNull != null) {
                    viewModelDescripcionGetValue = checkNotNull.getValue();
                }
            }

            if ((dirtyFlags & 0x222) != 0) {
                androidx.lifecycle.MediatorLiveData<Boolean> checkNotNull;
                checkNotNull = viewModel != null ? viewModel.getButtonState() : null;
                updateLiveDataRegistration(1, checkNotNull);
                if (checkNotNull != null) {
                    // safeUnbox turns a null Boolean into false, so a holder with no value
                    // disables nothing beyond what false does.
                    viewModelButtonStateGetValue = ViewDataBinding.safeUnbox(checkNotNull.getValue());
                }
            }

            if ((dirtyFlags & 0x224) != 0) {
                androidx.lifecycle.MutableLiveData<Uri> checkNotNull;
                checkNotNull = viewModel != null ? viewModel.getImageUri1() : null;
                updateLiveDataRegistration(2, checkNotNull);
                if (checkNotNull != null) {
                    viewModelPhotoOneUriGetValue = checkNotNull.getValue();
                }
            }

            if ((dirtyFlags & 0x228) != 0) {
                androidx.lifecycle.MutableLiveData<Uri> checkNotNull;
                checkNotNull = viewModel != null ? viewModel.getImageUri2() : null;
                updateLiveDataRegistration(3, checkNotNull);
                if (checkNotNull != null) {
                    viewModelPhotoTwoUriGetValue = checkNotNull.getValue();
                }
            }

            if ((dirtyFlags & 0x230) != 0) {
                androidx.lifecycle.MutableLiveData<String> checkNotNull;
                checkNotNull = viewModel != null ? viewModel.getMensaje() : null;
                updateLiveDataRegistration(4, checkNotNull);
                if (checkNotNull != null) {
                    viewModelSubtitleGetValue = checkNotNull.getValue();
                }
            }

            if ((dirtyFlags & 0x260) != 0) {
                androidx.lifecycle.MutableLiveData<Uri> checkNotNull;
                checkNotNull = viewModel != null ? viewModel.getImageUri3() : null;
                updateLiveDataRegistration(6, checkNotNull);
                if (checkNotNull != null) {
                    viewModelPhotoThreeUriGetValue = checkNotNull.getValue();
                }
            }

        }






        // This uses the same mask as the read block, so the text written is always the value read
        // in this pass. After descriptionListener writes the LiveData, bit 0x1 returns here with
        // the text the view already shows.
        if ((dirtyFlags & 0x221) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescripcionGetValue);
        }

        // The listeners are installed only on a full rebind, so once per invalidateAll() rather than on every
        // text change.
        if ((dirtyFlags & ((long) (0x200))) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, descriptionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mensajeDropdown, null, null, null, mensajeListener);
        }

        // Receives false whenever the view model, its holder or the holder's value is missing.
        if ((dirtyFlags & 0x222) != 0) {
            BindingAdapters.bindButtonState(this.sendButton, viewModelButtonStateGetValue);
        }
        if ((dirtyFlags & 0x224) != 0) {
            // Photo one drives both ivPhoto1 and ivPhoto1Overlay.
            BindingAdapters.bindImageUri(this.ivPhoto1, viewModelPhotoOneUriGetValue);
            BindingAdapters.bindImageUri(this.ivPhoto1Overlay, viewModelPhotoOneUriGetValue);

        }

        if ((dirtyFlags & 0x260) != 0) {
            BindingAdapters.bindImageUri(this.ivPhoto3, viewModelPhotoThreeUriGetValue);

        }
        if ((dirtyFlags & 0x228) != 0) {
            BindingAdapters.bindImageUri(this.ivPhoto2, viewModelPhotoTwoUriGetValue);

        }

        // Uses the value read from getMensaje() under mask 0x230, the holder mensajeListener
        // writes back into.
        if ((dirtyFlags & 0x230) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mensajeDropdown, viewModelSubtitleGetValue);
        }



    }

}

/*
 * Binds the complaint form's text fields, dropdowns, photo previews and send button to a
 * ReporteViewModel and a search-query string, in both directions. Each change sets a bit in
 * mDirtyFlags: LiveData observers set bits through onFieldChange, and the setters set them
 * directly. requestRebind later runs executeBindings, which snapshots and clears the bits and
 * touches only the views whose masks match. Edits flow back through the InverseBindingListener
 * fields into the view model's MutableLiveData or into setSearchQuery, and they return as dirty
 * bits that rebind the same text. invalidateAll (bit 0x2000) forces every binding and is the only
 * path that installs the text watchers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import adapters.BindingAdapters;
import reporte.ReporteViewModel;

public class ComplaintFormBindingImpl extends FilterBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Views reachable only by resource id, with no binding expression, get slots 13–25 of the
        // bindings array. Slots 0–12 are filled by mapBindings from the views that carry binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(mx.gob.peltenia.R.id.bt_close, 13);
        sViewsWithIds.put(mx.gob.peltenia.R.id.add_image_button, 14);
        sViewsWithIds.put(mx.gob.peltenia.R.id.add_image_button11, 15);
        sViewsWithIds.put(mx.gob.peltenia.R.id.add_image_button22, 16);
        sViewsWithIds.put(mx.gob.peltenia.R.id.add_image_button33, 17);
        sViewsWithIds.put(mx.gob.peltenia.R.id.subcategoria, 18);
        sViewsWithIds.put(mx.gob.peltenia.R.id.localidadText, 19);
        sViewsWithIds.put(mx.gob.peltenia.R.id.localidad, 20);
        sViewsWithIds.put(mx.gob.peltenia.R.id.calle, 21);
        sViewsWithIds.put(mx.gob.peltenia.R.id.numext, 22);
        sViewsWithIds.put(mx.gob.peltenia.R.id.numint, 23);
        sViewsWithIds.put(mx.gob.peltenia.R.id.entrecalle, 24);
        sViewsWithIds.put(mx.gob.peltenia.R.id.description, 25);
    }
    /**
     * Both fields are cast from bindings slots 12 and 8 in the constructor instead of being passed
     * to the superclass. descriptionEditText shows viewModel.getAddress(), and calleEditText shows
     * mSearchQuery.
     */
    public final com.google.android.material.textfield.TextInputEditText descriptionEditText;
    public final com.google.android.material.textfield.TextInputEditText calleEditText;

    public ComplaintFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns a 26-slot array, indexed 0–25, which
        // the next constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ComplaintFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, local ids 0 through 10. These match the cases in
        // onFieldChange and the ids passed to updateLiveDataRegistration. The casts are
        // positional, so the slot order must follow the superclass constructor's parameter order
        // exactly.
        super(bindingComponent, root, 11
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageButton) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.rootLayout.setTag(null);
        this.entrecalleEditText.setTag(null);
        this.sendButton.setTag(null);
        this.ivPhoto1.setTag(null);
        this.ivPhoto1Overlay.setTag(null);
        this.ivPhoto2.setTag(null);
        this.ivPhoto3.setTag(null);
        this.localidadDropdown.setTag(null);
        // Slot 12 is a tagged view that is not handed to the superclass, so it is cast and stored
        // here. Slot 8 below is handled the same way.
        this.descriptionEditText = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.descriptionEditText.setTag(null);
        this.calleEditText = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.calleEditText.setTag(null);
        this.numextEditText.setTag(null);
        this.numintEditText.setTag(null);
        this.subcategoriaDropdown.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then replaces the all-ones
        // initial mDirtyFlags with 0x2000 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2000 instead of OR-ing it in. Every mask in executeBindings includes 0x2000, so
     * one pass re-reads all LiveData, re-registers every observer, sets every view and reinstalls
     * the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change until the executeBindings pass that zeroes mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 10 are the values the setters pass to notifyPropertyChanged for searchQuery and
     * viewModel. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setSearchQuery((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setViewModel((ReporteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the text without involving the view model. notifyPropertyChanged(1) informs property
     * listeners, and requestRebind schedules executeBindings, where mask 0x2800 pushes the text
     * into calleEditText.
     */
    @Override
    public void setSearchQuery(java.lang.String SearchQuery) {
        this.mSearchQuery = SearchQuery;
        synchronized(this) {
            // 0x800 (flag 11) selects only the calleEditText update.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Re-points observable slot 3 at the new view model, so its whole-object changes arrive
     * through onChangeViewModel. Bit 0x8 is part of every view-model mask, so the next pass
     * re-fetches all ten LiveData from the new instance and moves their observers. With null,
     * every value becomes null and the send button receives false.
     */
    @Override
    public void setViewModel(ReporteViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Dispatches an observer callback by the slot it was registered under. Slots 0–2 and 4–10 are
     * the LiveData slots assigned in executeBindings, and slot 3 is the view model from
     * setViewModel. The object is cast to MutableLiveData, or MediatorLiveData for slot 8, so the
     * registered instance must have that class. True means a dirty bit was set; an unknown id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeNombreData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDireccionData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((ReporteViewModel) object, fieldId);
            case 4 :
                return onChangeEstatusData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeCorreoData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSignatureUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 7 :
                return onChangeAvatarUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 8 :
                return onChangeBooleanFlag((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeTelefonoData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeSubtitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ReporteViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (BR._all) mark the bindings dirty, and LiveData changes
        // are reported that way. Any other field id leaves the flags untouched and returns false.
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 is registered to viewModel.getCanSave(). Bit 0x100 re-evaluates the enabled state
     * of sendButton.
     */
    public final boolean onChangeBooleanFlag(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelBooleanFlag, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 is registered to viewModel.getAddress(). Bit 0x20 refreshes descriptionEditText.
     */
    public final boolean onChangeCorreoData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCorreoData, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 is registered to viewModel.getReference(). Bit 0x200 refreshes entrecalleEditText.
     */
    public final boolean onChangeTelefonoData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTelefonoData, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 is registered to viewModel.getPhoto1Uri(). Bit 0x40 refreshes both ivPhoto1
     * and ivPhoto1Overlay.
     */
    public final boolean onChangeSignatureUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelSignatureUri, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 is registered to viewModel.getPhoto2Uri(). Bit 0x80 refreshes ivPhoto2.
     */
    public final boolean onChangeAvatarUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelAvatarUri, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 0 is registered to viewModel.getPhoto3Uri(). Bit 0x1 refreshes ivPhoto3.
     */
    public final boolean onChangeImageUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelImagen, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 is registered to viewModel.getExteriorNumText(). Bit 0x4 refreshes numextEditText.
     */
    public final boolean onChangeDireccionData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDireccionData, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 is registered to viewModel.getInteriorNumText(). Bit 0x400 refreshes numintEditText.
     */
    public final boolean onChangeSubtitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitleData, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 is registered to viewModel.getName(). Bit 0x2 refreshes subcategoriaDropdown.
     */
    public final boolean onChangeNombreData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNombreData, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is registered to viewModel.getLastName(). Bit 0x10 refreshes localidadDropdown.
     */
    public final boolean onChangeEstatusData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEstatusData, int fieldId) {
        if (fieldId == mx.gob.peltenia.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. For each matching mask it fetches the LiveData from the view model,
     * re-registers it under its slot and reads its current value. The view-setting section below
     * then reuses the same masks. A value stays null, or false for canSave, when the view model,
     * the LiveData or its value is null, and the views receive those defaults.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that lands while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so one pass works against a single view model and
        // query even if a setter runs meanwhile.
        java.lang.String searchQuery = mSearchQuery;
        ReporteViewModel viewModel = mViewModel;
        android.net.Uri viewModelImageUriGetValue = null;
        java.lang.String viewModelNameGetValue = null;
        java.lang.String viewModelExteriorNumTextGetValue = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        android.net.Uri viewModelSignatureUriGetValue = null;
        android.net.Uri viewModelAvatarUriGetValue = null;
        boolean viewModelCanSaveSafeUnbox = false;
        java.lang.String viewModelReferenceGetValue = null;
        java.lang.String viewModelInteriorNumTextGetValue = null;

        // 0x27ff is bits 0–10 plus 0x2000, which covers every view-model-derived flag and the
        // full-invalidate flag. A pass triggered only by setSearchQuery (0x800) skips all LiveData
        // reads.
        if ((dirtyFlags & 0x27ffL) != 0) {
            // Each block's mask is its own bit, plus 0x8 for a new view model, plus 0x2000.
            // Example: getPhoto3Uri() emits, onChangeImageUri sets 0x1, and the pass sees
            // dirtyFlags 0x1. 0x1 & 0x2009 is nonzero but 0x1 & 0x200a is zero, so only this block
            // runs and only ivPhoto3 is set.
            if ((dirtyFlags & 0x2009L) != 0) {
                androidx.lifecycle.LiveData<android.net.Uri> viewModelImageUri = null;
                if (viewModel != null) {
                    // read viewModel.imageUri
                    viewModelImageUri = viewModel.getPhoto3Uri();
                }
                // This runs even when the LiveData is null, so slot 0 follows the current view
                // model's instance. Passing null drops the observer left on an older instance.
                updateLiveDataRegistration(0, viewModelImageUri);
                if (viewModelImageUri != null) {
                    viewModelImageUriGetValue = viewModelImageUri.getValue();
                }
            }
            if ((dirtyFlags & 0x200aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x200cL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelExteriorNumText = null;
                if (viewModel != null) {
                    // read viewModel.exteriorNumText
                    viewModelExteriorNumText = viewModel.getExteriorNumText();
                }
                updateLiveDataRegistration(2, viewModelExteriorNumText);
                // If the LiveData holds no value yet, getValue() returns null and numextEditText
                // is set to null text.
                if (viewModelExteriorNumText != null) {
                    viewModelExteriorNumTextGetValue = viewModelExteriorNumText.getValue();
                }
            }
            if ((dirtyFlags & 0x2018L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(4, viewModelLastName);
                if (viewModelLastName != null) {
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            if ((dirtyFlags & 0x2028L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(5, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x2048L) != 0) {
                androidx.lifecycle.LiveData<android.net.Uri> viewModelSignatureUri = null;
                if (viewModel != null) {
                    // read viewModel.signatureUri
                    viewModelSignatureUri = viewModel.getPhoto1Uri();
                }
                updateLiveDataRegistration(6, viewModelSignatureUri);
                if (viewModelSignatureUri != null) {
                    viewModelSignatureUriGetValue = viewModelSignatureUri.getValue();
                }
            }
            if ((dirtyFlags & 0x2088L) != 0) {
                androidx.lifecycle.LiveData<android.net.Uri> viewModelAvatarUri = null;
                if (viewModel != null) {
                    // read viewModel.avatarUri
                    viewModelAvatarUri = viewModel.getPhoto2Uri();
                }
                updateLiveDataRegistration(7, viewModelAvatarUri);
                if (viewModelAvatarUri != null) {
                    viewModelAvatarUriGetValue = viewModelAvatarUri.getValue();
                }
            }
            if ((dirtyFlags & 0x2108L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSave = null;
                if (viewModel != null) {
                    // read viewModel.canSave
                    viewModelCanSave = viewModel.getCanSave();
                }
                // Slot 8 observes whatever getCanSave() returns. onFieldChange casts it to
                // MediatorLiveData.
                updateLiveDataRegistration(8, viewModelCanSave);
                // read safeUnbox(viewModel.canSave)
                viewModelCanSaveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSave != null ? viewModelCanSave.getValue() : null);
            }
            if ((dirtyFlags & 0x2208L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelReference = null;
                if (viewModel != null) {
                    // read viewModel.reference
                    viewModelReference = viewModel.getReference();
                }
                updateLiveDataRegistration(9, viewModelReference);
                if (viewModelReference != null) {
                    viewModelReferenceGetValue = viewModelReference.getValue();
                }
            }
            if ((dirtyFlags & 0x2408L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelInteriorNumText = null;
                if (viewModel != null) {
                    // read viewModel.interiorNumText
                    viewModelInteriorNumText = viewModel.getInteriorNumText();
                }
                updateLiveDataRegistration(10, viewModelInteriorNumText);
                if (viewModelInteriorNumText != null) {
                    viewModelInteriorNumTextGetValue = viewModelInteriorNumText.getValue();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. This
        // stops the loop in which entrecalleWatcher writes the LiveData, the observer dirties bit
        // 0x200, and this line would reset the text and cursor.
        if ((dirtyFlags & 0x2208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrecalleEditText, viewModelReferenceGetValue);
        }
        // Watchers are attached only under bit 0x2000, meaning the first pass and each
        // invalidateAll, not on every value change. Each watcher calls its InverseBindingListener
        // when the view's text changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.entrecalleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, entrecalleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.localidadDropdown, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, localidadWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.calleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, calleWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numextEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numintEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numintWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subcategoriaDropdown, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subcategoriaWatcher);
        }
        // 0x2108 also fires when a new view model arrives, so the button state is recomputed from
        // the new canSave LiveData.
        if ((dirtyFlags & 0x2108L) != 0) {
            BindingAdapters.setButtonEnabled(this.sendButton, viewModelCanSaveSafeUnbox);
        }
        // ivPhoto1 and its overlay always receive the same Uri from getPhoto1Uri(), including
        // null.
        if ((dirtyFlags & 0x2048L) != 0) {
            BindingAdapters.setImageUri(this.ivPhoto1, viewModelSignatureUriGetValue);
            BindingAdapters.setImageUri(this.ivPhoto1Overlay, viewModelSignatureUriGetValue);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            BindingAdapters.setImageUri(this.ivPhoto2, viewModelAvatarUriGetValue);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            BindingAdapters.setImageUri(this.ivPhoto3, viewModelImageUriGetValue);
        }
        // localidadDropdown shows getLastName() and is refreshed by bit 0x10, 0x8 or 0x2000.
        if ((dirtyFlags & 0x2018L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localidadDropdown, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x2028L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionEditText, viewModelAddressGetValue);
        }
        // calleEditText is driven by searchQuery, not by the view model, so a new view model (0x8)
        // leaves it as it is. Only 0x800 or 0x2000 update it.
        if ((dirtyFlags & 0x2800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calleEditText, searchQuery);
        }
        if ((dirtyFlags & 0x200cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numextEditText, viewModelExteriorNumTextGetValue);
        }
        if ((dirtyFlags & 0x2408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numintEditText, viewModelInteriorNumTextGetValue);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subcategoriaDropdown, viewModelNameGetValue);
        }
    }

    /**
     * Writes entrecalleEditText's text into viewModel.getReference(). The edit is dropped silently when
     * there is no view model or that LiveData is null. The resulting change comes back through
     * local id 9 and rebinds entrecalleEditText with equal text.
     */
    public InverseBindingListener entrecalleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reference.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(entrecalleEditText);
            // mViewModel is read at edit time, so the text lands in whichever view model is
            // current when the user types.
            ReporteViewModel viewModel = mViewModel;
            // viewModel.reference
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescripcion = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.reference != null
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDescripcion = viewModel.getReference();

                viewModelJavaLangObjectNull1 = (viewModelDescripcion) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModelDescripcion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies localidadDropdown's text into viewModel.getLastName(). Nothing is stored when the
     * view model or that LiveData is null. The slot 4 observer then dirties 0x10, and the rebind
     * writes equal text back, which setText ignores.
     */
    public InverseBindingListener localidadWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(localidadDropdown);
            ReporteViewModel viewModel = mViewModel;
            // viewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNombre = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.lastName != null
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNombre = viewModel.getLastName();

                viewModelJavaLangObjectNull1 = (viewModelNombre) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModelNombre.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes descriptionEditText's text into viewModel.getAddress(), which slot 5 observes. Bit
     * 0x20 then rebinds descriptionEditText with the same text. Edits made while no view model is
     * set are kept only in the view.
     */
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEditText);
            ReporteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDireccion = null;
            // viewModel.address != null
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDireccion = viewModel.getAddress();

                viewModelJavaLangObjectNull1 = (viewModelDireccion) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModelDireccion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Goes through setSearchQuery, so every keystroke notifies property 1 and schedules a rebind
     * of calleEditText alone (mask 0x2800).
     */
    public InverseBindingListener calleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of searchQuery
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(calleEditText);
            // searchQuery
            java.lang.String searchQuery = mSearchQuery;

            if ((ComplaintFormBindingImpl.this) != (null)) {
                // The new text becomes mSearchQuery. The resulting 0x800 pass sets the same text
                // back, which setText skips.
                ComplaintFormBindingImpl.this.setSearchQuery(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Sends numextEditText's text to viewModel.getExteriorNumText(), which is slot 2 with bit 0x4.
     * LiveData.setValue requires the main thread, which holds because text-change callbacks run on
     * the UI thread.
     */
    public InverseBindingListener numextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.exteriorNumText.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numextEditText);
            ReporteViewModel viewModel = mViewModel;
            // viewModel.exteriorNumText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNombre = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.exteriorNumText != null
            boolean viewModelJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNombre = viewModel.getExteriorNumText();

                viewModelJavaLangObjectNull1 = (viewModelNombre) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModelNombre.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends numintEditText's text to viewModel.getInteriorNumText(), which is observed as slot 10
     * with bit 0x400. With no view model, the edit stays only in the view.
     */
    public InverseBindingListener numintWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.interiorNumText.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numintEditText);
            ReporteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.interiorNumText != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.interiorNumText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCorreo = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCorreo = viewModel.getInteriorNumText();

                viewModelJavaLangObjectNull1 = (viewModelCorreo) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModelCorreo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Sends subcategoriaDropdown's text to viewModel.getName(), which is slot 1 with bit 0x2. A
     * null view model or LiveData drops the edit.
     */
    public InverseBindingListener subcategoriaWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subcategoriaDropdown);
            ReporteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.name
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNombre = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNombre = viewModel.getName();

                viewModelJavaLangObjectNull1 = (viewModelNombre) != (null);
                if (viewModelJavaLangObjectNull1) {

                    viewModelNombre.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUri
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.exteriorNumText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.lastName
        flag 5 (0x20L): viewModel.address
        flag 6 (0x40L): viewModel.signatureUri
        flag 7 (0x80L): viewModel.avatarUri
        flag 8 (0x100L): viewModel.canSave
        flag 9 (0x200L): viewModel.reference
        flag 10 (0x400L): viewModel.interiorNumText
        flag 11 (0x800L): searchQuery
        flag 13 (0x2000L): null
    flag mapping end*/
}

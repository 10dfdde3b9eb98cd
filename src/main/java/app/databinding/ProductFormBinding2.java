/*
 * Concrete binding that ties a ReporteViewModel's LiveData to a scroll view, two text inputs, a
 * button, a floating action button and an image. Field handlers record changes as bits in
 * mDirtyFlags under the object's lock. executeBindings takes and clears those bits, re-reads only
 * the groups whose mask matches, re-registers each LiveData in its numbered slot and then updates
 * the views. Two InverseBindingListeners close the loop for the text inputs by writing user edits
 * back to the view model. The constructor maps the view tree, clears the view tags and calls
 * invalidateAll, whose single 0x200 bit forces a first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import binding.BindingAdapters;
import mx.gob.peltenia.BR;
import mx.gob.peltenia.R;
import reporte.ReporteViewModel;

public class ProductFormBinding2 extends ComplaintFormBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Puts views that carry an id but no binding tag into slots 6, 7 and 8 of the bindings
        // array; slots 0 to 5 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.description, 8);
    }
    // views
    public final android.widget.ScrollView scrollView;
    /**
     * Both inputs are two-way: executeBindings writes view model text into them, and the listeners
     * below write user edits back.
     */
    public final com.google.android.material.textfield.TextInputEditText titleInput;
    public final com.google.android.material.textfield.TextInputEditText priceInput;
    // Inverse Binding Event Handlers
    public InverseBindingListener titleListener = new InverseBindingListener() {
        // Runs on each text change of titleInput and copies the current text into the view model's
        // lastName LiveData, doing nothing when the view model or that LiveData is null. Because
        // lastName is registered as local field 5, setValue leads back to onFieldChange and a
        // rebind of titleInput, where TextViewBindingAdapter.setText leaves text that is already
        // equal untouched, which ends the round trip.
        @Override
        public void onChange() {
            // Inverse of complaintFormViewModel.lastName.getValue()
            String titleInputGetTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // complaintFormViewModel != null
            boolean complaintFormViewModelJavaLangObjectNull = false;
            // complaintFormViewModel.lastName != null
            boolean complaintFormViewModelLastNameJavaLangObjectNull = false;
            // complaintFormViewModel
            ReporteViewModel complaintFormViewModel = mViewModel;
            // complaintFormViewModel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> complaintFormViewModelLastName = null;

            // mViewModel is read once into a local, so the null check and the later use see the
            // same instance.
            complaintFormViewModelJavaLangObjectNull = (complaintFormViewModel) != (null);
            if (complaintFormViewModelJavaLangObjectNull) {

                complaintFormViewModelLastName = complaintFormViewModel.getLastName();

                complaintFormViewModelLastNameJavaLangObjectNull = (complaintFormViewModelLastName) != (null);
                if (complaintFormViewModelLastNameJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which is where text
                    // watchers are called.
                    complaintFormViewModelLastName.setValue(((java.lang.String) (titleInputGetTextValue)));
                }
            }
        }
    };
    // Inverse Binding Event Handlers
    public InverseBindingListener priceListener = new InverseBindingListener() {
        // Same pattern for priceInput, writing into address. Address is observed as local field 0,
        // so the write comes back through bit 0x1 and mask 0x211 to priceInput.
        @Override
        public void onChange() {
            // Inverse of complaintFormViewModel.address.getValue()
            String priceInputGetTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(priceInput);
            // complaintFormViewModel != null
            boolean complaintFormViewModelJavaLangObjectNull = false;
            // complaintFormViewModel.address != null
            boolean complaintFormViewModelAddressJavaLangObjectNull = false;
            // complaintFormViewModel
            ReporteViewModel complaintFormViewModel = mViewModel;
            // complaintFormViewModel.address
            androidx.lifecycle.MutableLiveData<java.lang.String> complaintFormViewModelAddress = null;

            complaintFormViewModelJavaLangObjectNull = (complaintFormViewModel) != (null);
            if (complaintFormViewModelJavaLangObjectNull) {

                complaintFormViewModelAddress = complaintFormViewModel.getAddress();

                complaintFormViewModelAddressJavaLangObjectNull = (complaintFormViewModelAddress) != (null);
                if (complaintFormViewModelAddressJavaLangObjectNull) {

                    complaintFormViewModelAddress.setValue(((java.lang.String) (priceInputGetTextValue)));
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * Maps the root's view tree into a nine-slot array (tagged slots 0 to 5, id slots 6 to 8) and
     * hands it to the main constructor.
     */
    public ProductFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ProductFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 8, 4, 5, 7 and 6 go to the superclass's views. The count 8 matches local field
        // ids 0 to 7, used by onFieldChange and executeBindings.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (mx.gob.peltenia.util.RoundedImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            );
        // The tags used to find these views are cleared now that each view is held in a field.
        this.button.setTag(null);
        this.fab.setTag(null);
        this.imageView.setTag(null);
        // Slot 0 is the root ScrollView; slots 1 and 2 are the two text inputs.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.titleInput.setTag(null);
        this.priceInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.priceInput.setTag(null);
        // Links this binding to its root view before the first rebind is requested.
        setRootTag(root);
        // Must come last because it schedules executeBindings, which reads the view fields
        // assigned above.
        invalidateAll();
    }
    // Invalidate all binding expressions and request a rebind on the next frame.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x200, not every bit. Each read mask in executeBindings includes 0x200, so
            // this one bit refreshes every binding and also attaches the text watchers.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Takes no variable through this path and reports every id as unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // Dispatches a change of a registered observable to the handler for its local field id.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets one dirty bit. For example, a change to the LiveData registered at
        // slot 5 (lastName) reaches onChangeDescription, which sets 0x20; mask 0x230 then re-reads
        // lastName into titleInput.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhoto3Valid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeImageUri((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeHasImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModel((ReporteViewModel) object, fieldId);
            case 5 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCanSave((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSaving((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    public final boolean onChangeViewModel(ReporteViewModel ViewModel, int fieldId) {
        // Only BR._all marks the binding dirty; any other field id is ignored and returns false.
        // Bit 0x10 is in every group mask, so a view model change refreshes every group.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Every write to mDirtyFlags holds the binding's monitor, the same lock
                // executeBindings uses to take and clear the flags.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSaving(androidx.lifecycle.MediatorLiveData<Boolean> Saving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x80 belongs only to mask 0x290, the canSave group that drives the floating
                // action button.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 selects mask 0x211: address re-read into priceInput.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ImageUri, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 selects mask 0x214: the image Uri at slot 2.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHasImage(androidx.lifecycle.LiveData<java.lang.Boolean> HasImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x8 selects mask 0x25a, the photo group; slot 3 holds photo1Valid.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCanSave(androidx.lifecycle.LiveData<java.lang.Boolean> CanSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x40 also selects mask 0x25a; slot 6 holds photo2Valid.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoto3Valid(androidx.lifecycle.LiveData<java.lang.Boolean> Photo3Valid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 selects mask 0x25a for slot 1, photo3Valid.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x20 selects mask 0x230: lastName re-read into titleInput.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared in one locked step. A change arriving while the
        // views update sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value keeps its default: texts and the image Uri stay null
        // and the fab flag stays false.
        ReporteViewModel viewModel = mViewModel;
        // field declarations
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String buttonPromptText = null;
        java.lang.String viewModelLastNameGetValue = null;
        boolean viewModelSaving = false;
        android.net.Uri viewModelImageUriGetValue = null;

        // Read data from field if condition met.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {
                LiveData<java.lang.String> viewModelAddress = null;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                // Registration runs even with a null LiveData, which drops an earlier observer on
                // slot 0, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }
            // Mask 0x25a covers the three photo bits (0x2, 0x8, 0x40), the view model bit 0x10 and
            // the full-rebind bit 0x200.
            long photoFlags = dirtyFlags & 0x25aL;
            if (photoFlags != 0) {
                LiveData<java.lang.Boolean> viewModelPhoto3Valid = null;
                LiveData<java.lang.Boolean> viewModelPhoto1Valid = null;
                LiveData<java.lang.Boolean> viewModelPhoto2Valid = null;
                if (viewModel != null) {
                    // read viewModel.photo3Valid
                    viewModelPhoto3Valid = viewModel.getPhoto3Valid();
                    // read viewModel.photo1Valid
                    viewModelPhoto1Valid = viewModel.getPhoto1Valid();
                    // read viewModel.photo2Valid
                    viewModelPhoto2Valid = viewModel.getPhoto2Valid();
                }
                // Slots 1, 3 and 6 match handlers that set 0x2, 0x8 and 0x40.
                updateLiveDataRegistration(1, viewModelPhoto3Valid);
                updateLiveDataRegistration(3, viewModelPhoto1Valid);
                updateLiveDataRegistration(6, viewModelPhoto2Valid);
                // A missing LiveData or null value gives null here, and safeUnbox turns that into
                // false. Example: photo1 true, photo2 true, photo3 null gives false and the
                // prompt_add_image text.
                java.lang.Boolean photo3Valid = viewModelPhoto3Valid != null ? viewModelPhoto3Valid.getValue() : null;
                java.lang.Boolean photo1Valid = viewModelPhoto1Valid != null ? viewModelPhoto1Valid.getValue() : null;
                java.lang.Boolean photo2Valid = viewModelPhoto2Valid != null ? viewModelPhoto2Valid.getValue() : null;
                // the button offers to change the image only when all three photos are valid
                boolean allPhotosValid = safeUnbox(photo3Valid) & (safeUnbox(photo1Valid) & safeUnbox(photo2Valid));
                if (photoFlags != 0) {
                    if (allPhotosValid) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The string is looked up through the button's own resources.
                buttonPromptText = this.button.getResources().getString(allPhotosValid ? R.string.prompt_change_image : R.string.prompt_add_image);
            }
            // Mask 0x214: the photo3 Uri at slot 2, refreshed by bit 0x4.
            if ((dirtyFlags & 0x214L) != 0) {
                LiveData<android.net.Uri> viewModelImageUri = null;
                if (viewModel != null) {
                    // read viewModel.imageUri
                    viewModelImageUri = viewModel.getPhoto3Uri();
                }
                updateLiveDataRegistration(2, viewModelImageUri);
                if (viewModelImageUri != null) {
                    // read viewModel.imageUri.getValue()
                    viewModelImageUriGetValue = viewModelImageUri.getValue();
                }
            }
            // Mask 0x230: lastName at slot 5, refreshed by bit 0x20.
            if ((dirtyFlags & 0x230L) != 0) {
                LiveData<java.lang.String> viewModelLastName = null;
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateLiveDataRegistration(5, viewModelLastName);
                if (viewModelLastName != null) {
                    // read viewModel.lastName.getValue()
                    viewModelLastNameGetValue = viewModelLastName.getValue();
                }
            }
            // Mask 0x290: canSave at slot 7, refreshed by bit 0x80; a null value unboxes to false.
            if ((dirtyFlags & 0x290L) != 0) {
                LiveData<java.lang.Boolean> viewModelSavingData = null;
                if (viewModel != null) {
                    // read viewModel.canSave
                    viewModelSavingData = viewModel.getCanSave();
                }
                updateLiveDataRegistration(7, viewModelSavingData);
                viewModelSaving = safeUnbox(viewModelSavingData != null ? viewModelSavingData.getValue() : null);
            }
        }

        // batch finished
        if ((dirtyFlags & 0x25aL) != 0) {
            // Views are updated only after all reads, each under the same mask that gated its
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonPromptText);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // BindingAdapters.bindBoolean receives the canSave result for the floating action
            // button.
            BindingAdapters.bindBoolean(this.fab, viewModelSaving);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // Receives null when there is no view model, no LiveData or no Uri value.
            BindingAdapters.setImageUri(this.imageView, viewModelImageUriGetValue);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, viewModelLastNameGetValue);
        }
        // 0x200 is only set by invalidateAll, so the two-way text watchers are attached once
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, titleListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceInput, null, null, null, priceListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // priceInput shows address, the same LiveData its inverse listener writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceInput, viewModelAddressGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set counts as pending, including one a handler raised after executeBindings
        // took the flags. A new binding starts pending because of the constructor's 0x200.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
}

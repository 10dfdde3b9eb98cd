/*
 * Binds a complaint form layout to an AddQuejaViewModel in both directions. setViewModel registers
 * the model and its LiveData fields as observed locals. A change to any of them reaches
 * onFieldChange, which sets one dirty bit and asks for a rebind. executeBindings later takes the
 * bits under the lock, rereads only the LiveData values whose masks match, and pushes them into
 * the button, the FAB, the image and the three text fields. In the other direction, text watchers
 * attached on the first full pass call the three InverseBindingListeners, which write the edited
 * strings back into the model's MutableLiveData.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.gob.peltenia.BR;
import mx.gob.peltenia.R;
import mx.gob.peltenia.util.RoundedImageView;

import adapter.BindingAdapters;
import viewmodel.AddQuejaViewModel;

public class ProductFormBindingImpl extends ProductFormBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views with no binding expression are found by id and put at indices 7 to 9 of the bindings
     * array. The constructor hands them to the superclass as the three TextInputLayouts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.description, 9);
    }

    // Two-way binding: writes the edited title back to the view model.
    public androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the title field. The value is written only when both the
            // view model and its title LiveData exist; otherwise the edit is dropped.
            String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getMboundView1(ProductFormBindingImpl.this));
            AddQuejaViewModel viewModel = ProductFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    // Setting the LiveData fires its observer, which sets bit 0x1 and binds the
                    // same text back. TextViewBindingAdapter.setText leaves the field alone when
                    // the text has not changed, so the round trip stops there.
                    viewModelTitle.setValue(callbackArg);
                }
            }
        }
    };

    // Two-way binding: writes the edited price back to the view model.
    public androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getMboundView2(ProductFormBindingImpl.this));
            AddQuejaViewModel viewModel = ProductFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                // The price field is stored in the LiveData returned by getType(), which is the
                // same one executeBindings reads for mboundView2.
                androidx.lifecycle.MutableLiveData<String> viewModelPrice = viewModel.getType();
                if (viewModelPrice != null) {
                    viewModelPrice.setValue(callbackArg);
                }
            }
        }
    };

    // Two-way binding: writes the edited description back to the view model.
    public androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(getMboundView3(ProductFormBindingImpl.this));
            AddQuejaViewModel viewModel = ProductFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> viewModelDescription = viewModel.getDescription();
                if (viewModelDescription != null) {
                    viewModelDescription.setValue(callbackArg);
                }
            }
        }
    };

    // Dirty bits: 0x1 title, 0x2 loading, 0x4 enabled, 0x8 image, 0x10 view model,
    // 0x20 description, 0x40 price, 0x100 full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Root ScrollView at bindings index 0. It is used only to clear its tag in the constructor.
     */
    public final ScrollView mboundView0;

    /**
     * Title field. It is filled from getTitle() when bit 0x1, 0x10 or 0x100 is set, and
     * mboundView1androidTextAttrChanged reads it back.
     */
    public final TextInputEditText mboundView1;

    /**
     * Price field, paired with getType() in both directions.
     */
    public final TextInputEditText mboundView2;

    /**
     * Description field, paired with getDescription() in both directions.
     */
    public final TextInputEditText mboundView3;

    public ProductFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 10-slot array. Indices 0 to 6 come from views
        // that carry binding tags, and indices 7 to 9 come from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includes, sViewsWithIds));
    }

    public ProductFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed locals, ids 0 to 6, one for each case in onFieldChange().
        super(bindingComponent, root, 7
                , (Button) bindings[4] 
                , (TextInputLayout) bindings[9] 
                , (FloatingActionButton) bindings[5] 
                , (RoundedImageView) bindings[6] 
                , (TextInputLayout) bindings[8] 
                , (TextInputLayout) bindings[7] 
                );
        // Once mapBindings has placed the views, their binding tags are no longer needed, so each
        // is cleared. setRootTag then stores this binding as the root's tag.
        submitButton.setTag(null); 
        fab.setTag(null); 
        imageView.setTag(null); 
        this.mboundView0 = (ScrollView) bindings[0]; 
        this.mboundView0.setTag(null); 
        this.mboundView1 = (TextInputEditText) bindings[1]; 
        this.mboundView1.setTag(null); 
        this.mboundView2 = (TextInputEditText) bindings[2]; 
        this.mboundView2.setTag(null); 
        this.mboundView3 = (TextInputEditText) bindings[3]; 
        this.mboundView3.setTag(null); 
        setRootTag(root);
        // invalidateAll() leaves only 0x100 set. That bit is in every mask of executeBindings(), so the first pass reads
        // everything and attaches the text watchers.
        invalidateAll(); 
    }

    /**
     * The inverse listeners use these accessors to fetch the edit fields from the enclosing
     * binding.
     */
    public static TextInputEditText getMboundView1(ProductFormBindingImpl binding) {
        return binding.mboundView1;
    }

    public static TextInputEditText getMboundView2(ProductFormBindingImpl binding) {
        return binding.mboundView2;
    }

    public static TextInputEditText getMboundView3(ProductFormBindingImpl binding) {
        return binding.mboundView3;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is handled. Any other id returns false, so the caller knows nothing
        // was set. A value that is not an AddQuejaViewModel throws ClassCastException.
        if (10 == variableId) {
            setViewModel((AddQuejaViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddQuejaViewModel viewModel) {
        // Id 4 is the local that onFieldChange() routes to onChangeViewModel.
        updateRegistration(4, viewModel); 
        // With a null viewModel, updateRegistration drops the old observer. The pass that follows
        // then unregisters the LiveData locals as well, leaving null text and false flags in the
        // views.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every read mask of executeBindings(), so a new view model rereads all six LiveData
            // values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8); 
        // requestRebind does not bind at once; it schedules a pending pass, so bits set by several
        // setters in a row are applied together.
        super.requestRebind(); 
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means bits set by observers during
        // this pass land in the cleared field and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddQuejaViewModel viewModel = this.viewModel;
        boolean viewModelLoadingGetValueBoolean = false;
        java.lang.String viewModelTitleGetValue;
        java.lang.String imageBtnText;
        android.net.Uri viewModelImageVmText;
        java.lang.String viewModelDescriptionGetValue;
        java.lang.String viewModelPriceGetValue;
        // 0x17f is the union of all six read masks.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each field's mask is its own bit plus 0x10 (new view model) and 0x100 (full rebind).
            // Example: a title edit sets only 0x1. Then 0x1 & 0x111 is nonzero and every other
            // mask gives zero, so only the title is reread and only mboundView1 is set.
            if ((dirtyFlags & 0x111L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                // The local id passed here must match its case in onFieldChange(): 0 title, 1 loading, 2
                // has-image, 3 image, 5 description, 6 price.
                updateLiveDataRegistration(0, viewModelTitle);

                // A null LiveData, whether from a missing view model or a getter returning null,
                // leaves the text null.
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x112L) != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(1, viewModelLoading);

                // safeUnbox turns a null LiveData or a null value into false, so the FAB gets
                // false unless loading holds TRUE.
                viewModelLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.getValue() : null);
            }
            long dirtyFlagsAnd0x114L = dirtyFlags & 0x114L;
            if (dirtyFlagsAnd0x114L != 0) {
                LiveData<java.lang.Boolean> viewModelEnabled;
                if (viewModel != null) {
                    viewModelEnabled = viewModel.getHasImage();
                } else {
                    viewModelEnabled = null;
                }
                updateLiveDataRegistration(2, viewModelEnabled);

                boolean viewModelEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
                if (dirtyFlagsAnd0x114L != 0) {
                    if (viewModelEnabledGetValueBoolean) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Picks the button label from hasImage: true gives R.string.prompt_change_image,
                // and false or null gives prompt_add_image. The resources are reached through
                // submitButton.
                imageBtnText = submitButton.getResources().getString(viewModelEnabledGetValueBoolean ? R.string.prompt_change_image : R.string.prompt_add_image);
            } else {
                imageBtnText = null;
            }
            // The image URI is read from getImageUri() under mask 0x118 and passed, possibly null,
            // to BindingAdapters.bindImageUri.
            if ((dirtyFlags & 0x118L) != 0) {
                LiveData viewModelImage;
                if (viewModel != null) {
                    viewModelImage = viewModel.getImageUri();
                } else {
                    viewModelImage = null;
                }
                updateLiveDataRegistration(3, viewModelImage);

                if (viewModelImage != null) {
                    viewModelImageVmText = (android.net.Uri) viewModelImage.getValue();
                } else {
                    viewModelImageVmText = null;
                }
            } else {
                viewModelImageVmText = null;
            }
            if ((dirtyFlags & 0x130L) != 0) {
                LiveData viewModelDescription;
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                } else {
                    viewModelDescription = null;
                }
                updateLiveDataRegistration(5, viewModelDescription);

                if (viewModelDescription != null) {
                    viewModelDescriptionGetValue = (java.lang.String) viewModelDescription.getValue();
                } else {
                    viewModelDescriptionGetValue = null;
                }
            } else {
                viewModelDescriptionGetValue = null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                LiveData viewModelPrice;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getType();
                } else {
                    viewModelPrice = null;
                }
                updateLiveDataRegistration(6, viewModelPrice);

                if (viewModelPrice != null) {
                    viewModelPriceGetValue = (java.lang.String) viewModelPrice.getValue();
                } else {
                    viewModelPriceGetValue = null;
                }
            } else {
                viewModelPriceGetValue = null;
            }
        } else {
            // No read mask matched, so all values are cleared. None of the view updates below runs
            // either, because each one uses one of those masks.
            viewModelPriceGetValue = null;
            viewModelTitleGetValue = null;
            imageBtnText = null;
            viewModelImageVmText = null;
            viewModelDescriptionGetValue = null;
        }
        // View updates come after all reads and use the same masks, so a view is written only when
        // its value was read in this pass.
        if ((dirtyFlags & 0x114L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, imageBtnText);
        }
        if ((dirtyFlags & 0x112L) != 0) {
                    BindingAdapters.bindLoading(this.fab, viewModelLoadingGetValueBoolean);
        }
        if ((dirtyFlags & 0x118L) != 0) {
                    BindingAdapters.bindImageUri(this.imageView, viewModelImageVmText);
        }
        if ((dirtyFlags & 0x111L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        // Watchers are attached only when 0x100 is set, which happens after invalidateAll(), not on each field
        // change.
        if ((dirtyFlags & 0x100L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x150L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGetValue);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed local to its handler by the id given at registration.
        // An unknown id returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
            case 4 :
                return onChangeViewModel((AddQuejaViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id that LiveData and whole-object notifications
     * report. It sets its field's bit under the lock and returns true so the base class schedules
     * a rebind; any other property id is ignored. Example: a model-wide change sets 0x10, and the
     * next pass rereads all six values.
     */
    public final boolean onChangeViewModel(AddQuejaViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Named Enabled, but it observes getHasImage(). Its bit 0x4 drives the submit button label.
     */
    public final boolean onChangeViewModelEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs to the getType() LiveData shown in the price field.
     */
    public final boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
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
}

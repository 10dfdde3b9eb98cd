/*
 * Exposes each add-queja form field both as a public final field and through a getter, so bindings
 * can reach it either way. The texts start as "" rather than with no value, so a reader never sees
 * null before the user types. imageUri starts explicitly null.
 */
package viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import util.BaseViewModel;

/**
 * Holds the add-queja form fields as LiveData: title, type, description and the picked image.
 * hasImage follows imageUri and picks the image button's label.
 */
public final class AddQuejaViewModel extends BaseViewModel {
    public final MutableLiveData<String> title = new MutableLiveData<>("");
    public final MutableLiveData<String> type = new MutableLiveData<>("");
    public final MutableLiveData<String> description = new MutableLiveData<>("");
    public final MutableLiveData<Uri> imageUri = new MutableLiveData<>(null);
    /**
     * Transformations.map runs only while hasImage is observed. A null imageUri yields false; once
     * an image is picked it turns true, and the pick button then shows the change-image prompt.
     */
    public final LiveData<Boolean> hasImage = Transformations.map(imageUri, uri -> uri != null);
    /**
     * loading starts with no value, and no sources are added here.
     */
    public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getType() {
        return type;
    }

    public MutableLiveData<String> getDescription() {
        return description;
    }

    public MutableLiveData<Uri> getImageUri() {
        return imageUri;
    }

    public LiveData<Boolean> getHasImage() {
        return hasImage;
    }

    public MediatorLiveData<Boolean> getLoading() {
        return loading;
    }
}

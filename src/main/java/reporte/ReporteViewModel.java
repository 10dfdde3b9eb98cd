/*
 * Holds a report form's inputs as LiveData and works out whether the form can be saved. Name, last
 * name, address and reference start empty, the two house-number texts start at "0", and the three
 * photo URIs start null. Mapped LiveData turn the number texts into integers and validity flags,
 * and turn the photos into presence flags. canSave listens to several of these and reruns
 * isFormValid whenever one emits. Neighborhood and coordinates live in static fields shared by
 * every instance and are reached through Companion.
 */
package reporte;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.util.Objects;

import kotlin.text.StringsKt;

import util.BaseViewModel;

public final class ReporteViewModel extends BaseViewModel {
    public final MediatorLiveData<Boolean> canSave;
    public final MutableLiveData<String> name;
    public final MutableLiveData<String> address;
    public final MutableLiveData<String> lastName;
    //numero exterior
    public final MutableLiveData<String> exteriorNumText;
    public final LiveData<Integer> exteriorNumValue;
    public final LiveData<Boolean> exteriorNumValid;
    //numero interior
    public final MutableLiveData<String> interiorNumText;
    public final LiveData<Integer> interiorNumValue;
    public final LiveData<Boolean> interiorNumValid;

    public final MutableLiveData<String> reference;

    public final MutableLiveData<Uri> photo1Uri;
    public final MutableLiveData<Uri> photo2Uri;
    public final MutableLiveData<Uri> photo3Uri;

    public final LiveData<Boolean> photo1Valid;
    public final LiveData<Boolean> photo2Valid;
    public final LiveData<Boolean> photo3Valid;

    public static final Companion Companion = new Companion();

    public ReporteViewModel() {
        this.name = new MutableLiveData<>("");
        this.address = new MutableLiveData<>("");
        this.lastName = new MutableLiveData<>("");
        this.exteriorNumText = new MutableLiveData<>("0");

        // A null text maps to null without calling toIntOrNull.
        this.exteriorNumValue = Transformations.map(this.exteriorNumText,
                s -> s==null?null:StringsKt.toIntOrNull(s)
        );

        // The flag depends only on the text being non-null, not on the parsed value, so text that
        // parses to null still gives true.
        this.exteriorNumValid = Transformations.map(this.exteriorNumText,
                s -> s != null
        );

        this.interiorNumText = new MutableLiveData<>("0");

        // Parses with toIntOrNull: "12" gives 12, while "" or "12a" gives null.
        this.interiorNumValue = Transformations.map(this.interiorNumText,
                s -> s==null?null:StringsKt.toIntOrNull(s)
        );

        this.interiorNumValid = Transformations.map(this.interiorNumText,
                s -> s != null
        );

        this.reference = new MutableLiveData<>("");

        this.photo1Uri = new MutableLiveData<>(null);
        this.photo2Uri = new MutableLiveData<>(null);
        this.photo3Uri = new MutableLiveData<>(null);

        // Each photo flag turns true once its URI is set; only photo1Valid is a source of canSave.
        this.photo1Valid = Transformations.map(this.photo1Uri,
                imageUri ->  imageUri != null
        );
        this.photo2Valid = Transformations.map(this.photo2Uri,
                imageUri -> imageUri != null
        );
        this.photo3Valid = Transformations.map(this.photo3Uri,
                imageUri -> imageUri != null
        );

        // Every source below reruns the whole check through isFormValid and ignores the emitted
        // value s. A MediatorLiveData pulls from its sources only while it has an active observer,
        // so canSave holds no value until something observes it.
        this.canSave = new MediatorLiveData<>();
        canSave.addSource(name,s-> canSave.setValue(isFormValid()));
        canSave.addSource(lastName,s-> canSave.setValue(isFormValid()));
        canSave.addSource(address,s-> canSave.setValue(isFormValid()));

        // isFormValid reads exteriorNumValid and interiorNumValid, which are not sources here. A
        // mapped LiveData with no active observer keeps a null value, and isFormValid lets null
        // pass.
        canSave.addSource(exteriorNumValue,s-> canSave.setValue(isFormValid()));
        canSave.addSource(interiorNumValue,s-> canSave.setValue(isFormValid()));

        canSave.addSource(reference,s-> canSave.setValue(isFormValid()));

        canSave.addSource(photo1Valid,s-> canSave.setValue(isFormValid()));


    }

    public MediatorLiveData<Boolean> getCanSave() {

        return this.canSave;

    }



    /**
     * Requires non-empty name, lastName, address, reference and static neighborhood, and expects
     * neighborhood to be non-null. It rejects only an explicit false from the two number flags and
     * photo1Valid, so a null flag passes just as true does. For example, name "A" with lastName ""
     * fails at the lastName check and returns false.
     */
    public final boolean isFormValid() {

        return this.name.getValue() != null && !this.name.getValue().isEmpty() &&
                this.lastName.getValue() != null && !this.lastName.getValue().isEmpty() &&
                this.address.getValue() != null && !this.address.getValue().isEmpty() &&
                !this.neighborhood.isEmpty() &&

                !Objects.equals(this.exteriorNumValid.getValue(), false) &&
                !Objects.equals(this.interiorNumValid.getValue(), false) &&


                this.reference.getValue() != null && !this.reference.getValue().isEmpty() &&

                !Objects.equals(this.photo1Valid.getValue(), false);

    }

    public MutableLiveData<String> getAddress() {
        return address;
    }

    public MutableLiveData<String> getReference() {
        return reference;
    }

    public MutableLiveData<Uri> getPhoto1Uri() {
        return photo1Uri;
    }

    public MutableLiveData<Uri> getPhoto2Uri() {
        return photo2Uri;
    }

    public MutableLiveData<Uri> getPhoto3Uri() {
        return photo3Uri;
    }

    public LiveData<Boolean> getPhoto1Valid() {
        return photo1Valid;
    }

    public LiveData<Boolean> getPhoto2Valid() {
        return photo2Valid;
    }

    public LiveData<Boolean> getPhoto3Valid() {
        return photo3Valid;
    }

    public LiveData<Integer> getExteriorNumValue() {
        return exteriorNumValue;
    }

    public MutableLiveData<String> getExteriorNumText() {
        return exteriorNumText;
    }

    public LiveData<Integer> getInteriorNumValue() {
        return interiorNumValue;
    }

    public MutableLiveData<String> getInteriorNumText() {
        return interiorNumText;
    }

    public MutableLiveData<String> getName() {
        return name;
    }

    public MutableLiveData<String> getLastName() {
        return lastName;
    }





    /**
     * These are static, so all instances share one neighborhood and one coordinate pair, and the
     * values outlive any one ViewModel. Changing neighborhood does not update canSave by itself;
     * the new value is seen only when a source next emits.
     */
    public static String neighborhood = "";
    public static double latitude=0.0;
    public static double longitude=0.0;

    public static final class Companion {
        public Companion() {
        }

        public final String getNeighborhood() {
            return ReporteViewModel.neighborhood;
        }
        public final double getLatitude() {
            return ReporteViewModel.latitude;
        }
        public final double getLongitude() {
            return ReporteViewModel.longitude;
        }

        /**
         * A plain static write that notifies no observer.
         */
        public final void setNeighborhood(String value) {
            ReporteViewModel.neighborhood = value;
        }
        public final void setLatitude(double value) {
            ReporteViewModel.latitude = value;
        }

        public final void setLongitude(double value) {
            ReporteViewModel.longitude = value;
        }
    }

}

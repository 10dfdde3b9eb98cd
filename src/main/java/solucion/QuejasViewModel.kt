/*
 * Keeps the solution form's inputs in LiveData and derives the submit button's state from them.
 * The place is kept apart from the form: the companion holds it in plain static fields. The
 * location screen writes those fields through the setters and the form reads them, so the values
 * outlive any one ViewModel and are shared by every instance.
 */
package solucion

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import util.BaseViewModel

/**
 * The solution form: three photos, the description and the chosen canned message. The resolver
 * location screen leaves the place in the companion, where the form reads it.
 */
class QuejasViewModel : BaseViewModel() {
    val imageUri1 = MutableLiveData<Uri>()
    val imageUri2 = MutableLiveData<Uri>()
    val imageUri3 = MutableLiveData<Uri>()
    val descripcion = MutableLiveData<String>()
    val mensaje = MutableLiveData<String>()

    /**
     * True once the three photos (a solution always uploads all three), the description and the
     * message are given.
     */
    val buttonState = MediatorLiveData<Boolean>().apply {
        // Each source reruns the whole check, so whichever field changes last decides the state.
        // Until one of the five has a value, buttonState has none either, and the sources are
        // followed only while buttonState itself is observed.
        addSource(imageUri1) { value = isFormValid() }
        addSource(imageUri2) { value = isFormValid() }
        addSource(imageUri3) { value = isFormValid() }
        addSource(descripcion) { value = isFormValid() }
        addSource(mensaje) { value = isFormValid() }
    }

    /**
     * An empty description or message counts as missing, but any non-null Uri counts as a photo.
     */
    private fun isFormValid() = imageUri1.value != null && imageUri2.value != null &&
            imageUri3.value != null && !descripcion.value.isNullOrEmpty() && !mensaje.value.isNullOrEmpty()

    /**
     * The fields start as "" and 0.0 until the setters run. Nothing here resets them, so they
     * carry over from one form to the next.
     */
    companion object {
        var calle: String = ""
        var latitud: Double = 0.0
        var longitud: Double = 0.0

        fun setLatitude(latitude: Double) {
            latitud = latitude
        }

        fun setLongitude(longitude: Double) {
            longitud = longitude
        }

        fun setAddress(address: String) {
            calle = address
        }
    }
}

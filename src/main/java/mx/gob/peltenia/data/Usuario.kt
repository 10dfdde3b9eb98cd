/*
 * Defines the user profile record read from Firestore, with the document ID injected into uid
 * through the DocumentId annotation.
 */
package mx.gob.peltenia.data

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId

data class Usuario(
    @DocumentId
    val uid: String,
    val correo: String,
    val nombres: String,
    val apellidoPaterno: String,
    val apellidoMaterno: String,
    val telefono: String,
    val rol: String,
    val imageUrl: String,
    val fromAppCreation: String,
    val createdAt: Timestamp,
    val activada: Boolean
) {
    /**
     * Firestore deserialization needs a no-argument constructor; it uses empty strings, the
     * current time and an inactive account as defaults.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        Timestamp.now(),
        false
    )

}

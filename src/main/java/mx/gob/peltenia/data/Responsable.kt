/*
 * Contact and role data for one responsible person; Firestore fills uidResponsable with the
 * document key.
 */
package mx.gob.peltenia.data

import com.google.firebase.firestore.DocumentId

data class Responsable (
    @DocumentId
    val uidResponsable: String? = null,
    val nombre: String? = null,
    val correo: String? = null,
    val telefono: String? = null,
    val rol: String? = null
)

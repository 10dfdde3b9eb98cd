/*
 * Records a reply to a complaint: the solver's identity and contact data, a message, a
 * description, solution images and a date.
 */
package mx.gob.peltenia.data

import com.google.firebase.Timestamp

data class Respuesta(
    val uidSolucionador: String,
    val nombreSolucionador: String,
    val correoSolucionador: String,
    val telefonoSolucionador: String,
    val direccion: String,
    val mensaje: String,
    val descripcion: String,
    val imagesSolucion: MutableList<String?>,
    val fecha: Timestamp) {
        constructor(): this("", "", "", "", "", "", "", mutableListOf("", "", ""), Timestamp.now())
    override fun toString(): String {
        // Shows only the message and date, leaving out the solver details and images.
        return "${mensaje}\nFecha de Respuesta: ${fecha.toDate()}"
    }
}

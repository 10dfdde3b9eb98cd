/*
 * Holds one complaint record mapped from a Firestore document, whose id receives the document's
 * key, together with the citizen's contact data, status, image slots, an address and a reply. The
 * empty constructor supplies defaults, and toString builds an uppercase multi-line summary that
 * embeds the address and reply text.
 */
package mx.gob.peltenia.data

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentId

import java.util.Locale

data class ReporteQueja (
    @DocumentId
    val id: String?,
    val quejaId: String?,
    val quejaTexto: String?,
    val localidad: String?,
    val subCategoriaQueja: String?,
    val nombres: String?,
    val apellidoPaterno: String?,
    val apellidoMaterno: String?,
    val correo: String?,
    val telefono: String?,
    val descripcion: String?,
    val createdAt: Timestamp?,
    val estatus: String?,
    val estatusFlag: Boolean?,
    val images: MutableList<String?>,
    val direccion: Direccion?,
    var respuesta: Respuesta?
) {
    constructor(): this("", "", "", "", "", "", "", "", "", "", "", Timestamp.now(), "", false, mutableListOf("", "", ""), Direccion(), Respuesta())

    override fun toString(): String {
        // Throws if status, category, any name part, email or createdAt is null; Locale.ROOT keeps
        // the uppercasing the same under every device language.
        return "ESTATUS:${estatus!!.uppercase(Locale.ROOT)} " +
                "\nTIPO DE QUEJA: ${subCategoriaQueja!!.uppercase(Locale.ROOT)} " +
                "\nNOMBRE DEL CIUDADANO: ${nombres!!.uppercase(Locale.ROOT)} ${apellidoPaterno!!.uppercase(Locale.ROOT)} ${apellidoMaterno!!.uppercase(Locale.ROOT)}" +
                "\nCORREO ELECTRÓNICO: ${correo!!.uppercase(Locale.ROOT)} " +
                "\nTELEFONO: $telefono " +
                "\nDESCRIPCION: $descripcion " +
                "\n${createdAt!!.toDate()} " +
                "\n${direccion.toString().uppercase(Locale.ROOT)} " +
                "\nRESPUESTA:\n${respuesta}"
    }
}

/*
 * Models one complaint record mapped from Firestore, with idQueja filled from the document key
 * through @DocumentId. Every field has a default, so a no-argument constructor exists for that
 * mapping.
 */
package mx.gob.peltenia.data

import com.google.firebase.firestore.DocumentId

// Clase que hace referencia a la Colección de Queja
data class Queja (
    @DocumentId
val idQueja : String? ="",
val nombreQueja : String? ="",
val mensaje: String? ="",
val descripcion : String? ="",
val municipio: String? = "",
val responsables : List<Responsable>? = listOf(Responsable()),
val subCategorias : List<String>? = listOf(""),
val imageURL : String? ="",
val activado: Boolean? = false)
{
    /**
     * Lists every field in declaration order, and the nested responsables are printed with
     * Responsable's own toString.
     */
    override fun toString(): String {
        return "Queja(" +
                "idQueja=$idQueja, " +
                "nombreQueja=$nombreQueja, " +
                "mensaje=$mensaje, " +
                "descripcion=$descripcion, " +
                "municipio=$municipio, " +
                "responsables=$responsables, " +
                "subCategorias=$subCategorias, " +
                "imageURL=$imageURL" +
                ", activado=$activado" +
                ")"
    }
}

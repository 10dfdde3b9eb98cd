package mx.gob.peltenia.data

// Clase que hace referencia a la Colección de Localidad
data class Localidad (
    val nombreLocalidad: String? = "",
    val ciudad: String = "",
    val estado: String = "",
    )
{
    /**
     * Prints the same text as a generated data-class toString.
     */
    override fun toString(): String {
        return "Localidad(" +
                "nombreLocalidad=$nombreLocalidad, ciudad=$ciudad, estado=$estado)"
    }
}

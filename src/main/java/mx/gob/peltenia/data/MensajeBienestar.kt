package mx.gob.peltenia.data

//Clase que hace referencia a la Colección MensajeBienestar
data class MensajeBienestar(
    val descripcion: String?= "",
    val mensajes: List<String> = listOf(""),
){
    /**
     * The default mensajes is a one-element list, not an empty list.
     */
    override fun toString(): String {
        return "MensajeBienestar(descripcion=$descripcion, mensajes=$mensajes)"
    }
}

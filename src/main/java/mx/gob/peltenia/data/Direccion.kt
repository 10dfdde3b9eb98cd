/*
 * Holds one address record with optional street fields, plus coordinates that default to 0.0.
 */
package mx.gob.peltenia.data

//Clase que hace referencia a la Colección de Direccion
data class Direccion (
    val urbanizacionId: String? = null,
    val urbanizacionTexto: String? = null,
    val calle: String? = null,
    val numeroExterior: Int? = null,
    val numeroInterior: Int? = null,
    val latitud : Double = 0.0,
    val longitud :Double = 0.0,
    val entreCalle : String? = null
){
    /**
     * Leaves out the urbanization fields and the coordinates, and prints null fields as the text
     * null.
     */
    override fun toString(): String ="Calle: $calle\nNumero Exterior: $numeroExterior\nNumero Interior: $numeroInterior\nEntre la calle: $entreCalle "

}

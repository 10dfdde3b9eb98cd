/*
 * Declares the data operations the app relies on. They cover reading user, complaint, locality and
 * wellbeing-message records, and creating and updating complaints and their reports. Each suspend
 * call returns its outcome wrapped in a Result.
 */
package mx.gob.peltenia.data

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException

interface DataSource {
    suspend fun getUserData(userId:String): Result<Usuario?>
    suspend fun getQuejas(): Result<List<Queja>>
    suspend fun getQueja(quejaId: String): Result<Queja>
    suspend fun getLocalidades(): Result<List<Localidad>>
    suspend fun getMensajes(): Result<MensajeBienestar>
    /**
     * This is the only call that does not suspend. It reports back through the optional callback
     * with a Result and an Int, and may throw FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    fun uploadImageWithUri(
        context: Context,
        folder: String,
        name: String?,
        uri: Uri,
        callback: ((Result<Uri?>, Int) -> Unit)? = null
    )
    suspend fun newQueja(queja: Queja): Result<Boolean>
    suspend fun newReporteQueja(reporte: ReporteQueja): Result<Boolean>
    suspend fun getReportesQuejas(quejaId: String, rol: String, userEmail: String): Result<List<ReporteQueja>>
    suspend fun getReporteQueja(reporteQuejaId: String): Result<ReporteQueja>
    suspend fun updateReporteQueja(
        reporteQuejaId: String,
        respuesta: Respuesta,
        estatus: String,
        flag: Boolean
    ): Result<Boolean>
}

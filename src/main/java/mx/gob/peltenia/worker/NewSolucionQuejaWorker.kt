/*
 * Builds a Respuesta from the solution form's input Data and writes it onto an existing report
 * with MonitorRepository.updateReporteQueja. The same call also passes the new estatus string and
 * the flag. A Success result finishes the work and anything else fails it.
 */
package mx.gob.peltenia.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.Timestamp
import mx.gob.peltenia.data.MonitorRepository
import mx.gob.peltenia.data.Respuesta
import mx.gob.peltenia.data.Result.Success

/**
 * Last in the solution chain: stores the resolver's answer on the report, with the photo URLs the
 * three upload workers pass down under key-uploaded-uri-1/2/3. The estatusFlag is set true.
 */
class NewSolucionQuejaWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val data = inputData
        // Every text field except the name falls back to "" through orEmpty. The photo URLs get no
        // fallback, so a slot with no upload output stays null in the list.
        val respuesta = Respuesta(
            data.getString("key-reporte-queja-uid-solucionador").orEmpty(),
            listOf(
                data.getString("key-reporte-queja-nombres"),
                data.getString("key-reporte-queja-apellido-paterno"),
                data.getString("key-reporte-queja-apellido-materno")
            ).joinToString(" "),
            data.getString("key-reporte-queja-correo-electronico").orEmpty(),
            // The phone key is truncated as the form writes it.
            data.getString("key-reporte-queja-").orEmpty(),
            data.getString("key-reporte-queja-calle").orEmpty(),
            data.getString("key-reporte-queja-mensaje").orEmpty(),
            data.getString("key-reporte-queja-descripcion").orEmpty(),
            mutableListOf(
                data.getString("key-uploaded-uri-1"),
                data.getString("key-uploaded-uri-2"),
                data.getString("key-uploaded-uri-3")
            ),
            Timestamp.now()
        )
        // The report id and the estatus are both required. A missing key throws
        // NullPointerException from !!, so the run ends with an exception and not with a Result.
        val result = MonitorRepository().updateReporteQueja(
            data.getString("key-reporte-queja-id")!!,
            respuesta,
            data.getString("key-reporte-queja-estatus")!!,
            true
        )
        // Only Success counts as done; Error or Loading fails the work.
        return if (result is Success) Result.success() else Result.failure()
    }
}

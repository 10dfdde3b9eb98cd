/*
 * Turns the report form's input Data into one ReporteQueja and writes it with
 * MonitorRepository.newReporteQueja. A Success result finishes the work; any other result, Error
 * or Loading alike, fails it. The timestamp is taken when the worker runs, not when the form was
 * sent, so a run held back by its constraints gets a later createdAt.
 */
package mx.gob.peltenia.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.Timestamp
import mx.gob.peltenia.data.Direccion
import mx.gob.peltenia.data.MonitorRepository
import mx.gob.peltenia.data.ReporteQueja
import mx.gob.peltenia.data.Result as DataResult

/**
 * Last in the report chain: stores the citizen's report from the form data, with the subcategory
 * and the photo URLs the upload workers pass down ("" for a slot without a photo). Every field the
 * report lists order by is set: estatus PENDIENTE, localidad, createdAt now; no respuesta yet.
 */
class NewReporteQuejaWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        val data = inputData
        // The locality is read once and used twice, as the report's own locality and inside the
        // Direccion. Both therefore always hold the same text, or both hold null when the key is
        // absent.
        val localidad = data.getString("key-reporte-queja-urbanizacion-texto")
        // The arguments are positional and must follow ReporteQueja's constructor order; the first
        // and the last are null. The exterior and interior numbers are cast straight out of
        // keyValueMap, so absent keys give null, while latitude and longitude fall back to 0.0.
        // The photo list always has three entries: one photo in slot 1 gives [url, "", ""].
        val reporte = ReporteQueja(
            null,
            data.getString("key-reporte-queja-id"),
            data.getString("key-reporte-queja-texto-id"),
            localidad,
            data.getString("key-reporte-queja-sub-categoria"),
            data.getString("key-reporte-queja-nombres"),
            data.getString("key-reporte-queja-apellido-paterno"),
            data.getString("key-reporte-queja-apellido-materno"),
            data.getString("key-reporte-queja-correo-electronico"),
            // The phone key is truncated as the form writes it.
            data.getString("key-reporte-queja-"),
            data.getString("key-reporte-queja-descripcion"),
            Timestamp.now(),
            "PENDIENTE",
            false,
            mutableListOf(
                data.getString("key-uploaded-uri-1") ?: "",
                data.getString("key-uploaded-uri-2") ?: "",
                data.getString("key-uploaded-uri-3") ?: ""
            ),
            Direccion(
                data.getString("key-reporte-queja-urbanizacion-id"),
                localidad,
                data.getString("key-reporte-queja-calle"),
                data.keyValueMap["key-reporte-queja-num-exterior"] as Int?,
                data.keyValueMap["key-reporte-queja-num-interior"] as Int?,
                data.getDouble("key-reporte-queja-latitud", 0.0),
                data.getDouble("key-reporte-queja-longitud", 0.0),
                data.getString("key-reporte-queja-entre-calle")
            ),
            null
        )
        // The else branch also catches a Loading result, so only Success counts as done.
        return when (MonitorRepository().newReporteQueja(reporte)) {
            is DataResult.Success -> Result.success()
            else -> Result.failure()
        }
    }
}

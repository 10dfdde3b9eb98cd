/*
 * Builds a Queja from the worker's input Data and writes it through MonitorRepository.newQueja.
 * The repository's Result is mapped onto WorkManager's: only Success finishes the work, and every
 * other outcome ends it as failed, which WorkManager does not retry.
 */
package mx.gob.peltenia.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import mx.gob.peltenia.data.MonitorRepository
import mx.gob.peltenia.data.Queja
import mx.gob.peltenia.data.Result as DataResult

/**
 * Stores the new queja from the form texts and the URL ImageQuejaUploaderWorker put out ("" when
 * no image was picked). It is stored inactive, so the list shows it only once activated.
 */
class NewQuejaWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Title, type and description stay null when their keys were never put. Only the image URL
        // gets a "" fallback.
        val queja = Queja(
            nombreQueja = inputData.getString("key-title-new-deal"),
            mensaje = inputData.getString("key-type-new-deal"),
            descripcion = inputData.getString("key-desc-new-deal"),
            imageURL = inputData.getString("key-uploaded-uri") ?: "",
            activado = false
        )
        // A new repository instance is made on every run of the worker.
        return when (MonitorRepository().newQueja(queja)) {
            is DataResult.Success -> Result.success()
            else -> Result.failure()
        }
    }
}

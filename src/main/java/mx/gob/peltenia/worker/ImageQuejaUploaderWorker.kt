/*
 * Runs as a WorkManager coroutine job. doWork copies all input into the output and, when an image
 * is given, suspends until MonitorRepository's upload callback reports Success or Error. Loading
 * callbacks only update the progress notification, which is keyed by the title's hash code so that
 * later notices replace it.
 */
package mx.gob.peltenia.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.util.NotificationHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mx.gob.peltenia.data.MonitorRepository
import mx.gob.peltenia.data.Result as DataResult

/**
 * Uploads the new queja's picked image and shows its progress and outcome as notifications. The
 * texts are passed on with the uploaded URL under "key-uploaded-uri" for NewQuejaWorker. An image
 * uri of "null" (nothing picked) skips the upload.
 */
class ImageQuejaUploaderWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val repository = MonitorRepository()
    /**
     * A missing title becomes an empty string, which still yields a notification id and a title.
     */
    private val title = inputData.getString("key-title-new-deal") ?: ""

    override suspend fun doWork(): Result {
        val imageUri = inputData.getString("key-image-uri")
        // Built from all inputs first, so every path, including the skip, passes the texts on.
        val output = Data.Builder().putAll(inputData)
        if (imageUri == null || imageUri == "null") {
            return Result.success(output.build())
        }
        // Resumes on Success or Error; the Loading callbacks before that only redraw the
        // notification.
        return suspendCoroutine { continuation ->
            repository.uploadImageWithUri(
                applicationContext, MonitorRepository.Constantes.QUEJA, title, Uri.parse(imageUri)
            ) { result, progress ->
                when (result) {
                    is DataResult.Success -> {
                        // Removes the progress notification, so a successful upload leaves nothing
                        // in the tray.
                        NotificationHelper.cancelNotification(applicationContext, title.hashCode())
                        output.putString("key-uploaded-uri", result.data.toString())
                        continuation.resume(Result.success(output.build()))
                    }
                    is DataResult.Loading -> showUploadProgress(applicationContext, title, progress)
                    is DataResult.Error -> {
                        showUploadFailure(applicationContext, title)
                        continuation.resume(Result.failure())
                    }
                }
            }
        }
    }
}

package mx.gob.peltenia.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.util.NotificationHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mx.gob.peltenia.MainActivity
import mx.gob.peltenia.R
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
    private val title = inputData.getString("key-title-new-deal") ?: ""

    override suspend fun doWork(): Result {
        val imageUri = inputData.getString("key-image-uri")
        val output = Data.Builder().putAll(inputData)
        if (imageUri == null || imageUri == "null") {
            return Result.success(output.build())
        }
        return suspendCoroutine { continuation ->
            repository.uploadImageWithUri(
                applicationContext, MonitorRepository.Constantes.QUEJA, title, Uri.parse(imageUri)
            ) { result, progress ->
                when (result) {
                    is DataResult.Success -> {
                        NotificationHelper.cancelNotification(applicationContext, title.hashCode())
                        output.putString("key-uploaded-uri", result.data.toString())
                        continuation.resume(Result.success(output.build()))
                    }
                    is DataResult.Loading -> showProgress(progress)
                    is DataResult.Error -> {
                        showFailure()
                        continuation.resume(Result.failure())
                    }
                }
            }
        }
    }

    private fun showProgress(progress: Int) {
        NotificationHelper.showNotification(applicationContext, progress = progress) {
            notificationId = title.hashCode()
            contentTitle = title
            contentText = applicationContext.getString(R.string.progress_uploading)
            smallIcon = R.drawable.notif_add_a_photo_blue_24dp
        }
    }

    private fun showFailure() {
        NotificationHelper.cancelNotification(applicationContext, title.hashCode())
        val intent = Intent(applicationContext, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val openApp = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        NotificationHelper.notifyWithBuilder(applicationContext) {
            notificationId = title.hashCode()
            contentTitle = title
            contentText = applicationContext.getString(R.string.upload_failure)
            pendingIntent = openApp
        }
    }
}

/*
 * Uploads a report's first photo as a WorkManager coroutine job, and also holds the notification
 * helpers the upload workers share. The constructor reads the sub-category, image id and activity
 * from the input. doWork suspends on the repository's upload callback and resumes with the
 * enriched output or a failure. Both helpers key their notices by the title's hash code.
 */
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
 * As ImageReporteQuejaUploaderWorker2 for the first photo: uploads the image under
 * "key-image-uri-1", shows progress and a failure notice, and outputs its input plus the uploaded
 * URI under "key-uploaded-uri-1".
 */
class ImageReporteQuejaUploaderWorker1(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    private val repository = MonitorRepository()
    /**
     * checkNotNull throws IllegalStateException while the worker is being constructed, before
     * doWork runs, if the key is absent.
     */
    private val subCategory = checkNotNull(inputData.getString("key-reporte-queja-sub-categoria"))
    private val imageId = checkNotNull(inputData.getString("key-image-id"))
    private val imageActivity = checkNotNull(inputData.getString("key-image-activity"))

    override suspend fun doWork(): Result {
        // There is no skip here: a missing URI throws IllegalStateException from error and fails
        // the work.
        val imageUri = Uri.parse(inputData.getString("key-image-uri-1") ?: error("Image URI doesn't exist"))
        return suspendCoroutine { continuation ->
            repository.uploadImageWithUri(applicationContext, imageId, imageActivity, imageUri) { result, progress ->
                when (result) {
                    is DataResult.Success -> {
                        NotificationHelper.cancelNotification(applicationContext, subCategory.hashCode())
                        // The output is built only on success, so a failure passes no data on.
                        val output = Data.Builder().putAll(inputData)
                            .putString("key-uploaded-uri-1", result.data.toString())
                        continuation.resume(Result.success(output.build()))
                    }
                    is DataResult.Loading -> showUploadProgress(applicationContext, subCategory, progress)
                    is DataResult.Error -> {
                        showUploadFailure(applicationContext, subCategory)
                        continuation.resume(Result.failure())
                    }
                }
            }
        }
    }
}

/** The progress notification of an upload, under its title. */
internal fun showUploadProgress(context: Context, title: String, progress: Int) {
    NotificationHelper.showNotification(context, progress = progress) {
        // The same id on every call updates one notification in place. Two progress calls for one
        // title change a single notification instead of stacking two.
        notificationId = title.hashCode()
        contentTitle = title
        contentText = context.getString(R.string.progress_uploading)
        smallIcon = R.drawable.notif_add_a_photo_blue_24dp
    }
}

/** Replaces an upload's progress notification by the failure notice, which opens MainActivity. */
internal fun showUploadFailure(context: Context, title: String) {
    NotificationHelper.cancelNotification(context, title.hashCode())
    val intent = Intent(context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // Request code 0 with FLAG_UPDATE_CURRENT makes every failure notice share one PendingIntent,
    // updated with the latest intent.
    val openApp = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    NotificationHelper.notifyWithBuilder(context) {
        notificationId = title.hashCode()
        contentTitle = title
        contentText = context.getString(R.string.upload_failure)
        pendingIntent = openApp
    }
}

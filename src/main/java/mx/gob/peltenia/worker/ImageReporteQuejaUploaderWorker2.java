/*
 * Uploads one image, named by a URI string in the work input, through MonitorRepository as a
 * WorkManager coroutine task, and turns the repository's progress callback into the worker's
 * result. The constructor reads three required input strings, then doWork parses the image URI and
 * calls uploadImage, which suspends until the callback reports Success or Error. Loading reports
 * refresh a progress notification whose id is the sub-category's hash code. Success and Error both
 * go through handleUploadResult, which cancels that notification and, only on failure, posts a
 * failure notice under the same id. On success the output holds every input key plus the uploaded
 * URI under "key-uploaded-uri-2".
 */
package mx.gob.peltenia.worker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.FileNotFoundException;

import mx.gob.peltenia.MainActivity;
import mx.gob.peltenia.R;
import mx.gob.peltenia.data.MonitorRepository;
import mx.gob.peltenia.data.Result;

import app.util.NotificationHelper;

public final class ImageReporteQuejaUploaderWorker2 extends CoroutineWorker {
   public final Context appContext;
   public final MonitorRepository repository;
   /**
    * Serves as the notification title and, through hashCode(), as the notification id, so two
    * workers with an equal sub-category share one notification slot.
    */
   public String subCategory;
   public String imageId;
   public String imageActivity;

   /**
    * Reads the three keys in a fixed order, and the first one absent from the input throws
    * IllegalStateException, so the worker cannot be built unless all three are present.
    */
   public ImageReporteQuejaUploaderWorker2(android.content.Context context, WorkerParameters workerParams) {
      super(context, workerParams);
      Context applicationContext = this.getApplicationContext();
      this.appContext = applicationContext;
      this.repository = new MonitorRepository();
      String value = this.getInputData().getString("key-reporte-queja-sub-categoria");
      if (value == null) {
         throw new IllegalStateException("Required value was null.".toString());
      } else {
         this.subCategory = value;
         value = this.getInputData().getString("key-image-id");
         if (value == null) {
            throw new IllegalStateException("Required value was null.".toString());
         } else {
            this.imageId = value;
            value = this.getInputData().getString("key-image-activity");
            if (value == null) {
               throw new IllegalStateException("Required value was null.".toString());
            } else {
               this.imageActivity = value;
            }
         }
      }
   }

   /**
    * Passes 100 alongside the given progress to NotificationHelper, and each call with the same
    * sub-category replaces the previous progress notification rather than adding another.
    */
   public final void showProgressNotification(final String message, int progress) {
      // indeterminate is passed as false, its default value
      NotificationHelper.INSTANCE.showNotification(this.appContext, 100, progress, false, (Function1)(new Function1() {

         public void invoke(NotificationHelper.NotificationData $this$progressable) {
            // This id must equal the one handleUploadResult cancels, or the progress notification
            // would outlive the upload.
            $this$progressable.setNotificationId(ImageReporteQuejaUploaderWorker2.this.subCategory.hashCode());
            $this$progressable.setContentTitle(ImageReporteQuejaUploaderWorker2.this.subCategory);
            $this$progressable.setContentText(message);
            $this$progressable.setSmallIcon(R.drawable.notif_add_a_photo_blue_24dp);
         }

         @Override
         public Object invoke(Object data) {
            this.invoke((NotificationHelper.NotificationData)data);
            return Unit.INSTANCE;
         }

      }));
   }

   /**
    * A non-null URI means success, and only the progress notification is cancelled; null means
    * failure, and a notification reopening MainActivity replaces it.
    */
   public final void handleUploadResult(Uri imageUri) {
      NotificationHelper helper = NotificationHelper.INSTANCE;
      helper.cancelNotification(this.appContext, this.subCategory.hashCode());
      if (imageUri != null) {
         return;
      }
      Context context = this.appContext;
      final String message = context.getString(R.string.upload_failure);
      // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity instance forward instead of
      // stacking a new one on top.
      Intent intent = (new Intent(this.getApplicationContext(), MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      final PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      helper.notifyWithBuilder(this.appContext, (Function1)(new Function1() {

         public void invoke(NotificationHelper.NotificationData $this$show) {
            $this$show.setNotificationId(ImageReporteQuejaUploaderWorker2.this.subCategory.hashCode());
            $this$show.setContentTitle(ImageReporteQuejaUploaderWorker2.this.subCategory);
            $this$show.setContentText(message);
            $this$show.setPendingIntent(pendingIntent);
         }

         @Override
         public Object invoke(Object data) {
            this.invoke((NotificationHelper.NotificationData)data);
            return Unit.INSTANCE;
         }

      }));
   }

   /**
    * Bridges the repository's callback into a suspend call: the SafeContinuation is resumed
    * exactly once by the Success or Error branch, and getOrThrow tells the caller whether that
    * already happened.
    */
   public final Object uploadImage(final Context context, final Uri imageUri, final Continuation<? super ListenableWorker.Result> $completion) throws FileNotFoundException {
      SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted($completion));
      Continuation continuation = (Continuation)safeContinuation;
      // The data Result is named in full: inside a worker the inherited ListenableWorker.Result
      // hides the import.
      this.repository.uploadImageWithUri(context, this.imageId, this.imageActivity, imageUri, (Function2)(new Function2() {
         public final void invoke(mx.gob.peltenia.data.Result result, int progress) {
            if (result instanceof mx.gob.peltenia.data.Result.Success) {
               ImageReporteQuejaUploaderWorker2.access$showResult(ImageReporteQuejaUploaderWorker2.this, (Uri)((mx.gob.peltenia.data.Result.Success)result).getData());
               // Input data is copied first and the uploaded URI added after, so later work sees
               // the original keys as well; for example, input holding "key-image-id" yields
               // output holding both "key-image-id" and "key-uploaded-uri-2".
               Data.Builder builder = (new Data.Builder()).putAll(ImageReporteQuejaUploaderWorker2.this.getInputData()).putString("key-uploaded-uri-2", ((mx.gob.peltenia.data.Result.Success)result).getData().toString());
               Object workResult = ListenableWorker.Result.success(builder.build());
               continuation.resumeWith(workResult);
            } else if (result instanceof mx.gob.peltenia.data.Result.Loading) {
               ImageReporteQuejaUploaderWorker2 worker = ImageReporteQuejaUploaderWorker2.this;
               String label = context.getString(R.string.progress_uploading);
               ImageReporteQuejaUploaderWorker2.access$showProgress(worker, label, progress);
            } else if (result instanceof mx.gob.peltenia.data.Result.Error) {
               ImageReporteQuejaUploaderWorker2.access$showResult(ImageReporteQuejaUploaderWorker2.this, (Uri)null);
               Object workResult = ListenableWorker.Result.failure();
               continuation.resumeWith(workResult);
            }

         }

         @Override
         public Object invoke(Object result, Object progress) {
            this.invoke((mx.gob.peltenia.data.Result)result, ((Number)progress).intValue());
            return Unit.INSTANCE;
         }
      }));
      // If the callback already resumed before this point, getOrThrow returns that Result
      // directly; otherwise it returns COROUTINE_SUSPENDED and the later resumeWith completes
      // doWork.
      Object outcome = safeContinuation.getOrThrow();
      if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         DebugProbesKt.probeCoroutineSuspended($completion);
      }

      return outcome;
   }

   @Override
   public Object doWork(Continuation<? super ListenableWorker.Result> $completion) {
      // A missing "key-image-uri-2" leaves imageUri null, which throws below instead of starting
      // an upload.
      String uriString = this.getInputData().getString("key-image-uri-2");
      Uri imageUri = uriString != null ? Uri.parse(uriString) : null;
      if (imageUri == null) {
         throw new IllegalStateException("Image URI doesn't exist");
      } else {
         // uploadImage declares the repository's FileNotFoundException, which the Kotlin doWork it
         // overrides cannot declare, so a missing image file fails the work.
         try {
            return this.uploadImage(this.appContext, imageUri, $completion);
         } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   public static final String access$getSubCategory$p(ImageReporteQuejaUploaderWorker2 $this) {
      return $this.subCategory;
   }

   public static final void access$showProgress(ImageReporteQuejaUploaderWorker2 $this, String label, int progress) {
      $this.showProgressNotification(label, progress);
   }

   public static final void access$showResult(ImageReporteQuejaUploaderWorker2 $this, Uri imageUri) {
      $this.handleUploadResult(imageUri);
   }

   static {
      new ImageReporteQuejaUploaderWorker2.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

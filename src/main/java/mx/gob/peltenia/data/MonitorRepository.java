/*
 * Reads and writes complaint data in Cloud Firestore and uploads report photos to Firebase
 * Storage, as the DataSource implementation. Each Firestore method is a Kotlin suspend function
 * written out by hand: it wraps the caller's continuation in a SafeContinuation, starts a
 * Firestore task, and resumes that continuation from the task's success or failure listener. Every
 * listener resumes with a successful Kotlin result that carries Result.Success or Result.Error, so
 * a failed query or a missing document reaches the caller as a value rather than as a thrown
 * exception. The photo upload is callback based instead, and it reports Loading progress, then a
 * download URL or an error, through a Function2. Collection names come from the nested Constantes
 * class.
 */
package mx.gob.peltenia.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.collections.MapsKt;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class MonitorRepository implements DataSource {

    /**
     * Firestore instance that every query and write below uses; it is set once in the constructor.
     */
    private final FirebaseFirestore db;
    /**
     * Root Storage reference, taken when the repository is built; uploadImageWithUri derives each
     * photo path from it.
     */
    private final StorageReference storage = FirebaseStorage.getInstance().getReference();

    public MonitorRepository() {
        db = FirestoreKt.getFirestore(Firebase.INSTANCE);
    }

    /**
     * Loads the localidades collection sorted by nombreLocalidad. Firestore's orderBy leaves out
     * documents that lack the ordered field, so such localidades never appear in the list.
     */
    @Override
    public Object getLocalidades(final Continuation<? super Result<? extends List<Localidad>>> continuation) {
        // SafeContinuation accepts exactly one resumption. getOrThrow below returns
        // COROUTINE_SUSPENDED when no listener has fired yet, or the already delivered value when
        // the task finished first.
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        db.collection("localidades")
                .orderBy("nombreLocalidad")
                .get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public final void onSuccess(QuerySnapshot it) {
                        try {
                            // toObjects throws when a document cannot be mapped onto Localidad;
                            // the catch turns that into Result.Error, so the coroutine is still
                            // resumed instead of waiting forever.
                            final List<Localidad> localidades = it.toObjects(Localidad.class);
                            safe.resumeWith(core.Result.success(new Result.Success<>(localidades)));
                        } catch (Exception e) {
                            safe.resumeWith(core.Result.success(new Result.Error(e)));
                        }
                    }

                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The failure is wrapped as a successful resumption that carries
                        // Result.Error, so the awaiting caller receives a value and not an
                        // exception.
                        safe.resumeWith(core.Result.success(new Result.Error(it)));
                    }
                });
        // Returning COROUTINE_SUSPENDED tells the Kotlin caller to wait for resumeWith; any other
        // value is the finished result, handed back directly.
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // The probe only informs coroutine debugging tools about the suspension; it has no
            // effect on the result.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }

    /**
     * Adds the complaint as a new document with a Firestore-generated id. The returned
     * DocumentReference is ignored, so the caller learns only that the write succeeded (true), not
     * the new id.
     */
    @Override
    public Object newQueja(final Queja queja, final Continuation<? super Result<Boolean>> continuation) {

        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));

        db.collection(Constantes.QUEJA).add(queja).addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
            @Override
            public final void onSuccess(DocumentReference it) {
                safe.resumeWith(core.Result.success(new Result.Success<>(true)));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                safe.resumeWith(core.Result.success(new Result.Error(it)));
            }
        });


        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }

    /**
     * Lists complaint reports. The role decides both the filter and the sort order, and both
     * branches resume the same continuation.
     */
    @Override
    public Object getReportesQuejas(final String quejaId, final String rol, final String userEmail, final Continuation<? super Result<? extends List<ReporteQueja>>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final CollectionReference collection = db.collection(Constantes.REPORTE_QUEJA);
        Query query;
        // A CIUDADANO sees only reports whose correo equals userEmail, across every complaint, and
        // quejaId is ignored. Any other role, a null role included, sees all reports of the given
        // quejaId, whoever filed them.
        if ("CIUDADANO".equals(rol)) {
            // Firestore needs a composite index for an equality filter combined with these four
            // orderBy fields; without one, the get fails and the failure listener resumes with
            // Result.Error.
            query = collection.whereEqualTo("correo", userEmail)
                    .orderBy("estatus")
                    .orderBy("quejaId")
                    .orderBy("subCategoriaQueja")
                    .orderBy("localidad");
            query
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public final void onSuccess(QuerySnapshot it) {
                            try {
                                final List<ReporteQueja> reportes = it.toObjects(ReporteQueja.class);
                                safe.resumeWith(core.Result.success(new Result.Success<>(reportes)));
                            } catch (Exception e) {
                                safe.resumeWith(core.Result.success(new Result.Error(e)));
                            }
                        }

                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            safe.resumeWith(core.Result.success(new Result.Error(it)));
                        }

                    });

        } else {
            // The sort keys differ from the citizen branch: localidad comes before
            // subCategoriaQueja, and createdAt replaces quejaId as the last key.
            query = collection.whereEqualTo("quejaId", quejaId)
                    .orderBy("estatus")
                    .orderBy("localidad")
                    .orderBy("subCategoriaQueja")
                    .orderBy("createdAt");
            query.get()
                    .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public final void onSuccess(QuerySnapshot it) {
                            try {
                                final List<ReporteQueja> reportes = it.toObjects(ReporteQueja.class);
                                safe.resumeWith(core.Result.success(new Result.Success<>(reportes)));
                            } catch (Exception e) {
                                safe.resumeWith(core.Result.success(new Result.Error(e)));
                            }

                        }

                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            safe.resumeWith(core.Result.success(new Result.Error(it)));
                        }

                    });
        }
        // Only one branch ran, so only one set of listeners can resume the single
        // SafeContinuation.
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }

    @Override
    public Object newReporteQueja(final ReporteQueja reporteQueja, final Continuation<? super Result<Boolean>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));

        db.collection(Constantes.REPORTE_QUEJA)
                .add(reporteQueja)
                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                    @Override
                    public final void onSuccess(DocumentReference it) {
                        safe.resumeWith(core.Result.success(new Result.Success<>(true)));
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        safe.resumeWith(core.Result.success(new Result.Error(it)));
                    }
                });


        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }


    /**
     * Returns only complaints whose activado field equals true, sorted by nombreQueja; this
     * filter-plus-order pair is another query that can need a composite index.
     */
    @Override
    public Object getQuejas(final Continuation<? super Result<? extends List<Queja>>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        db.collection(Constantes.QUEJA)
                .whereEqualTo("activado", true)
                .orderBy("nombreQueja").
                get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public final void onSuccess(QuerySnapshot it) {
                        try {
                            final List<Queja> quejas = it.toObjects(Queja.class);
                            safe.resumeWith(core.Result.success(new Result.Success<List<Queja>>(quejas)));
                        } catch (Exception e) {
                            safe.resumeWith(core.Result.success(new Result.Error(e)));
                        }
                    }

                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        safe.resumeWith(core.Result.success(new Result.Error(it)));
                    }

                });
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }

    @Override
    public Object getQueja(final String quejaId, final Continuation<? super Result<Queja>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        // quejaId is used directly as the document id, so no query or index is involved.
        final DocumentReference document = db.collection(Constantes.QUEJA).document(quejaId);
        document
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public final void onSuccess(DocumentSnapshot it) {
                        try {
                            // toObject returns null when the document does not exist. checkNotNull
                            // then throws a NullPointerException, and the catch converts it into
                            // Result.Error, so a missing id surfaces as an error and never as a
                            // null success.
                            final Queja queja = it.toObject(Queja.class);
                            Logger.debug("USER_REPO " + queja);
                            Intrinsics.checkNotNull(queja);
                            safe.resumeWith(core.Result.success(new Result.Success<>(queja)));
                        } catch (Exception e) {
                            safe.resumeWith(core.Result.success(new Result.Error(e)));
                        }
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    public void onFailure(Exception exception) {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        // The caller is resumed before the log line runs; logging cannot change
                        // what the caller receives.
                        safe.resumeWith(core.Result.success(new Result.Error(exception)));
                        Logger.info("get failed with " + exception);
                    }
                });
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }

    /**
     * Same lookup as getQueja, applied to the reports collection and mapped onto ReporteQueja.
     */
    @Override
    public Object getReporteQueja(final String reporteQuejaId, final Continuation<? super Result<ReporteQueja>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final DocumentReference document = db.collection(Constantes.REPORTE_QUEJA).document(reporteQuejaId);
        document
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public final void onSuccess(DocumentSnapshot it) {
                        try {
                            final ReporteQueja reporteQueja = it.toObject(ReporteQueja.class);
                            Logger.debug("USER_REPO " + reporteQueja);
                            // A missing report becomes Result.Error through the same null check
                            // and catch as in getQueja.
                            Intrinsics.checkNotNull(reporteQueja);
                            safe.resumeWith(core.Result.success(new Result.Success<>(reporteQueja)));
                        } catch (Exception e) {
                            safe.resumeWith(core.Result.success(new Result.Error(e)));
                        }
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    public void onFailure(Exception exception) {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        safe.resumeWith(core.Result.success(new Result.Error(exception)));
                        Logger.info("get failed with " + exception);
                    }
                });
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }

    /**
     * Reads one fixed document of the mensajesBienestar collection. No parameter chooses the
     * document, so every call returns the same message record.
     */
    @Override
    public Object getMensajes(final Continuation<? super Result<MensajeBienestar>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final DocumentReference document = db.collection("mensajesBienestar").document("zgEkDbSw5A3wwrAtGw0d");
        document
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public final void onSuccess(DocumentSnapshot it) {
                        try {
                            final MensajeBienestar mensaje = it.toObject(MensajeBienestar.class);
                            Logger.debug("USER_REPO " + mensaje);
                            // A missing or unmappable message document ends as Result.Error, not
                            // as a null success.
                            Intrinsics.checkNotNull(mensaje);
                            safe.resumeWith(core.Result.success(new Result.Success<>(mensaje)));
                        } catch (Exception e) {
                            safe.resumeWith(core.Result.success(new Result.Error(e)));
                        }
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    public void onFailure(Exception exception) {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        safe.resumeWith(core.Result.success(new Result.Error(exception)));
                        Logger.info("get failed with " + exception);
                    }
                });
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }


    /**
     * Loads the profile stored under id in the usuarios collection and maps it onto Usuario.
     */
    @Override
    public Object getUserData(final String id, final Continuation<? super Result<Usuario>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        final DocumentReference document = db.collection(Constantes.USERS).document(id);
        document
                .get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public final void onSuccess(DocumentSnapshot it) {
                        try {
                            final Usuario user = it.toObject(Usuario.class);
                            Logger.debug("USER_REPO " + user);
                            // A user id with no document fails here and is reported as
                            // Result.Error.
                            Intrinsics.checkNotNull(user);
                            safe.resumeWith(core.Result.success(new Result.Success<>(user)));
                        } catch (Exception e) {
                            safe.resumeWith(core.Result.success(new Result.Error(e)));
                        }
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    public void onFailure(Exception exception) {
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        safe.resumeWith(core.Result.success(new Result.Error(exception)));
                        Logger.info("get failed with " + exception);
                    }
                });
        final Object coroutineSuspended = safe.getOrThrow();

        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }
    /**
     * Overwrites exactly estatus, estatusFlag and respuesta on an existing report and leaves its
     * other fields untouched. Firestore's update fails when the document does not exist, and that
     * failure arrives as Result.Error.
     */
    @Override
    public Object updateReporteQueja(String reporteQuejaId, final Respuesta respuesta, final String estatus, final boolean flag, final Continuation<? super Result<Boolean>> continuation) {
        final SafeContinuation safe = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));

        db.collection(Constantes.REPORTE_QUEJA)
                .document(reporteQuejaId)
                .update(
                        MapsKt.mapOf(
                                TuplesKt.to("estatus", estatus),
                                TuplesKt.to("estatusFlag", flag),
                                TuplesKt.to("respuesta", respuesta))
                )
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public final void onSuccess(Void it) {
                        safe.resumeWith(core.Result.success(new Result.Success<>(true)));
                        Logger.info("Transaction success!");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        // The warning is logged before the caller is resumed, so it is written
                        // even if resumption fails.
                        Logger.warn("Transaction failure. " + e);
                        safe.resumeWith(core.Result.success(new Result.Error(e)));
                    }
                });
        Object coroutineSuspended = safe.getOrThrow();
        if (coroutineSuspended == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return coroutineSuspended;
    }
    /**
     * Callback based, not suspending: the method returns once the upload has started, and every
     * later outcome goes through callback, which may be null, in which case events are dropped.
     */
    @Override
    public void uploadImageWithUri(Context context, String id, String activity, Uri uri, Function2<? super Result<? extends Uri>, ? super Integer, Unit> callback) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(uri, "uri");

        // getLastPathSegment is null for a uri without a path; checkNotNull then throws before
        // anything is decoded or uploaded.
        String lastPathSegment = uri.getLastPathSegment();
        Intrinsics.checkNotNull(lastPathSegment);
        // Path example: id "r1", activity "edit" and last segment "1234" give
        // reportesQuejasPeltenia/r1/1234_r1_edit. The same uri, id and activity always map to the
        // same Storage object.
        final StorageReference photoRef =
                storage.child(Constantes.REPORTE_QUEJA + "/" + id)
                        .child(lastPathSegment + "_" + id + "_" + activity);

        Bitmap bitmap;
        try {
            // Decodes the whole image into memory through the content resolver, on the calling
            // thread, before any upload starts.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
            // the interface only declares FileNotFoundException, so other I/O errors pass through unchecked
            throw sneakyThrow(e);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality 25 out of 100 shrinks the upload at the cost of image detail; the pixel
        // dimensions stay the same.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos);
        byte[] data = baos.toByteArray();

        // putBytes starts the upload at once; listeners attached afterwards still receive its
        // progress and completion.
        UploadTask uploadTask = photoRef.putBytes(data);

        uploadTask
                .addOnProgressListener(taskSnapshot -> {
                    // Progress is a whole percentage. Example: 51200 of 204800 bytes gives 100 *
                    // 51200 / 204800 = 25. The product is computed as a long, and a total of 0
                    // leaves progress at 0 instead of dividing by zero.
                    int progress = 0;
                    if (taskSnapshot.getTotalByteCount() > 0) {
                        progress = (int) (100 * taskSnapshot.getBytesTransferred() / taskSnapshot.getTotalByteCount());
                    }
                    if (callback != null) {
                        ((Function2) callback).invoke(Result.Loading.INSTANCE, progress);
                    }
                })
                .continueWithTask(task -> {
                    // Rethrowing the upload's exception fails the continuation task, so the chain
                    // skips the success listener and reaches the failure listener with that same
                    // exception.
                    if (!task.isSuccessful()) {
                        Exception exception = task.getException();
                        Intrinsics.checkNotNull(exception);
                        throw exception;
                    }
                    // The download URL is requested only after a successful upload; its task
                    // decides the final outcome.
                    return photoRef.getDownloadUrl();
                })
                .addOnSuccessListener(downloadUri -> {
                    if (callback != null) {
                        // Success always reports 100 as the progress, whatever the last progress
                        // event said.
                        callback.invoke(new Result.Success<>(downloadUri), 100);
                    }
                })
                .addOnFailureListener(e -> {
                    // Both upload failures and download URL failures end here, reported with
                    // progress 0.
                    if (callback != null) {
                        ((Function2) callback).invoke(new Result.Error(e), 0);
                    }
                });
    }

    /**
     * T is inferred as an unchecked exception type at the call site and the cast is erased, so the
     * original exception object propagates without a throws clause. The RuntimeException return
     * type lets callers write throw sneakyThrow(e), which tells the compiler that control ends
     * there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collection names shared by the queries and by the Storage photo path. REPORTE_QUEJA names
     * both a Firestore collection and the Storage folder, so changing it moves both together.
     */
    public static final class Constantes {
        public static final String QUEJA = "quejas";
        public static final String REPORTE_QUEJA = "reportesQuejasPeltenia";
        public static final String USERS = "usuarios";
        /**
         * Singleton instance in the style of a Kotlin object; the private constructor keeps it the
         * only one.
         */
        public static final Constantes INSTANCE = new Constantes();

        private Constantes() {}
    }
}

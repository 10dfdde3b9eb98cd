/*
 * Stand-in for Firebase Storage's UploadTask (not the real library): a finished upload (the
 * bytes are written at once); progress listeners get the full count on the main thread.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class UploadTask {

    private final Task<TaskSnapshot> task;

    UploadTask(Task<TaskSnapshot> task) {
        this.task = task;
    }

    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        // A failed upload never calls the listener, and a successful one calls it exactly once
        // with the full count, unlike the real repeated progress reports.
        if (task.isSuccessful()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onProgress(task.getResult()));
        }
        return this;
    }

    public <R> Task<R> continueWithTask(Continuation<TaskSnapshot, Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    public static class TaskSnapshot {

        private final long byteCount;

        TaskSnapshot(long byteCount) {
            this.byteCount = byteCount;
        }

        public long getBytesTransferred() {
            return byteCount;
        }

        public long getTotalByteCount() {
            return byteCount;
        }
    }
}

/*
 * Stand-in for Firebase Storage's StorageReference (not the real library): a path in the store,
 * one file under the files dir.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class StorageReference {

    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Stores the bytes (replacing an earlier object at this path). */
    public UploadTask putBytes(byte[] bytes) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // The bytes are written on the calling thread and the task is already complete on return,
        // unlike the real upload, which runs in the background.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            source.setResult(new UploadTask.TaskSnapshot(bytes.length));
        } catch (IOException e) {
            source.setException(e);
        }
        return new UploadTask(source.getTask());
    }

    /** A file: Uri of the stored bytes; fails when nothing is stored at this path. */
    public Task<Uri> getDownloadUrl() {
        File file = new File(root, path);
        if (!file.exists()) {
            // The real library fails here with a StorageException.
            return Tasks.forException(new FirebaseException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}

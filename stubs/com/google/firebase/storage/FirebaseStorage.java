/*
 * Stand-in for Firebase Storage (not the real library): a small store that keeps each object's
 * bytes in a file under the running Application's files dir.
 */
package com.google.firebase.storage;

import java.io.File;

import stubs.PerApp;

public class FirebaseStorage {

    /**
     * Objects are local files, not Cloud Storage bucket objects.
     */
    private final File root = new File(PerApp.app().getFilesDir(), "storage");

    public static FirebaseStorage getInstance() {
        return PerApp.get(FirebaseStorage.class, FirebaseStorage::new);
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}

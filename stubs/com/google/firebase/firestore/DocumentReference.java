/*
 * Stand-in for Firestore's DocumentReference (not the real library): reads, writes and updates
 * one in-memory document.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            Map<String, Object> data = firestore.documents(collectionPath).get(id);
            return Tasks.forResult(new DocumentSnapshot(id, data == null ? null : new LinkedHashMap<>(data)));
        }
    }

    /** Replaces the document with the fields of data (an object of a data class, or a Map). */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        synchronized (firestore) {
            firestore.documents(collectionPath).put(id, (Map<String, Object>) Values.toValue(data));
        }
        return Tasks.forResult(null);
    }

    /** Changes the named fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> document = firestore.documents(collectionPath).get(id);
            if (document == null) {
                return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + collectionPath + "/" + id));
            }
            for (Map.Entry<String, Object> field : data.entrySet()) {
                // Each key is stored as one top-level field, so a key such as a.b stays a literal
                // name; Firestore's update reads a dotted key as a path into nested maps.
                document.put(field.getKey(), Values.toValue(field.getValue()));
            }
        }
        return Tasks.forResult(null);
    }
}

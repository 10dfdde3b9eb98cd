/*
 * Stand-in for Cloud Firestore (not the real library): a small in-memory document store, one per
 * running Application. Collections map generated or given ids to documents (Map of field values).
 * Tasks complete at once; their listeners run on the main thread.
 */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.PerApp;

public class FirebaseFirestore {

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return PerApp.get(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    /**
     * Settings are ignored at any time; Firestore throws IllegalStateException when settings are
     * set after the instance has been used.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The documents of a collection; callers hold the lock of this store. */
    Map<String, Map<String, Object>> documents(String collectionPath) {
        Map<String, Map<String, Object>> documents = collections.get(collectionPath);
        if (documents == null) {
            documents = new LinkedHashMap<>();
            collections.put(collectionPath, documents);
        }
        return documents;
    }
}

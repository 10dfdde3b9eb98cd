/*
 * Stand-in for Firestore's Query (not the real library): equality filters and ascending orderBy
 * over the in-memory documents. As in Firestore, a document lacking a filtered or ordered field is
 * left out, and ties are ordered by document id.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final List<String> filterFields;
    private final List<Object> filterValues;
    private final List<String> orderFields;

    Query(FirebaseFirestore firestore, String path, List<String> filterFields, List<Object> filterValues, List<String> orderFields) {
        this.firestore = firestore;
        this.path = path;
        this.filterFields = filterFields;
        this.filterValues = filterValues;
        this.orderFields = orderFields;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = new Query(firestore, path, new ArrayList<>(filterFields), new ArrayList<>(filterValues), orderFields);
        query.filterFields.add(field);
        query.filterValues.add(Values.toValue(value));
        return query;
    }

    public Query orderBy(String field) {
        Query query = new Query(firestore, path, filterFields, filterValues, new ArrayList<>(orderFields));
        query.orderFields.add(field);
        return query;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> document : firestore.documents(path).entrySet()) {
                if (matches(document.getValue())) {
                    found.add(new DocumentSnapshot(document.getKey(), new LinkedHashMap<>(document.getValue())));
                }
            }
        }
        found.sort((a, b) -> {
            for (String field : orderFields) {
                int order = Values.compare(a.data.get(field), b.data.get(field));
                if (order != 0) {
                    return order;
                }
            }
            return a.id.compareTo(b.id);
        });
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        for (int i = 0; i < filterFields.size(); i++) {
            // Field names match top-level keys only; Firestore reads a dotted name as a path into
            // nested maps.
            if (!data.containsKey(filterFields.get(i)) || !Values.same(data.get(filterFields.get(i)), filterValues.get(i))) {
                return false;
            }
        }
        return data.keySet().containsAll(orderFields);
    }
}

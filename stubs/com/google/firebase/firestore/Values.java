/*
 * Part of the Firestore stand-in (not the real library): turns objects into stored values (null,
 * Boolean, Long, Double, String, Timestamp, List, Map) by reflection over their fields, back into
 * objects of the app's data classes, and compares values in Firestore's type order.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Values {

    private Values() {
    }

    static Object toValue(Object object) {
        if (object == null || object instanceof String || object instanceof Boolean || object instanceof Timestamp) {
            return object;
        }
        if (object instanceof Double) {
            return ((Number) object).doubleValue();
        }
        // Every other Number, Float included, is stored as a Long, so 2.7f becomes 2; Firestore
        // stores a Float as a Double.
        if (object instanceof Number) {
            return ((Number) object).longValue();
        }
        if (object instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) object) {
                list.add(toValue(element));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        if (object instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                map.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
            }
            return map;
        }
        try {
            // Keys are field names, so a Kotlin Boolean isActive stays isActive where Firestore,
            // going by its getter, writes active; an enum or a Date also lands here, where
            // Firestore writes the enum's name or a Timestamp.
            for (Field field : fields(object.getClass())) {
                if (!field.isAnnotationPresent(DocumentId.class)) {
                    map.put(field.getName(), toValue(field.get(object)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    /** An object of type from a document's fields; @DocumentId fields, nested ones too, get id. */
    static <T> T toObject(Map<String, Object> data, Class<T> type, String id) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Field field : fields(type)) {
                Object value = field.isAnnotationPresent(DocumentId.class) ? id
                        : fromValue(data.get(field.getName()), field.getGenericType(), id);
                if (value != null || (data.containsKey(field.getName()) && !field.getType().isPrimitive())) {
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type.getName(), e);
        }
    }

    private static Object fromValue(Object value, Type type, String id) {
        Type[] arguments = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (value == null || raw == Object.class) {
            return value;
        }
        if (raw == int.class || raw == Integer.class) {
            // An out-of-range Long wraps, so 3000000000 reads as -1294967296; Firestore throws
            // instead.
            return ((Number) value).intValue();
        }
        if (raw == double.class || raw == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (Collection.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(fromValue(element, arguments == null ? Object.class : arguments[0], id));
            }
            return list;
        }
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> fields = (Map<String, Object>) value;
            return toObject(fields, raw, id);
        }
        return value;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Firestore's order: null, booleans, numbers, timestamps, strings, then other values. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        // Lists and maps all tie here, leaving the document id to order them; Firestore orders
        // arrays element by element and maps by key, then value.
        return 0;
    }

    static boolean same(Object a, Object b) {
        return rank(a) < 5 ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2
                : value instanceof Timestamp ? 3 : value instanceof String ? 4 : 5;
    }
}

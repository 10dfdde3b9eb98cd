/*
 * Part of the stand-ins in stubs/ (not a library class): keeps one instance of each stand-in per
 * running Application, so every fresh app process (each Robolectric test) starts empty.
 */
package stubs;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class PerApp {

    private static final Map<Application, Map<Class<?>, Object>> INSTANCES = new WeakHashMap<>();

    private PerApp() {
    }

    public static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized <T> T get(Class<T> type, Supplier<T> create) {
        Map<Class<?>, Object> instances = INSTANCES.get(app());
        if (instances == null) {
            instances = new HashMap<>();
            INSTANCES.put(app(), instances);
        }
        Object instance = instances.get(type);
        if (instance == null) {
            instance = create.get();
            instances.put(type, instance);
        }
        return type.cast(instance);
    }
}

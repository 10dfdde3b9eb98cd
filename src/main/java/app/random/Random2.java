/*
 * Defines an abstract bit source whose shared implementation comes from PlatformSupport when the
 * class loads. The nested Default passes nextBits on to that implementation. It serializes as the
 * SerialProxy singleton, whose readResolve returns defaultInstance, so deserialized copies resolve
 * to the one shared object.
 */
package app.random;

import java.io.Serializable;

import app.platform.PlatformSupport;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Random2 {
    /**
     * Declared before implementation, so static initialization creates it first.
     */
    public static final Default defaultInstance = new Default(null);

    public static final Random2 implementation = PlatformSupport.INSTANCE.defaultRandom();

    public static final Random2 getDefault() {
        return implementation;
    }

    public abstract int nextBits();

    public static final class Default extends Random2 implements Serializable {
        public Default() {
        }

        public Default(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Serializes as a shared marker that resolves back to the default instance.
        private final Object writeReplace() {
            return SerialProxy.instance;
        }

        @Override
        public int nextBits() {
            return Random2.getDefault().nextBits();
        }

        public static final class SerialProxy implements Serializable {
            private static final long serialVersionUID = 0L;
            public static final SerialProxy instance = new SerialProxy();

            /**
             * Java serialization calls this after reading a proxy, and the returned
             * defaultInstance replaces the proxy.
             */
            private final Object readResolve() {
                return Random2.defaultInstance;
            }
        }
    }
}

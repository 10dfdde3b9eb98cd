/*
 * A thread's first get() creates that thread's Random, and later calls on the same thread reuse
 * it.
 */
package app.random;

import java.util.Random;

/**
 * One {@link java.util.Random} per thread.
 */
public final class ImplStorage extends ThreadLocal<Random> {

    @Override
    protected Random initialValue() {
        return new Random();
    }
}

/*
 * nextBits draws a full 32-bit int from whatever Random getRandom returns at that moment.
 */
package app.random;

import java.util.Random;

/**
 * {@link Random2} backed by a {@link java.util.Random} that subclasses supply.
 */
public abstract class RandomBase extends Random2 {

    public abstract Random getRandom();

    @Override
    public int nextBits() {
        return getRandom().nextInt();
    }
}

/*
 * A single shared instance whose defaultRandom returns a new DefaultRandom on every call.
 */
package app.platform;

import app.random.DefaultRandom;
import app.random.Random2;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    private PlatformSupport() {
    }

    public Random2 defaultRandom() {
        return new DefaultRandom();
    }
}

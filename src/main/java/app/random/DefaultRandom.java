/*
 * Supplies, through getRandom, the java.util.Random kept in an ImplStorage that each DefaultRandom
 * creates.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultRandom extends RandomBase {
    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        // Throws if the storage yields null.
        Random random = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}

/*
 * Gives RandomBase users the calling thread's own ThreadLocalRandom, looked up afresh on each
 * getRandom call, so each thread draws from its own generator without sharing or locking.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.random.RandomBase;

/**
 * {@link RandomBase} that hands out the current thread's {@link ThreadLocalRandom}.
 **/
public final class ThreadLocalRandomProvider extends RandomBase {

    @NotNull
    @Override
    public Random getRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(random, "ThreadLocalRandom.current()");
        return random;
    }
}

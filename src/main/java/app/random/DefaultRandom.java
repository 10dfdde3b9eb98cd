package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultRandom extends RandomBase {
    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        // Throws if the storage yields null; the value is then cast to java.util.Random.
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}

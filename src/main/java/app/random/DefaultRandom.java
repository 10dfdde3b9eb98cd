package app.random;

import java.util.Random;

import util.collection.Checks;

public final class DefaultRandom extends RandomBase {
    public final ImplStorage implStorage = new ImplStorage();

    @Override
    public Random getRandom() {
        // Throws if the storage yields null; the value is then cast to java.util.Random.
        Object obj = this.implStorage.get();
        Checks.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}

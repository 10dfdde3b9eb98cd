package core;

/**
 * kotlin.Result as Java sees it: Result is an inline class, so a success is the bare value.
 */
public final class Outcome {
    public static final Companion Companion = new Companion();

    private Outcome() {}

    public static Object success(Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {}
    }
}

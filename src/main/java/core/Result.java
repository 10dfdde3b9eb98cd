package core;

/**
 * kotlin.Result as Java sees it: the same as Outcome.
 */
public final class Result {
    private Result() {}

    public static Object success(Object value) {
        return Outcome.success(value);
    }
}

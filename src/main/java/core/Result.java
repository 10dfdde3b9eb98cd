/*
 * success returns its argument unchanged, with no wrapping object around it.
 */
package core;

/**
 * kotlin.Result as Java sees it: Result is an inline class, so a success is the bare value.
 */
public final class Result {
    private Result() {}

    public static Object success(Object value) {
        return value;
    }
}

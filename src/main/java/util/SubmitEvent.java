package util;

/**
 * Posted on EventBus when the sign-up form is submitted. It carries nothing.
 */
public final class SubmitEvent {
}

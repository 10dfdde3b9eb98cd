package common;

/**
 * Posted on EventBus when a sign-in is attempted. It carries nothing.
 */
public final class LoginAttemptEvent {
}

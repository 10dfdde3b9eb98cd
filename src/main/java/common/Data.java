/*
 * A single static field shared by the whole app. Each set overwrites it, so it holds only the
 * latest message, and LoginViewModel clears it after a successful sign-in.
 */
package common;

/**
 * Holds the message of the last failed sign-in or sign-up, which the screens show in their issue
 * panel.
 */
public final class Data {

    private static String issueMessage;

    private Data() {
    }

    public static String getIssueMessage() {
        return issueMessage;
    }

    public static void setIssueMessage(String message) {
        issueMessage = message;
    }
}

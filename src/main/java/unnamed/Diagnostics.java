/*
 * Turns failures into exceptions and messages into log lines under one tag. Each throwing helper
 * raises its exception unconditionally, so a call to one never returns normally. The spec helpers
 * all end in rejectSpec, and report builds its message with join. The two check overloads differ:
 * given a spec and a prefix it throws, given an int kind it only logs a warning.
 */
package unnamed;

import android.util.Log;
import java.security.spec.InvalidKeySpecException;

/** Shared failure and log helpers: each raises the exception its name tells, or writes to the log. */
public final class Diagnostics {

    private static final String TAG = "Diagnostics";

    /**
     * Joins the parts in order with no separator; a null part appears as "null", so report("a",
     * null, 1) logs "anull1".
     */
    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportFailure(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwClosed(String message) {
        throw new IllegalStateException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void unreachable() {
        throw new AssertionError("unreachable branch");
    }

    /**
     * Delegates to unreachable, so its AssertionError carries the same "unreachable branch"
     * message.
     */
    public static void reportUnreachable() {
        unreachable();
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    /** A key specification that this factory does not know: its name goes after the prefix. */
    public static void rejectSpec(Object spec, String prefix) throws InvalidKeySpecException {
        // The message is the prefix followed by the spec's string form: prefix "unknown spec: "
        // with a spec printing as "X" gives "unknown spec: X".
        throw new InvalidKeySpecException(prefix + spec);
    }

    public static void checkUnknown(Object spec, String prefix) throws InvalidKeySpecException {
        rejectSpec(spec, prefix);
    }

    public static void throwSpecError(Object spec, String prefix) throws InvalidKeySpecException {
        rejectSpec(spec, prefix);
    }

    public static void check(Object spec, String prefix) throws InvalidKeySpecException {
        rejectSpec(spec, prefix);
    }

    /** An unexpected kind of value that the caller skips. */
    public static void check(int kind) {
        // Only logs and returns, unlike the throwing helpers, so the caller goes on after skipping
        // the value.
        Log.w(TAG, "unexpected kind " + kind + ", skipped");
    }

    public static void report(Object... parts) {
        Log.w(TAG, join(parts));
    }

    /** A failure that the caller turns into no result: it is logged with its cause. */
    public static void reportError(String message, Throwable cause) {
        Log.e(TAG, message, cause);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    @SuppressWarnings("unchecked")
    public static <T> T toService(Object service) {
        // The cast is unchecked because of erasure, so a wrong type is not caught here; it
        // surfaces as a ClassCastException where the caller uses the result as T.
        return (T) service;
    }
}

/*
 * Groups static helpers that build strings or throw exceptions with an object whose kind, fixed by
 * the constructor used, drives invoke; apply returns its argument cast to ResultValue.
 */
package unnamed;

import android.graphics.Insets;

import java.util.NoSuchElementException;

import jcifs.smb.SmbException;

public final class ResultHelper implements ListenerSet2.Consumer2, MapFunction {
    public final int kind;

    public ResultHelper(Tag.Builder tag, boolean flag) {
        kind = 1;
    }

    public ResultHelper(Tag.Builder tag, int count) {
        kind = 2;
    }

    public ResultHelper(Tag.Builder tag, Exception error) {
        kind = 3;
    }

    public ResultHelper(TaskHandle handle) {
        kind = 7;
    }

    public ResultHelper() {
        kind = 4;
    }

    /**
     * Kinds 1, 3 and 4 give true and 2 gives false; any other kind reaches throw null, which
     * throws NullPointerException.
     */
    public static boolean isSuccessKind(int kind) {
        switch (kind) {
            case 3:
            case 1:
                return true;
            case 2:
                return false;
            case 4:
                return true;
        }
        throw null;
    }

    /**
     * Kinds 2, 3 and 4 give true and 1 gives false, so kinds 3 and 4 are true here and in
     * isSuccessKind; other kinds throw NullPointerException.
     */
    public static boolean isFailureKind(int kind) {
        switch (kind) {
            case 2:
            case 3:
                return true;
            case 1:
                return false;
            case 4:
                return true;
        }
        throw null;
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    /**
     * Returns the builder's whole content, not only what was appended; e.g. a builder holding "a"
     * with 7 and "b" yields "a7b".
     */
    public static String appendIntAndString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * The message is prefix, then value, then ch as a char; e.g. "n=", 5 and ';' give "n=5;".
     */
    public static void throwIllegalArgument(int value, int ch, String prefix) {
        String msg = new StringBuilder(prefix).append(value).append((char) ch).toString();
        throw new IllegalArgumentException(msg.toString());
    }

    public static void throwSmbException(String message) throws SmbException {
        throw new SmbException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    @Override
    public void invoke(Object obj) {
        // Each branch only casts to Tag and calls getClass, so a non-Tag throws ClassCastException
        // and null throws NullPointerException.
        switch (kind) {
            case 1:
                ((Tag) obj).getClass();
                break;
            case 2:
                ((Tag) obj).getClass();
                break;
            default:
                ((Tag) obj).getClass();
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        return (ResultValue) obj;
    }
}

package unnamed;

import java.io.IOException;

public final class DispatchAction implements ListenerSet2.Consumer2 {
    public final int variant;

    public DispatchAction(Tag.Builder builder, boolean value) {
        this.variant = 2;
    }

    public DispatchAction(Tag.Builder builder, int kind, long from, long to) {
        this.variant = 3;
    }

    public DispatchAction(Tag.Builder builder, String value) {
        this.variant = 1;
    }

    public static boolean isTerminalStatus(int status) {
        switch (status) {
            case 1:
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    public static boolean isSuccessStatus(int status) {
        switch (status) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            default:
                throw null;
        }
    }

    public static int sumWithOffset(int a, int b, int offset, int c) {
        return MathUtils.scale(a + b, offset) + c;
    }

    public static long combine(long x, long y, long mod, long a) {
        return x * y + mod + a;
    }

    public static String concat(int number, String text) {
        return number + text;
    }

    public static void throwWithMessage(int number, String message) throws IOException {
        String full = new StringBuilder(message).append(number).toString();
        throw new IOException(full);
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.variant;
        Tag tag = (Tag) obj;

        switch (variant) {
            case 1:
                tag.getClass();
                return;

            case 2:
                tag.getClass();
                return;

            default:
                tag.getClass();
                return;
        }
    }
}

/*
 * Small action object whose behavior depends on variant. The no-argument invoke handles only
 * variant 17, which seeks a VOD player; invoke(Object) serves the variants 1 to 3 that the
 * Tag.Builder constructors set. It also carries static helpers for status codes, arithmetic and
 * message text.
 */
package unnamed;

import java.io.IOException;

public final class DispatchAction implements ListenerSet2.Consumer2, Action {
    public final int variant;
    public final Object target;

    /**
     * 17: the release of a touch on the VOD player (target), GestureFactory.touchListener's
     * onRelease: a seek offset that a sideways drag built up is sought to once it rests, as after
     * the seek keys.
     */
    public DispatchAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Any variant other than 17 is rejected, so the Tag.Builder variants must only be used
        // through invoke(Object).
        if (this.variant != 17) {
            throw new IllegalArgumentException("DispatchAction kind " + this.variant);
        }
        studio.daldefen.ottnavigator.VodPlayer player = (studio.daldefen.ottnavigator.VodPlayer) this.target;
        // A zero offset means no seek has built up, so nothing is scheduled.
        if (player.seekOffset != 0L) {
            player.scheduleSeek();
        }
        return UnitObject.instance;
    }

    public DispatchAction(Tag.Builder builder, boolean value) {
        this.variant = 2;
        this.target = null;
    }

    public DispatchAction(Tag.Builder builder, int kind, long from, long to) {
        this.variant = 3;
        this.target = null;
    }

    public DispatchAction(Tag.Builder builder, String value) {
        this.variant = 1;
        this.target = null;
    }

    public static boolean isTerminalStatus(int status) {
        // Statuses 1 and 2 are terminal and 3 and 4 are not; any other value throws a
        // NullPointerException.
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
        // Statuses 1 and 3 count as success and 2 and 4 do not; other values throw a
        // NullPointerException, as in isTerminalStatus.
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
        // Plain long arithmetic that wraps on overflow; for example, (3, 4, 5, 6) gives 3*4 + 5 +
        // 6 = 23.
        return x * y + mod + a;
    }

    public static String concat(int number, String text) {
        return number + text;
    }

    public static void throwWithMessage(int number, String message) throws IOException {
        // The number goes after the message, so (7, "bad code ") yields "bad code 7".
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

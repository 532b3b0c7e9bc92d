package unnamed;

/**
 * A hidden string table of thread names, like StringDecoder32; its text is not in the tree, so each
 * entry's text is its own name ("AppThreads." and the index), as a hidden string shows its own name.
 * DaemonThreadFactory3 names its threads from entry 4.
 */
public final class AppThreads {
    private AppThreads() {
    }

    public static String nameFor(int index) {
        return "AppThreads." + index;
    }
}

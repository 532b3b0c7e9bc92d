package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: {@code a} gives each hidden string its own
 * name ("ye1" and the index) and decodes nothing.
 */
public final class ye1 {
    private ye1() {
    }

    public static String a(int index) {
        return "ye1_" + index;
    }
}

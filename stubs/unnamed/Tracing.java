package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables (GroupLoader calls it around its POST as
 * StreamCatalogProvider calls p91): {@code trace} gives each hidden string its own name
 * ("Tracing" and the index) and decodes nothing.
 */
public final class Tracing {
    private Tracing() {
    }

    public static String trace(int index) {
        return "Tracing_" + index;
    }
}

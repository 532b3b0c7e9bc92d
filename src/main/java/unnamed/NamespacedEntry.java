package unnamed;

/**
 * An internal ("----") frame of a metadata block: a value under a key within a namespace (the
 * frames MarkerScanner looks through beside the comment frames).
 */
public final class NamespacedEntry extends TextWrapper {
    public final String namespace;
    public final String key;
    public final String value;

    public NamespacedEntry(String namespace, String key, String value) {
        super("----");
        this.namespace = namespace;
        this.key = key;
        this.value = value;
    }
}

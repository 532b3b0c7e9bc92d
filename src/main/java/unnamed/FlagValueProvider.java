package unnamed;

/**
 * Answers a flag's value in place of its default: WireBuffer.invokeTyped asks it by the flag's
 * name and value type (1 boolean, 2 long, 3 double, else string), passing the default.
 */
public interface FlagValueProvider {
    Boolean getBoolean(String name, Boolean defaultValue);

    Long getLong(Long defaultValue, String name);

    Double getDouble(String name, Double defaultValue);

    String getString(String name, String defaultValue);
}

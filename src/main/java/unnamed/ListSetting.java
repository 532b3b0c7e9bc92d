package unnamed;

/** A setting that holds a list of values: read it with get, replace it with set. */
public interface ListSetting {
    Object get();

    void set(Object value);
}

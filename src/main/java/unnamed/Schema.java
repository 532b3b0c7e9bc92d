package unnamed;

/** What SerialBase.getSchema gives; no subclass in the code gives one and no caller reads it. */
public interface Schema {
}

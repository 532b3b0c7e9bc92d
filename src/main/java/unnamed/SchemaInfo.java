package unnamed;

/** What a SchemaInfoFactory tells about a message class. */
public interface SchemaInfo {
}

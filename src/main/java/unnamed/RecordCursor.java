package unnamed;

/** What SerialBase.getCursor gives; no subclass in the code gives one and no caller reads it. */
public interface RecordCursor {
}

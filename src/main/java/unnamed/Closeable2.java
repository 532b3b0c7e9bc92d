package unnamed;

/** A resource that is closed when done with (SqliteDatabaseWrapper closes its database). */
public interface Closeable2 extends java.io.Closeable {
}

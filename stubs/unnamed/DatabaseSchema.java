package unnamed;

/**
 * Stand-in for the ad SDK's internals: the schema of the SDK's event store (HexCodec hands it to
 * EventStore). It holds nothing; no event is stored.
 */
public final class DatabaseSchema {

    /** One step of the schema's upgrade: the statements that move the store to the next version. */
    public interface Migration {
        void apply(android.database.sqlite.SQLiteDatabase db);
    }
}

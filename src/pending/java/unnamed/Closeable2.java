package unnamed;

/** Drops the request it currently runs (MultiRoleWrapper's request holder role). */
public interface Closeable2 {
    void clearCurrent();
}

package unnamed;

/**
 * What ActionRunner4's kind 4 reloads once the programme, progress and metadata caches have
 * been reset.
 */
public interface ReloadTarget {
    void reload();
}

package unnamed;

/** Where an image came from: the memory cache or the disk. */
public enum DataOrigin {
    MEMORY_CACHE,
    DISK
}

package unnamed;

public final class ArrayBundle {
    public final int[] indices;
    public final yia[] entries;
    public final int[] flags;
    public final yia fallbackEntry;

    public ArrayBundle(int[] indices, yia[] entries, int[] flags, int[][][] mappings, yia fallbackEntry) {
        this.indices = indices;
        this.entries = entries;
        this.flags = flags;
        this.fallbackEntry = fallbackEntry;
    }
}

package unnamed;

/**
 * The airing lists that TaskInvoker2 kind 2 loads into an ArchiveBuckets holder, under the names it
 * calls them by; each is ArchiveBuckets' list of that part.
 */
public final class ArchiveIndexUtils {

    /** The user's selection: the airings marked for later. */
    public static int[] selectionIds(ArchiveIndex index) {
        return ArchiveBuckets.listRecentIndices(index);
    }

    /** The airings being watched (started, not finished). */
    public static int[] primaryIds(ArchiveIndex index) {
        return ArchiveBuckets.listAllIndices(index);
    }

    /** The airings marked for later. */
    public static int[] secondaryIds(ArchiveIndex index) {
        return ArchiveBuckets.listRecentIndices(index);
    }

    /** How far an airing was watched, 0 to 1. */
    public static float progress(ArchiveIndex index, int record) {
        return ArchiveBuckets.progressAt(index, record);
    }
}

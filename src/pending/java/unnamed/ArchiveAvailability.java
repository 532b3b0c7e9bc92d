package unnamed;

/**
 * Which programmes of the guide table can be played from the archive at a moment: per channel
 * slot, the second from which its archive reaches back (Integer.MAX_VALUE: none), and now.
 */
public final class ArchiveAvailability {
    public final ArchiveData table;
    public final int nowSec;
    public final int[] archiveStart;

    public ArchiveAvailability(ArchiveData table, int nowSec, int[] archiveStart) {
        this.table = table;
        this.nowSec = nowSec;
        this.archiveStart = archiveStart;
    }
}

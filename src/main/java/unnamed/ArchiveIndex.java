package unnamed;

/**
 * Which airings of the guide table can be played from the archive at one moment. groupStates
 * holds, per channel slot of the table, the second from which that channel's archive reaches back
 * (Integer.MAX_VALUE: the channel has no usable archive); now is the moment, in seconds. An airing
 * is available once it started, while it lies inside its channel's archive; it leaves the archive
 * as long after its start as the archive reaches back.
 */
public final class ArchiveIndex {
    public final ArchiveData data;
    public final int now;
    public final int[] groupStates;

    public ArchiveIndex(ArchiveData data, int now, int[] groupStates) {
        this.data = data;
        this.now = now;
        this.groupStates = groupStates;
    }

    /** True for an airing that started and is still inside its channel's archive. */
    public final boolean isAvailable(int record) {
        int archiveStart = this.groupStates[this.data.keyIndexAt(record)];
        if (archiveStart == Integer.MAX_VALUE) {
            return false;
        }
        int start = this.data.startAt(record);
        return start >= archiveStart && start <= this.now;
    }

    /** An airing index that is in the table and available. */
    public final boolean isValid(int record) {
        return record >= 0 && record < this.data.entryCount && isAvailable(record);
    }

    public final boolean hasItem(int record) {
        return isValid(record);
    }

    /** The second at which an airing leaves the archive: its start plus how far the archive reaches back. */
    public final int endTimeOf(int record) {
        int archiveStart = this.groupStates[this.data.keyIndexAt(record)];
        return this.data.startAt(record) + (this.now - archiveStart);
    }

    /** The latest available airing of a programme, or -1. */
    public final int resolve(int group) {
        int first = this.data.firstChildOf(group);
        for (int record = first + this.data.childCountOf(group) - 1; record >= first; record--) {
            if (isAvailable(record)) {
                return record;
            }
        }
        return -1;
    }

    /** The latest available airing of a programme among the given airings, or -1. */
    public final int resolveWith(int group, int[] records) {
        int first = this.data.firstChildOf(group);
        for (int record = first + this.data.childCountOf(group) - 1; record >= first; record--) {
            if (isAvailable(record)) {
                for (int candidate : records) {
                    if (candidate == record) {
                        return record;
                    }
                }
            }
        }
        return -1;
    }

    /** The airing that stands for a programme: its latest available one. */
    public final int programmeOf(int group) {
        return resolve(group);
    }

    /** How many airings of a programme are available. */
    public final int countIn(int group) {
        int first = this.data.firstChildOf(group);
        int count = 0;
        for (int record = first + this.data.childCountOf(group) - 1; record >= first; record--) {
            if (isAvailable(record)) {
                count++;
            }
        }
        return count;
    }
}

package unnamed;

import java.util.Comparator;

/** Orders archive groups for their rank: more records first, then the later latest start. */
public final class GroupComparator implements Comparator<Integer> {
    public final ArchiveData.Builder builder;

    public GroupComparator(ArchiveData.Builder builder) {
        this.builder = builder;
    }

    @Override
    public int compare(Integer a, Integer b) {
        int byCount = Integer.compare(this.builder.groupRecordCount[b], this.builder.groupRecordCount[a]);
        if (byCount != 0) {
            return byCount;
        }
        int byLatest = Integer.compare(this.builder.groupLatestStart[b], this.builder.groupLatestStart[a]);
        return byLatest != 0 ? byLatest : Integer.compare(a, b);
    }
}

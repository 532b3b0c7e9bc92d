package unnamed;

import java.util.List;

/**
 * What monitoring is told of a keyset (after Tink's MonitoringKeysetInfo): the annotations, one
 * KeysetEntry per key and the primary key's id (null when there is none).
 */
public final class Keyset {
    public final FrozenMap annotations;
    public final List<KeysetEntry> entries;
    public final Integer primaryKeyId;

    public Keyset(FrozenMap annotations, List<KeysetEntry> entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }

    @Override
    public String toString() {
        return "(annotations=" + annotations + ", entries=" + entries + ", primaryKeyId=" + primaryKeyId + ")";
    }
}

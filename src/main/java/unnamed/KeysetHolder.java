package unnamed;

import java.util.List;

/**
 * A keyset read by CommonUtils.readKeyset: the keyset message and one entry per key, in keyset
 * order (null where a key could not be read).
 */
public final class KeysetHolder {
    public final KeysetProto keyset;
    public final List<StorageHolder> entries;

    public KeysetHolder(KeysetProto keyset, List<StorageHolder> entries) {
        this.keyset = keyset;
        this.entries = entries;
    }
}

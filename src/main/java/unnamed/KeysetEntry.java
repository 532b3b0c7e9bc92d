package unnamed;

import com.google.crypto.tink.KeyStatus;

/**
 * One key of a keyset as monitoring sees it (after Tink's MonitoringKeysetInfo.Entry): its status,
 * id, key type (the type URL without "type.googleapis.com/google.crypto.") and output prefix type.
 */
public final class KeysetEntry {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeysetEntry(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public String toString() {
        return "(status=" + status + ", keyId=" + keyId + ", keyType='" + keyType + "', keyPrefix='" + keyPrefix + "')";
    }
}

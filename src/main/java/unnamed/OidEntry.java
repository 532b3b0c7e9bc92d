package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The identifier of a one-time signature parameter set (Winternitz parameter 16), looked up by
 * digest size, chain count and digest name, as BitBuffer2 checks its parameters against them.
 */
public final class OidEntry {
    public static final Map<String, OidEntry> byKey;

    static {
        Map<String, OidEntry> map = new HashMap<>();
        map.put(keyFor(32, 67, "SHA-256"), new OidEntry(0x01000001, "WOTSP_SHA2-256_W16"));
        map.put(keyFor(64, 131, "SHA-512"), new OidEntry(0x02000002, "WOTSP_SHA2-512_W16"));
        map.put(keyFor(32, 67, "SHAKE128"), new OidEntry(0x03000003, "WOTSP_SHAKE128_W16"));
        map.put(keyFor(64, 131, "SHAKE256"), new OidEntry(0x04000004, "WOTSP_SHAKE256_W16"));
        byKey = Collections.unmodifiableMap(map);
    }

    public final int oid;
    public final String name;

    private OidEntry(int oid, String name) {
        this.oid = oid;
        this.name = name;
    }

    public static String keyFor(int digestSize, int len, String algorithmName) {
        return algorithmName + "-" + digestSize + "-" + len;
    }

    @Override
    public String toString() {
        return name;
    }
}

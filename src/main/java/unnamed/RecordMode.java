package unnamed;

import java.util.HashMap;
import java.util.Map;

/** DNSSEC signature algorithm of a signature record, by its one-byte code. */
public enum RecordMode {
    RSAMD5(1),
    DH(2),
    DSA(3),
    RSASHA1(5),
    DSA_NSEC3_SHA1(6),
    RSASHA1_NSEC3_SHA1(7),
    RSASHA256(8),
    RSASHA512(10),
    ECC_GOST(12),
    ECDSAP256SHA256(13),
    ECDSAP384SHA384(14),
    ED25519(15),
    ED448(16),
    INDIRECT(252),
    PRIVATEDNS(253),
    PRIVATEOID(254);

    private static final Map<Byte, RecordMode> BY_CODE = new HashMap<>();

    static {
        for (RecordMode mode : values()) {
            BY_CODE.put(mode.code, mode);
        }
    }

    public final byte code;

    RecordMode(int code) {
        this.code = (byte) code;
    }

    /** The algorithm with this code, or null for an unassigned one. */
    public static RecordMode fromCode(byte code) {
        return BY_CODE.get(code);
    }
}

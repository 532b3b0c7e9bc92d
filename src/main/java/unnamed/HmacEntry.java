package unnamed;

/** The HMAC key manager's entry that HmacKeyManagerConstants registers (HmacKeyManagerConstants.keyManager); nothing reads more of it. */
public final class HmacEntry {
}

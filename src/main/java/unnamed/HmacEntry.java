package unnamed;

/** The HMAC key manager's entry that fk9 registers (fk9.keyManager); nothing reads more of it. */
public final class HmacEntry {
}

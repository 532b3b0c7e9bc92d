package unnamed;

/** The options a PayloadVerifier is handed along with the bytes it checks; its callers read none. */
public final class VerifyOptions {
}

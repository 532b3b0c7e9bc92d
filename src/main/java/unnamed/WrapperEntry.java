package unnamed;

/** The key manager registry's entry for wrapped primitives (KeyManagerRegistry.ENTRY); it holds nothing more. */
public final class WrapperEntry {
}

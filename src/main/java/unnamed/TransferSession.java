package unnamed;

/**
 * The cast session that a transfer to this device takes over, as TransferController holds it
 * while the transfer runs. Nothing in the app reads more of it than that it is held.
 */
public final class TransferSession {
}

package unnamed;

/** The data that a completed media request may carry back; RequestResultCallback tells it from other replies. */
public interface RequestPayload {
}

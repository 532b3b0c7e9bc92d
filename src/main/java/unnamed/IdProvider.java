package unnamed;

/** What a CorrelationIdGenerator is made with; the generator keeps it as its provider. */
public interface IdProvider {
}

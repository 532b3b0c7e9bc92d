package unnamed;

public final class EmptyFallbackMessage extends BaseHolder implements SessionProvider {
	public EmptyFallbackMessage() {
		super(unsupported());
	}

	public EmptyFallbackMessage(GeneratedMessageLite message) {
		super(message);
	}

	// The no-argument constructor always fails before the base class is set up.
	private static GeneratedMessageLite unsupported() {
		throw null;
	}
}

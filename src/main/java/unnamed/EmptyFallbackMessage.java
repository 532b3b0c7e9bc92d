package unnamed;

public final class EmptyFallbackMessage extends BaseHolder implements SessionProvider {
	public EmptyFallbackMessage() {
		super(unsupported());
	}

	public EmptyFallbackMessage(GeneratedMessage2 message) {
		super(message);
	}

	// The no-argument constructor always fails before the base class is set up.
	private static GeneratedMessage2 unsupported() {
		throw null;
	}
}

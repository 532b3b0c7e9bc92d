package unnamed;

/** Splits text at each character that a rule matches; its strategy makes the token iterator. */
public final class w0 {
	public final TokenSplitter strategy;

	public w0(TokenSplitter strategy) {
		this.strategy = strategy;
	}

	public static w0 w(CharRule rule) {
		return new w0((splitter, sequence) -> new CharPredicateFinder(sequence, rule));
	}
}

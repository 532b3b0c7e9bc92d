package unnamed;

/** Splits text at each character that a rule matches; its strategy makes the token iterator. */
public final class Splitter {
	public final TokenSplitter strategy;

	public Splitter(TokenSplitter strategy) {
		this.strategy = strategy;
	}

	public static Splitter on(CharRule rule) {
		return new Splitter((splitter, sequence) -> new CharPredicateFinder(sequence, rule));
	}
}

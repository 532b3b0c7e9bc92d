package unnamed;

public final class SearchResultHolder extends lh4.a {
    public final kh4 this$0;

    public SearchResultHolder(kh4 strategy, lh4 splitter, CharSequence input) {
        super(splitter, input);
        // Keeps the enclosing strategy alongside the state set up by the superclass.
        this.this$0 = strategy;
    }
}

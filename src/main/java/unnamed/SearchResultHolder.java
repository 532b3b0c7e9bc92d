/*
 * Passes its arguments to StrategySplitIterator and also keeps the strategy in this$0.
 */
package unnamed;

public final class SearchResultHolder extends StrategySplitIterator {
    public final SplitStrategy this$0;

    public SearchResultHolder(SplitStrategy strategy, StringSplitter splitter, CharSequence input) {
        super(strategy, splitter, input);
        this.this$0 = strategy;
    }
}

/*
 * Splits a character sequence into an unmodifiable list of pieces, using a pluggable SplitStrategy
 * with a default character filter and no split limit. split drives a fresh StrategySplitIterator
 * until hasNext is false and collects every piece. SplitIterator is the base for those iterators:
 * it copies the splitter's filter and limit and starts at position 0 in the NOT_READY state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StringSplitter {
    public final SplitStrategy delimiter;
    public final CharFilter options;
    public final int limit;

    public StringSplitter(SplitStrategy strategy) {
        this.delimiter = strategy;
        this.options = CharFilter.Default.INSTANCE;
        this.limit = Integer.MAX_VALUE;
    }

    public final List<String> split(CharSequence charSequence) {
        // getClass throws NullPointerException on null input before any iterator is built.
        charSequence.getClass();
        SplitStrategy strategy = this.delimiter;
        strategy.getClass();
        BaseIterator<String> iterator = new StrategySplitIterator(strategy, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    public static abstract class SplitIterator extends BaseIterator<String> {
        public final CharFilter trimOptions;
        public int maxSplits;
        public int position;
        public final CharSequence input;

        public SplitIterator(StringSplitter stringSplitter, CharSequence charSequence) {
            this.state = BaseIterator.State.NOT_READY;
            this.position = 0;
            this.trimOptions = stringSplitter.options;
            this.maxSplits = stringSplitter.limit;
            this.input = charSequence;
        }
    }
}

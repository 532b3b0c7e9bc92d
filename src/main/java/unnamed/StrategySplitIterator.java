package unnamed;

/** Gives the pieces of the input between the separators that its strategy finds. */
public class StrategySplitIterator extends StringSplitter.SplitIterator {
    public final SplitStrategy strategy;

    public StrategySplitIterator(SplitStrategy strategy, StringSplitter splitter, CharSequence input) {
        super(splitter, input);
        this.strategy = strategy;
    }

    @Override
    public final String computeNext() {
        int nextStart = position;
        while (position != -1) {
            int start = nextStart;
            int end;
            int separator = strategy.separatorStart(input, position);
            if (separator == -1) {
                end = input.length();
                position = -1;
            } else {
                end = separator;
                position = strategy.separatorEnd(separator);
            }
            if (position == nextStart) {
                // An empty separator match: step over one character so the split moves on.
                position++;
                if (position > input.length()) {
                    position = -1;
                }
                continue;
            }
            while (start < end && trimOptions.matches(input.charAt(start))) {
                start++;
            }
            while (end > start && trimOptions.matches(input.charAt(end - 1))) {
                end--;
            }
            if (maxSplits == 1) {
                // The last allowed piece takes the rest of the input.
                end = input.length();
                position = -1;
                while (end > start && trimOptions.matches(input.charAt(end - 1))) {
                    end--;
                }
            } else {
                maxSplits--;
            }
            return input.subSequence(start, end).toString();
        }
        return endOfData();
    }
}

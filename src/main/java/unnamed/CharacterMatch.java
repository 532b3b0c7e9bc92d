package unnamed;

/** A splitter's strategy that cuts at each single character its rule matches (DelimitedParser's ':' and '*'). */
public final class CharacterMatch implements SplitStrategy {
    public final CharRule rule;

    public CharacterMatch(CharRule rule) {
        this.rule = rule;
    }

    @Override
    public int separatorStart(CharSequence input, int start) {
        int length = input.length();
        IndexChecks.checkPosition(start, length);
        for (int i = start; i < length; i++) {
            if (rule.matches(input.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }
}

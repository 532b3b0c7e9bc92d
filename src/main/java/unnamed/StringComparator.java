package unnamed;

import java.util.List;

/** Orders indexes into a list of strings by the strings they point at; kind 4 by Collation. */
public final class StringComparator implements IntComparator {
    public final int kind;
    public final List<String> strings;

    public StringComparator(int kind, List<String> strings) {
        this.kind = kind;
        this.strings = strings;
    }

    @Override
    public int compare(int first, int second) {
        return Collation.compare(strings.get(first), strings.get(second));
    }
}

package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterable<Character>, IterMarker {

    public final char start;
    public final char end;
    public final int step;

    public CharRange(char first, char last) {
        this.start = first;
        this.end = (char) CommonUtils.alignToStep(first, last, 1);
        this.step = 1;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CharRange)) {
            return false;
        }
        // All empty ranges are equal
        if (Objects2.compare(this.start, this.end) > 0) {
            CharRange range = (CharRange) object;
            if (Objects2.compare(range.start, range.end) > 0) {
                return true;
            }
        }
        CharRange range = (CharRange) object;
        return this.start == range.start && this.end == range.end;
    }

    @Override
    public final int hashCode() {
        char c = this.start;
        char c2 = this.end;
        if (Objects2.compare(c, c2) > 0) {
            return -1;
        }
        return (c * 31) + c2;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.start, this.end, this.step);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }

    static {
        new CharRange('\u0001', '\u0000');
    }
}

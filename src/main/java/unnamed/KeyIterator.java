package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The keys of a JSON object as a sequence, walked once through the object's key iterator. */
public final class KeyIterator implements Sequence<String> {
    public final int kind;
    public final Iterator<String> keys;

    public KeyIterator(int kind, Iterator<String> keys) {
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public Iterator<String> iterator() {
        return keys;
    }
}
